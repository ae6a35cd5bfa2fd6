/*
 * Callbacks a player fires to report surface creation, preparation, playback PCM data and
 * loudness, errors, progress, buffering and the end of play.
 */
package com.valvolia.opensdk.listener;

import android.view.Surface;

public interface PlayerStatusListener {
    /**
     * Receives the render's surface as soon as it exists, before any pending decoder setup runs.
     */
    void onSurfaceCreated(Surface mSurface);

    /**
     * 预缓冲
     */
    void onPrepare();

    void rePrepare();

    /**
     * 播放结束
     */
    void onFinish();

    /**
     * 暂停解析
     */
    void onPause(boolean pause);

    /**
     * 解析数据，播放数据
     */
    void onPcmData(byte[] data, int size);

    /**
     * 播放的音频能量分贝值
     */
    void onPlayVolumeDB(int changlevel, int db, int left, int right);

    /**
     * 异常
     */
    void onError(int code, String msg);

    /**
     * 播放的进度
     */
    void onSeekChange(double pos);

    /**
     * 播放线程没有数据
     */
    void onPcmNoData();

    /**
     * 缓冲回调
     */
    void onLoad(boolean load);

    void onPlayFlush();

    /**
     * OpenPlayer fires this on the first packet call after each decoder release.
     */
    void onFirstFrame();
}
