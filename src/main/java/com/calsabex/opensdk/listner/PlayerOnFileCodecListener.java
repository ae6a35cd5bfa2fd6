/*
 * Callbacks for file decoding: completion and progress position.
 */
package com.calsabex.opensdk.listner;

public interface PlayerOnFileCodecListener {
    void onPcmDown();
    void onDecodePosition(double decodePosition);
}
