/*
 * ScrollView that calls a listener whenever a scroll change leaves it at the very bottom. It can
 * also swallow its own touch events so that it stops scrolling.
 */
package com.valvolia.boya.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.valvolia.common.utils.LogUtil;

public class MyScrollView extends ScrollView {

    private OnScrollButtomListener mOnScrollButtomListener;
    /**
     * 当你不希望scrollview断开触摸事件时
     */
    private boolean scroll = true;

    public interface OnScrollButtomListener
    {
        void onButtom();
    }

    public void setmOnScrollButtomListener(OnScrollButtomListener mOnScrollButtomListener)
    {
        this.mOnScrollButtomListener = mOnScrollButtomListener;
    }
    public void setScroll(boolean scroll){
        this.scroll=scroll;
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs,
                        int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The first child is used as the content whose height marks the bottom.
        View view = getChildAt(0);
        //如果相等，说明就已经滑动到低端
        if (this.getHeight()+this.getScrollY() == view.getHeight()){
            LogUtil.e("滑动到了最底部了");
            // The listener is optional and may be fired again on each scroll event that lands
            // exactly at the bottom.
            if(mOnScrollButtomListener!=null) mOnScrollButtomListener.onButtom();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scroll is false the touch is consumed without scrolling, so it is neither scrolled
        // nor passed back to the parent.
        return scroll ? super.onTouchEvent(ev) : true;
    }

}
