/*
 * Wraps one list entry that can carry an AudioBean or a VideoBean, together with a type code, a
 * timestamp, a path and a selection flag. It is not a Room entity, and every value arrives through
 * a setter. Nothing here checks that type agrees with which bean is set, and either bean may be
 * null.
 */
package com.valvolia.boya.media.bean;

public class MediaBean {

    private int type;
    private AudioBean audioBean;
    private VideoBean videoBean;
    private long dateTime;
    private boolean isChoise;
    private String path;


    public MediaBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AudioBean getAudioBean() {
        return audioBean;
    }

    public void setAudioBean(AudioBean audioBean) {
        this.audioBean = audioBean;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Reads the isChoise field, which starts false on a new bean.
     */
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
     * Nests the toString output of each wrapped bean, labelled mAudioBean and mVideoBean, or
     * prints "null" when that bean is unset.
     */
    @Override
    public String toString() {
        return "MediaBean{" +
                "type=" + type +
                ", mAudioBean=" + audioBean +
                ", mVideoBean=" + videoBean +
                ", dateTime=" + dateTime +
                ", isChoise=" + isChoise +
                ", path='" + path + '\'' +
                '}';
    }
}
