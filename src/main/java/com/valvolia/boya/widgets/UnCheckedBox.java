package com.valvolia.boya.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box that a tap only checks: like a radio button, it is unchecked by code alone.
 */
public class UnCheckedBox extends AppCompatCheckBox {

    public UnCheckedBox(Context context) {
        super(context);
    }

    public UnCheckedBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        if (!isChecked()) {
            super.toggle();
        }
    }
}
