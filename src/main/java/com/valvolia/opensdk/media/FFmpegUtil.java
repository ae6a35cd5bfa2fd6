/*
 * Static bindings to the ffmpeg_util native library, loaded when the class initializes, for
 * reading waveform bytes from an audio source, trimming a file into segments and cross-fading two
 * WAV files.
 */
package com.valvolia.opensdk.media;

public class FFmpegUtil {
    private static final String TAG = "FFmpegCmd";

    static {
        System.loadLibrary("ffmpeg_util");
    }

    public static native byte[] getWave(String audioUrl, int wavSize);

    /**
     * 文件裁剪
     *
     * @param trimTime  裁剪段数
     */
    public static native void trimFile(String inputFile, String outFile, long[] startTime, long[] endTime, int trimTime);

    /**
     * 文件拼接
     *
     * @param fadeTime    过渡时间
     * @param cmdTempFile 临时文件内容
     */
    public static native int crossFadeWav(String fileAPath, String fileBPath, String outFile, int fadeTime,
                                          String cmdTempFile, String cmdLogDir);
}
