/*
 * Callback contract for a recorder: output PCM, start, pause, stop, errors, save status, the final
 * file details, timing values, temporary file flushes and per-channel volume levels.
 */
package com.calsabex.opensdk.listner;

public interface RecorderStatusListener {
    void onRecordOutData(byte[] pcmData);

    void onRecordStart();

    void onRecordPause();

    void onRecordStop();

    void onRecordError(int code, String msg);

    void onRecordSaveStatus(int status);

    void onRecordResult(String filePath, String fileName, int channelCount,int bitRate,int minBufferSize, long duration, long fileSize,long bitSize);

    void onTimeSpace(long timespace);

    void onRecordTimeShow(long showTime);

    void onFileFlush(String newTmp, byte[] tmpData);

    void onRecordVolumeDB(boolean isLeft,int dbAll, int dbLeft,int dbRight, double pcmPoint);


}
