/*
 * A ScrollView that decides, touch by touch, when a scrolling parent may take over a gesture. On
 * touch down it stops the parent from intercepting. On each move it lets the parent intercept when
 * the drag is mostly horizontal, or when the content cannot scroll further in the drag direction.
 * isTop and isBottom, required by ObservableView, give that edge test.
 */
package com.valvolia.boya.recorder.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView implements ObservableView {
    private static final String TAG = "VerticalScrollView";

    public VerticalScrollView(Context context) {
        this(context, null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Touch-down position; each move is measured from it, not from the previous move event.
     */
    private float downX, downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean allow = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY() - downY;
                float moveX = event.getX() - downX;
                //竖直滑动,在顶部时和底部时允许父控件拦截
                if (Math.abs(moveY) > Math.abs(moveX)) {
                    // Example: at the top, a drag of 30 down and 5 across gives allow true, so the
                    // parent may intercept.
                    if (moveY > 0) {    //手指向下
                        allow = isTop();
                    } else {
                        allow = isBottom();
                    }
                }
                getParent().requestDisallowInterceptTouchEvent(!allow);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean isTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean isBottom() {
        return !canScrollVertically(1);
    }
}
