/*
 * Java front end to the ffmpeg_audio native library, which is loaded when the class initializes.
 * It covers playback control, fade and multi-file mix playback, and rendering a fade or a mix into
 * a file offline. The public wrappers check or fix arguments before they call the private native
 * methods. A single AudioCallBack field receives progress values through progress().
 */
package com.valvolia.opensdk.media;

import android.util.Log;

public class AudioPlayer {
    static {
        // Loading happens in the static initializer, so the native methods are bound before any
        // instance exists. A missing library throws UnsatisfiedLinkError when the class first
        // loads.
        System.loadLibrary("ffmpeg_audio");
    }

    public interface AudioCallBack {
        void onProgress(double process);
    }

    public native void pause();

    public native void playFade(final String str, int i, int i2, int i3, int i4);

    public native void playFile(final String str);

    public native void playMultiMix(final String[] file, final int[] startTime, final int[] offsetTime,
                                    final int[] duration, final double[] db, final int fileCount);

    public native void resume();

    public native void seek(double second);

    public native void stop();

    //淡入淡出，要求目标文件格式是wav格式
    private native void _createFadeFileWave(final String file, final String out, int inStart5, int inEnd5,
                                            int outStart5, int outEnd5);

    //多文件混音
    private native void createMultiMixFile(final String[] file, final int[] startTime, final int[] offsetTime,
                                           final int[] duration, final double[] db, final int fileCount, final String out, final String format,
                                           final int sampleRate);

    private static final String TAG = "AudioPlayer";
    private AudioCallBack ac;


    /**
     * Forwards a progress value to the callback that was set last; if no callback is set, the
     * value is dropped.
     */
    private void progress(double p) {
        if (ac != null) {
            ac.onProgress(p);
        }
    }

    public void setAudioCallBack(AudioCallBack ac) {
        this.ac = ac;
    }

    public void createFadeFileWave(final String file, final String out, int inStart, int inEnd, int outStart,
                                   int outEnd) {
        // The native call is reached only when the output path ends in lowercase ".wav". A path
        // such as "out.WAV" or "out.mp3" is logged and ignored.
        if (!out.endsWith(".wav")) {
            Log.e(TAG, "createFadeFileWave: input file type error ...");
            return;
        }
        _createFadeFileWave(file, out, inStart, inEnd, outStart, outEnd);
    }

    public void createMultiMixFileWave(final String[] file, final int[] startTime, final int[] offsetTime,
                                       final int[] duration, final double[] db, final int fileCount, final String out, final int sampleRate) {
        // Fixes the output format to "wav" and passes every other argument through unchanged.
        createMultiMixFile(file, startTime, offsetTime, duration, db, fileCount, out, "wav", sampleRate);
    }
}
