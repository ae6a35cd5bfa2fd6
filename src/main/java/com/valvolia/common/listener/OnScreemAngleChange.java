/*
 * Single-method callback; onChanged receives the new value as int ori.
 */
package com.valvolia.common.listener;

public interface OnScreemAngleChange {

    void onChanged(int ori);
}
