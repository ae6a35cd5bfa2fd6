/*
 * Single callback that receives a block of bytes to save.
 */
package com.calsabex.opensdk.listner;

public interface RecorderFileDateListener {
    void onSaveDate(byte[] bytes);
}
