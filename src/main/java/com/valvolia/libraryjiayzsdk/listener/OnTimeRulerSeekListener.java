package com.valvolia.libraryjiayzsdk.listener;

import android.view.MotionEvent;

/**
 * Gets raw touches, a seek time with its position, and a position to play from.
 */
public interface OnTimeRulerSeekListener {
    void onTouch(MotionEvent event);

    void onSeekPositonTime(long seekTime, float position);

    void onSeekPositionPlay(float position);
}
