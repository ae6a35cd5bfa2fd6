/*
 * Describes one video in the VideoRecycle table as a Room entity. It has the same descriptive
 * columns as the Video entity, plus recycleTime and releaseDay, but no recordType column. The full
 * constructor is marked @Ignore and takes every column except id, videoChoice, width and height,
 * so one call can build a recycle row from another row's values. Room reads rows through the empty
 * constructor and the setters, and each getter returns its field unchanged. Serializable lets a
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
@Entity(tableName = "VideoRecycle")
public class VideoRecycleBean implements Serializable {
    /**
     * A boxed key left null lets Room's autoGenerate assign the row id on insert; a non-null value
     * is used as the key as it stands.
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
     * No method derives releaseDay from recycleTime or the reverse; both are stored exactly as
     * passed in, and either may be null.
     */
    private Long recycleTime;//回收时间
    /**
     * This is a boxed Integer, so a row built through the empty constructor reads back null here
     * unless setReleaseDay is called.
     */
    private Integer releaseDay;//剩余时间
    /**
     * This is a boxed Boolean and the last constructor argument; like the other boxed columns, it
     * can be null.
     */
    private Boolean isWifi;//是否来自WiFi

    /**
     * These start at 0 and the full constructor leaves them alone, so callers set the frame size
     * separately; Room stores them as columns.
     */
    public int width=0;
    public int height=0;

    /**
     * Room calls this constructor when reading a row, then fills each column through its setter or
     * public field.
     */
    public VideoRecycleBean() {
    }

    @Ignore
    public VideoRecycleBean(String videoName, String videoPath, String videoParent, String company, String appName, Integer videoSamplingRate, Integer videoFormat, Integer videoBitRate, Integer videoChannel, Long videoDate, Long videoTime, Long videoSize, Integer videoType, String videoInfo, Long recycleTime, Integer releaseDay, Boolean isWifi) {
        this.videoName = videoName;
        this.videoPath = videoPath;
        this.videoParent = videoParent;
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
        this.recycleTime = recycleTime;
        this.releaseDay = releaseDay;
        this.isWifi = isWifi;
    }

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

    public void setVideoChoice(boolean videoChoice) {
        this.videoChoice = videoChoice;
    }

    public void setVideoInfo(String videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setIsWifi(Boolean isWifi) {
        this.isWifi = isWifi;
    }

    /**
     * Takes the value unchanged; no unit, range or null check is applied.
     */
    public void setRecycleTime(Long recycleTime) {
        this.recycleTime = recycleTime;
    }

    /**
     * Nothing here recomputes or checks this count against recycleTime.
     */
    public void setReleaseDay(Integer releaseDay) {
        this.releaseDay = releaseDay;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Stays null until an id is set or the row is read back from the table.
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
     * Returns the primitive selection flag, which is false on every new object.
     */
    public boolean getVideoChoice() {
        return videoChoice;
    }

    public String getVideoInfo() {
        return videoInfo;
    }

    public Long getRecycleTime() {
        return recycleTime;
    }

    public Integer getReleaseDay() {
        return releaseDay;
    }

    /**
     * May return null, so callers must check before unboxing.
     */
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
        // Unlike the Video and VideoWifi versions, this text also prints recycleTime, releaseDay
        // and isWifi; nulls print as the text null.
        return "VideoRecycleBean ={" +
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
                '\'' + ", recycleTime='" + recycleTime +
                '\'' + ", releaseDay='" + releaseDay +
                '\'' + ", isWifi='" + isWifi +
                '\'' + ", width='" + width +
                ", height='" + height +
                '\'' +
                '}';
    }
}
