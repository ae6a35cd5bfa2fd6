/*
 * Describes one stored video as a Room entity row in the Video table, with one private field or
 * public field per column. Room builds rows through the public no-argument constructor and the
 * setters. Code can build a row in one call with the full constructor, which is marked @Ignore.
 * Each getter returns its field unchanged, and no method derives one field from another. The id is
 * left null so Room's autoGenerate key can pick a new row id on insert. Serializable lets a whole
 * row pass through Java serialization.
 */
package com.valvolia.boya.media.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * video视频相关属性
 */
@Entity(tableName = "Video")
public class VideoBean implements Serializable {
    /**
     * The key is a boxed Integer so null can mean "not inserted yet": with autoGenerate, Room
     * treats a null key as unset and lets SQLite assign the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;//ID
    private String videoName;//视频名称
    private String videoPath;//视频路径
    private String videoParent;//视频资源所在路径
    private String company;//公司
    private String appName;//视屏应用的名称
    private Integer videoSamplingRate;//视频采样率
    private Integer videoFormat;//视频格式
    private Integer videoBitRate;//视频比特率
    private Integer videoChannel;//视频通道
    private Long videoDate;//视频录制日期
    private Long videoTime;//录制时长
    private Long videoSize;//视屏大小
    private Integer videoType;//视频类型
    private boolean videoChoice;//是否选中
    private String videoInfo;//视频信息
    /**
     * This is a boxed Boolean, so it reads back null on a row built through the empty constructor
     * unless setIsWifi is called.
     */
    private Boolean isWifi;//是否来自WiFi
    /** 录制类型: the video queries hide rows whose type contains 录播; "" for every recording. */
    private String recordType = "";

    /**
     * These public fields start at 0 and the full constructor never touches them, so a row built
     * that way stays 0 by 0 until setWidth and setHeight run; Room also persists them as columns.
     */
    public int width=0;
    public int height=0;

    /**
     * Room reads a table row by calling this constructor and then filling each column through the
     * matching setter or public field.
     */
    public VideoBean() {
    }

    @Ignore
    public VideoBean(String videoName, String videoPath,String videoParent, String company, String appName, Integer videoSamplingRate, Integer videoFormat, Integer videoBitRate, Integer videoChannel, Long videoDate, Long videoTime, Long videoSize, Integer videoType, String videoInfo, Boolean isWifi) {
        this.videoName = videoName;
        this.videoPath = videoPath;
        this.videoParent=videoParent;
        this.company = company;
        this.appName = appName;
        this.videoSamplingRate = videoSamplingRate;
        this.videoFormat = videoFormat;
        this.videoBitRate = videoBitRate;
        this.videoChannel = videoChannel;
        this.videoDate = videoDate;
        this.videoTime = videoTime;
        this.videoSize = videoSize;
        this.videoType = videoType;
        this.videoInfo = videoInfo;
        this.isWifi = isWifi;
    }

    /**
     * If an id is set before insert, Room uses it instead of generating one, and Room's update and
     * delete find the row by this key.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoParent(String videoParent) {
        this.videoParent = videoParent;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVideoSamplingRate(Integer videoSamplingRate) {
        this.videoSamplingRate = videoSamplingRate;
    }

    public void setVideoFormat(Integer videoFormat) {
        this.videoFormat = videoFormat;
    }

    public void setVideoBitRate(Integer videoBitRate) {
        this.videoBitRate = videoBitRate;
    }

    public void setVideoChannel(Integer videoChannel) {
        this.videoChannel = videoChannel;
    }

    public void setVideoDate(Long videoDate) {
        this.videoDate = videoDate;
    }

    public void setVideoTime(Long videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoSize(Long videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

    /**
     * This changes only the in-memory flag; the stored row changes only if the object is written
     * back through Room.
     */
    public void setVideoChoice(boolean videoChoice) {
        this.videoChoice = videoChoice;
    }

    public void setVideoInfo(String videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setIsWifi(Boolean isWifi) {
        this.isWifi = isWifi;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Returns null for an object built in code and never given an id or read back from the table.
     */
    public Integer getId() {
        return id;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoParent() {
        return videoParent;
    }

    public String getCompany() {
        return company;
    }

    public String getAppName() {
        return appName;
    }

    public Integer getVideoSamplingRate() {
        return videoSamplingRate;
    }

    public Integer getVideoFormat() {
        return videoFormat;
    }

    public Integer getVideoBitRate() {
        return videoBitRate;
    }

    public Integer getVideoChannel() {
        return videoChannel;
    }

    public Long getVideoDate() {
        return videoDate;
    }

    public Long getVideoTime() {
        return videoTime;
    }

    public Long getVideoSize() {
        return videoSize;
    }

    public Integer getVideoType() {
        return videoType;
    }

    /**
     * Returns the primitive flag, so no null check is needed here, unlike getIsWifi, which can
     * return null.
     */
    public boolean getVideoChoice() {
        return videoChoice;
    }

    public String getVideoInfo() {
        return videoInfo;
    }

    public Boolean getIsWifi() {
        return isWifi;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // Joins the fields into one line, from id through height, without isWifi or recordType;
        // boxed fields that are null print as the text null.
        return "VideoBean ={" +
                "id='" + id + '\'' +
                "videoName='" + videoName + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", videoParent='" + videoParent + '\'' +
                ", company='" + company + '\'' +
                ", appName='" + appName + '\'' +
                ", videoSamplingRate=" + videoSamplingRate +
                ", videoFormat=" + videoFormat +
                ", videoBitRate=" + videoBitRate +
                ", videoChannel=" + videoChannel +
                ", videoDate=" + videoDate +
                ", videoTime=" + videoTime +
                ", videoSize=" + videoSize +
                ", videoType=" + videoType +
                ", videoChoice=" + videoChoice +
                ", videoInfo='" + videoInfo +
                ", width='" + width +
                ", height='" + height +
                '\'' +
                '}';
    }

    /**
     * A new object returns the empty string here, never null; it returns null only if null was
     * passed to setRecordType.
     */
    public String getRecordType() {
        return recordType;
    }

    /**
     * Stores the value as given, with no null or content check.
     */
    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }
}
