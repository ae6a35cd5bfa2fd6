/*
 * Callback with one no-argument onClick(); it does not extend View.OnClickListener.
 */
package com.valvolia.libraryjiayzsdk.listener;

public interface OnSlideButtonClick {
    void onClick();
}
