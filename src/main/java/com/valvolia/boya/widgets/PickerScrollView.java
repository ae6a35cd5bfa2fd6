/*
 * Keeps an index into a list of DatasBean and a pixel offset. Touch moves change the offset, and
 * each time it passes half an item height the index steps by one item and the offset is shifted
 * back by a full item. onDraw places each name relative to the middle line from the index and
 * offset, shrinking and greying rows further away. On release the offset snaps to zero and the
 * listener receives the item at the index.
 */
package com.valvolia.boya.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valvolia.common.beans.GetConfigReq;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of choices: dragging moves them past the middle line, and the one that stops there is
 * reported as selected.
 */
public class PickerScrollView extends View {

    public interface onSelectListener {
        void onSelect(GetConfigReq.DatasBean pickers);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<GetConfigReq.DatasBean> data = new ArrayList<>();
    private int selected;
    private float lastY;
    private float offset;
    private onSelectListener listener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<GetConfigReq.DatasBean> list) {
        // Keeps the caller's list and returns the selection to the first item; offset is left as
        // it is.
        data = list;
        selected = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener l) {
        listener = l;
    }

    private float itemHeight() {
        // A quarter of the view height, so about four rows fit; row spacing, text size and the
        // step threshold all derive from it.
        return getHeight() / 4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = itemHeight() / 2.5f;
        for (int i = 0; i < data.size(); i++) {
            float y = getHeight() / 2f + (i - selected) * itemHeight() + offset;
            // The row's distance from the middle as a fraction of the view height: on a 400 px
            // view, a row 100 px off gets 0.25, so its text is drawn at 75% of the base size.
            float distance = Math.abs(y - getHeight() / 2f) / getHeight();
            paint.setTextSize(size * (1 - distance));
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            // Adding a third of the text size lowers the baseline so the glyphs sit roughly
            // centred on y.
            canvas.drawText(data.get(i).getName(), getWidth() / 2f, y + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // With itemHeight 100, an offset of 130 selects the previous item and leaves 30.
                // The selected > 0 guard stops at the first item, and from then on the offset
                // keeps growing.
                while (offset > itemHeight() / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight();
                }
                while (offset < -itemHeight() / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                offset = 0;
                invalidate();
                // After setData the index is 0, so the empty check keeps get(0) from running on an
                // empty list.
                if (listener != null && !data.isEmpty()) {
                    listener.onSelect(data.get(selected));
                }
                break;
            default:
                break;
        }
        return true;
    }
}
