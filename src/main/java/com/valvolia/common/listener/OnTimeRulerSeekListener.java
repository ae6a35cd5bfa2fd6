package com.valvolia.common.listener;

import android.view.MotionEvent;

/**
 * Gets raw touches, a seek time with its position (0 to 1), and the time to play from.
 */
public interface OnTimeRulerSeekListener {
    void onTouch(MotionEvent event);

    void onSeekPositionTime(long seekTime, double position);

    void onSeekPositionPlay(long seekTime);
}
