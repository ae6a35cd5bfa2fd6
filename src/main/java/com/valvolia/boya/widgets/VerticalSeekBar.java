/*
 * Turns a horizontal seek bar upright. It swaps width and height when measuring and when the size
 * changes, rotates the canvas before drawing, and computes progress from the touch y position
 * itself. The listener is kept in a field as well as passed to the superclass, so onTouchEvent can
 * report the changes it makes.
 */
package com.valvolia.boya.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar standing upright: its maximum is at the top.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass lays itself out as if it were horizontal: its width is this view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measures with the specs swapped, then swaps the result back so the view reports its
        // upright size.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 degrees and shifting by the height maps the superclass's horizontal
        // drawing onto the upright view.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        super.setOnSeekBarChangeListener(l);
        listener = l;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Calling onSizeChanged again lets the superclass redo its layout for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar does not consume touches.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // y = 0 is the top, so progress is max minus the touched fraction of the height:
                // with max 100 and height 400, a touch at y = 100 gives 75. The clamp on the next
                // line covers touches outside the view.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                int old = getProgress();
                setProgress(Math.max(0, Math.min(getMax(), progress)));
                // a drag is the user's: the listener hears it as fromUser, as a seek bar reports it
                if (listener != null && getProgress() != old) {
                    listener.onProgressChanged(this, getProgress(), true);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
