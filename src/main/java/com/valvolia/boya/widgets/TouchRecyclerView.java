/*
 * Hands each MotionEvent dispatched to this list to an optional OnTListener, then lets
 * RecyclerView dispatch it as usual. The observer sees the event before the normal dispatch runs.
 */
package com.valvolia.boya.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that reports every touch that reaches it before it handles it.
 */
public class TouchRecyclerView extends RecyclerView {

    public interface OnTListener {
        void onTouch(MotionEvent event);
    }

    private OnTListener onTListener;

    public TouchRecyclerView(Context context) {
        super(context);
    }

    public TouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTListener(OnTListener listener) {
        this.onTListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onTListener != null) {
            onTListener.onTouch(ev);
        }
        // The listener only observes: the result still comes from the normal dispatch, so
        // scrolling and child touches behave as before.
        return super.dispatchTouchEvent(ev);
    }
}
