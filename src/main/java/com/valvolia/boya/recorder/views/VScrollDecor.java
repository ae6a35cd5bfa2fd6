/*
 * Lets any child be dragged vertically with resistance and then springs it back to its margin
 * position when released. All touches go through ViewDragHelper. The callback pins the horizontal
 * position and halves vertical movement. On release, smoothSlideViewTo starts a settle that
 * computeScroll advances each frame through continueSettling and postInvalidateOnAnimation until
 * the child arrives.
 */
package com.valvolia.boya.recorder.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class VScrollDecor extends FrameLayout {

    private static final String TAG = "VScrollDecor";

    private ViewDragHelper mDragHelper;

    public VScrollDecor(Context context) {
        this(context, null);
    }

    public VScrollDecor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VScrollDecor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The sensitivity of 1.0 keeps the helper's default touch slop.
        mDragHelper = ViewDragHelper.create(this, 1.0f, new OverScrollCallBack());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If the helper throws, the exception is printed and the touch is treated as not
        // intercepted.
        boolean b = false;
        try {
            b = mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            mDragHelper.processTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true keeps the rest of the gesture coming to this view, which the helper needs
        // in order to track the drag.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true until the slide reaches its target, and each true result
        // requests another animation frame.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class OverScrollCallBack extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any child and any pointer may start a drag.
            return true;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // The cast assumes the child's layout params are margin params; the return target is
            // (leftMargin, topMargin).
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) releasedChild.getLayoutParams();
            mDragHelper.smoothSlideViewTo(releasedChild, layoutParams.leftMargin, layoutParams.topMargin);
            ViewCompat.postInvalidateOnAnimation(VScrollDecor.this);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A nonzero vertical range lets the helper capture vertical drags.
            return Math.abs(child.getHeight());
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Returning the current left blocks all horizontal movement.
            return child.getLeft();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The child moves half the finger distance, using integer division: dy 5 moves it 2,
            // and dy 1 moves it 0.
            return child.getTop() + (dy / 2);
        }
    }
}
