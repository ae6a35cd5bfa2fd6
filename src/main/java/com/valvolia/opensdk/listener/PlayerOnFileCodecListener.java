/*
 * Callbacks that report how far file decoding has progressed and when it has finished.
 */
package com.valvolia.opensdk.listener;

public interface PlayerOnFileCodecListener {
    /**
     * 解析完毕
     */
    void onPcmDown();

    /**
     * 解析进度
     */
    void onDecodePosition(double pos);
}
