/*
 * Serializable record for one video file: name, path, parent, company and app names, sampling
 * rate, format, bit rate, channel value, date, time, size, type, a selection flag and an info
 * string, plus public width and height. The constructor fills every private field except the
 * selection flag. Width and height are set by direct field writes, and the other fields through
 * setters. toString reports only the private fields.
 */
package com.valvolia.libraryjiayzsdk.beans;

import java.io.Serializable;

public class VideoBean implements Serializable {
    /**
     * Public and 0 by default; no constructor argument, getter or setter touches width or height,
     * and toString leaves them out, so callers assign them directly.
     */
    public int width = 0;
    public int height = 0;
    private String VideoName;

    private String VideoPath;

    private String VideoParant;

    private String Company;

    private String AppName;

    private int VideoSamplingRate;

    private int VideoFormat;

    /**
     * Accessed as getVideobitRate and setVideobitRate, with a lower-case b, unlike the
     * constructor's videoBitRate parameter.
     */
    private int VideobitRate;

    private int VideoChanell;

    private long VideoDate;

    private long VideoTime;

    private long VideoSize;

    private int VideoType;

    /**
     * Not a constructor argument, so it starts false until setVideoChiose runs.
     */
    private boolean VideoChiose;

    private String VideoInfo;

    /**
     * Takes fourteen arguments in the declaration order of the private fields, minus the selection
     * flag. A caller can swap the four adjacent ints from videoSamplingRate to videoChanell, or
     * the three longs from videoDate to videoSize, without a compile error. There is no no-arg
     * constructor.
     */
    public VideoBean(String videoName, String videoPath, String videoParant, String company, String appName, int videoSamplingRate, int videoFormat, int videoBitRate, int videoChanell, long videoDate, long videoTime, long videoSize, int videoType, String videoInfo) {
        VideoName = videoName;
        VideoPath = videoPath;
        VideoParant = videoParant;
        Company = company;
        AppName = appName;
        VideoSamplingRate = videoSamplingRate;
        VideoFormat = videoFormat;
        VideobitRate = videoBitRate;
        VideoChanell = videoChanell;
        VideoDate = videoDate;
        VideoTime = videoTime;
        VideoSize = videoSize;
        VideoType = videoType;
        VideoInfo = videoInfo;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

    public String getVideoParant() {
        return VideoParant;
    }

    public void setVideoParant(String videoParant) {
        VideoParant = videoParant;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public long getVideoDate() {
        return VideoDate;
    }

    public void setVideoDate(long videoDate) {
        VideoDate = videoDate;
    }

    public long getVideoTime() {
        return VideoTime;
    }

    public void setVideoTime(long videoTime) {
        VideoTime = videoTime;
    }

    public long getVideoSize() {
        return VideoSize;
    }

    public void setVideoSize(long videoSize) {
        VideoSize = videoSize;
    }

    public int getVideoType() {
        return VideoType;
    }

    public void setVideoType(int videoType) {
        VideoType = videoType;
    }

    public boolean isVideoChiose() {
        return VideoChiose;
    }

    public void setVideoChiose(boolean videoChiose) {
        VideoChiose = videoChiose;
    }

    public String getVideoInfo() {
        return VideoInfo;
    }

    public void setVideoInfo(String videoInfo) {
        VideoInfo = videoInfo;
    }

    /**
     * Output starts with VideoBean ={ and null strings print as null inside the quotes.
     */
    @Override
    public String toString() {
        return "VideoBean ={" +
                "VideoName='" + VideoName + '\'' +
                ", VideoPath='" + VideoPath + '\'' +
                ", VideoParant='" + VideoParant + '\'' +
                ", Company='" + Company + '\'' +
                ", AppName='" + AppName + '\'' +
                ", VideoSamplingRate=" + VideoSamplingRate +
                ", VideoFormat=" + VideoFormat +
                ", VideobitRate=" + VideobitRate +
                ", VideoChanell=" + VideoChanell +
                ", VideoDate=" + VideoDate +
                ", VideoTime=" + VideoTime +
                ", VideoSize=" + VideoSize +
                ", VideoType=" + VideoType +
                ", VideoChiose=" + VideoChiose +
                ", VideoInfo='" + VideoInfo + '\'' +
                '}';
    }

    /**
     * These accessors for sampling rate, format, bit rate and channel sit after toString but work
     * like the others: plain reads and writes with no validation.
     */
    public int getVideoSamplingRate() {
        return VideoSamplingRate;
    }

    public void setVideoSamplingRate(int videoSamplingRate) {
        VideoSamplingRate = videoSamplingRate;
    }

    public int getVideoFormat() {
        return VideoFormat;
    }

    public void setVideoFormat(int videoFormat) {
        VideoFormat = videoFormat;
    }

    public int getVideobitRate() {
        return VideobitRate;
    }

    public void setVideobitRate(int videoBitRate) {
        VideobitRate = videoBitRate;
    }

    public int getVideoChanell() {
        return VideoChanell;
    }

    public void setVideoChanell(int videoChanell) {
        VideoChanell = videoChanell;
    }
}
