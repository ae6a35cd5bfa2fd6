/*
 * Sends a click to onFastClick when it comes within timeInterval (800 ms by default) of the
 * previous click, otherwise to onSingleClick.
 */
package com.valvolia.libraryjiayzsdk.listener;

import android.view.View;

public abstract class AvoidMuchClickListener implements View.OnClickListener {

    private long mLastClickTime = 0;

    private long timeInterval = 800;

    public void AvoidClickSpaceTime(long spaceTime) {
        this.timeInterval = spaceTime;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < timeInterval) {
            onFastClick();
        } else {
            onSingleClick();
        }
        // Taken after the callback, so fast clicks also reset the window: with 800 ms, clicks at
        // 0, 500 and 1000 give single, fast, fast.
        mLastClickTime = System.currentTimeMillis();
    }

    /**
     * 非快速的正常点击事件
     */
    protected abstract void onSingleClick();

    /**
     * 快速点击事件
     */
    protected abstract void onFastClick();
}
