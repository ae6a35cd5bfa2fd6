/*
 * Callback interface with one no-argument method, stoped().
 */
package com.valvolia.libraryjiayzsdk.listener;

public interface OnCountDownEnd {
    void stoped();
}
