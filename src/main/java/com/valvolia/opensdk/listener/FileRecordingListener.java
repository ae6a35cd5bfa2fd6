package com.valvolia.opensdk.listener;

/**
 * File recording callbacks from OpenRecorder. None are delivered while no listener is set.
 */
public interface FileRecordingListener {
    void recordStart();

    void recordPause();

    void recordResume();

    /**
     * The file is finished; time is its length in milliseconds.
     */
    void recordStop(long time);

    /**
     * One chunk saved to the file at path; audioTime is the file's length so far in milliseconds.
     */
    void flushData(String path, byte[] data, long audioTime);
}
