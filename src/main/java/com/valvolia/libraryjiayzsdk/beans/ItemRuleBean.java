/*
 * Pairs a long time value with a list of AudioPosition objects; until their setters run, the time
 * is 0 and the list is null.
 */
package com.valvolia.libraryjiayzsdk.beans;

import com.valvolia.boya.widgets.bean.AudioPosition;

import java.util.ArrayList;

public class ItemRuleBean {
    private long time;
    private ArrayList<AudioPosition> mAudioPositions;

    /**
     * The getter is named getmAudioPositions while its setter is setAudioPositions.
     */
    public ArrayList<AudioPosition> getmAudioPositions() {
        return mAudioPositions;
    }

    public void setAudioPositions(ArrayList<AudioPosition> mAudioPositions) {
        this.mAudioPositions = mAudioPositions;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
