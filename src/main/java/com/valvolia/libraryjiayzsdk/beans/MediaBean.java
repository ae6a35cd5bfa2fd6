/*
 * Wraps one media entry: an int type, an AudioBean slot and a VideoBean slot, a long date-time, a
 * selection flag and a path. Nothing here ties the type to which bean slot is filled; callers set
 * each field separately.
 */
package com.valvolia.libraryjiayzsdk.beans;

/**
 * Unlike AudioBean and VideoBean, this class does not implement Serializable, so it cannot be
 * passed where Serializable is required.
 */
public class MediaBean {
    private int type;

    private AudioBean mAudioBean;

    private VideoBean mVideoBean;

    private long dateTime;

    private boolean isChoise;

    private String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AudioBean getmAudioBean() {
        return mAudioBean;
    }

    public void setmAudioBean(AudioBean mAudioBean) {
        this.mAudioBean = mAudioBean;
    }

    public VideoBean getmVideoBean() {
        return mVideoBean;
    }

    public void setmVideoBean(VideoBean mVideoBean) {
        this.mVideoBean = mVideoBean;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public boolean getChoise() {
        return isChoise;
    }

    public void setChoise(boolean choise) {
        isChoise = choise;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Embeds the nested beans' own toString output, or null for an empty slot.
     */
    @Override
    public String toString() {
        return "MediaBean{" +
                "type=" + type +
                ", mAudioBean=" + mAudioBean +
                ", mVideoBean=" + mVideoBean +
                ", dateTime=" + dateTime +
                ", isChoise=" + isChoise +
                ", path='" + path + '\'' +
                '}';
    }
}
