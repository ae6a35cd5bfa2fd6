/*
 * Loads the native library "alame_mp3" when the class is initialized and declares native MP3
 * encoder methods: create a codec, encode left and right byte buffers against an instance handle,
 * flush into a buffer, and destroy.
 */
package com.calsabex.opensdk.filehelper.mp3lib;

public class Mp3Alame {
    static {
        System.loadLibrary("alame_mp3");
    }

    public native String version();

    public native int createMp3Codec(int bit, int channel, int sample, int quality, int vbr, int dbgLevel, String[] outparams);

    public native int encodeMp3(long pInstance, byte[] data_L, int len_L, byte[] data_R, int len_R);

    public native int flush(long pInstance,  byte[] mp3buf,  int jbufsize);

    public native int destroyMp3Codec(long pInstance);

}
