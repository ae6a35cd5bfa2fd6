/*
 * Callback that receives a byte array of data together with an int value.
 */
package com.valvolia.libraryjiayzsdk.listener;

public interface OnCameraAudioCallBack {
    void onData(byte[] data, int value);
}
