/*
 * Receives playback events: prepare, finish, loading, volume levels, errors, pause state, PCM data
 * and the video surface; OpenPlayer forwards its native callbacks here.
 */
package com.calsabex.opensdk.listner;

import android.view.Surface;

public interface PlayerStatusListener {

    void onPrepare();

    void rePrepare();

    void onFinish();

    void onLoad(boolean load);

    void onPlayValumeDB(int dbAll, int dbLeft,int dbRight, int range);

    void onError(int code, String msg);

    void onPlayFlush();


    /**
     *
     * @param pause
     *  true : 播放暂停
     *  false ：播放开始
     */
    void onPause(boolean pause);

    void onPcmData(byte[] pcmData, int pcmSize);

    void onSufaceCreated(Surface surface);

    void onPcmNoData();

    //视频第一帧
    void onFirstFrame();

}
