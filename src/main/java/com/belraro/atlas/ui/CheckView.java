/*
 * Draws a two-state mark. setChecked stores the state and asks for a redraw, and onDraw loads one
 * of two drawables for that state and stretches it over the view's area inside its padding.
 */
package com.belraro.atlas.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belraro.atlas.R;

/**
 * The selection mark of an album cell: atlas_chose when checked, atlas_unchose when not.
 */
public class CheckView extends View {

    private boolean mChecked;

    public CheckView(Context context) {
        super(context);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        // Without invalidate the old mark would stay on screen until something else redraws the
        // view.
        invalidate();
    }

    public boolean isChecked() {
        return mChecked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable mark = ContextCompat.getDrawable(getContext(),
                mChecked ? R.drawable.atlas_chose : R.drawable.atlas_unchose);
        if (mark != null) {
            // The bounds are the content box: a 48-pixel-wide view with padding 4 on each side
            // draws the mark from x 4 to x 44.
            mark.setBounds(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            mark.draw(canvas);
        }
    }
}
