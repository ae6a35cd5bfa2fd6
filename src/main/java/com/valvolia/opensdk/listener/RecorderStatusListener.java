package com.valvolia.opensdk.listener;

/**
 * Recorder callbacks from OpenRecorder. None are delivered while no listener is set.
 */
public interface RecorderStatusListener {
    void onRecordStart();

    void onRecordPause();

    void onRecordStop();

    void onRecordError(int code, String msg);

    /**
     * Recording time in milliseconds.
     */
    void onRecordTimeShow(long m_time);

    /**
     * Level of the captured sound: the middle, left and right values and the overall one.
     */
    void onRecordVolumeDB(boolean stereo, int db, int left, int right, double db_all);

    /**
     * Each captured chunk, arranged for the saved channels.
     */
    void onRecordOutData(byte[] data);

    /**
     * The native OpenSL recorder was restarted.
     */
    void onOpenslRestart();
}
