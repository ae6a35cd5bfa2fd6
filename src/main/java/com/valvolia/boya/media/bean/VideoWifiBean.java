/*
 * Describes one video in the VideoWifi table as a Room entity. It has the Video entity's
 * descriptive columns without isWifi or recordType, plus uploadTime and a second selection flag,
 * isChoice. The full constructor is marked @Ignore and sets the descriptive columns, including
 * uploadTime. It leaves id null, both flags false, and width and height at 0. Room reads rows
 * through the empty constructor and the setters, and each getter returns its field unchanged.
 * Serializable lets a row pass through Java serialization.
 */
package com.valvolia.boya.media.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * video视频相关属性
 */
@Entity(tableName = "VideoWifi")
public class VideoWifiBean implements Serializable {
    /**
     * The key stays null on a new object so Room's autoGenerate can assign it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;//ID
    private String videoName;//视频名称
    private String videoPath;//视频路径
    private String videoParent;//视频资源所在路径
    /**
     * This is the fourth constructor argument, placed between videoParent and company, so
     * positional calls must keep that order; it is boxed and may be null.
     */
    private Long uploadTime;//视频上传时间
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
    /**
     * videoChoice and isChoice are two separate primitive flags: no method links them, so setting
     * one leaves the other as it was.
     */
    private boolean videoChoice;//是否选中
    private boolean isChoice;//另一选中标记
    private String videoInfo;//视频信息

    /**
     * These start at 0 and no constructor sets them; setWidth and setHeight fill them, and Room
     * stores them as columns.
     */
    public int width=0;
    public int height=0;

    /**
     * Room calls this constructor when reading a row, then fills columns through the setters or
     * public fields.
     */
    public VideoWifiBean() {
    }

    @Ignore
    public VideoWifiBean(String videoName, String videoPath, String videoParent, Long uploadTime, String company, String appName, Integer videoSamplingRate, Integer videoFormat, Integer videoBitRate, Integer videoChannel, Long videoDate, Long videoTime, Long videoSize, Integer videoType, String videoInfo) {
        this.videoName = videoName;
        this.videoPath = videoPath;
        this.videoParent = videoParent;
        this.uploadTime = uploadTime;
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

    /**
     * Stores the value unchanged; nothing checks it against videoDate.
     */
    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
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

    /**
     * This setter writes isChoice, not videoChoice; its name drops the "is" that the matching
     * getter keeps.
     */
    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setVideoInfo(String videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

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

    public Long getUploadTime() {
        return uploadTime;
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
     * Reads the first flag only; isChoice must be read separately.
     */
    public boolean getVideoChoice() {
        return videoChoice;
    }

    /**
     * Returns the second flag, which is false on every new object until setChoice runs.
     */
    public boolean isChoice() {
        return isChoice;
    }

    public String getVideoInfo() {
        return videoInfo;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // Prints uploadTime and the frame size but not isChoice; boxed fields that are null print
        // as the text null.
        return "VideoWifiBean ={" +
                "id='" + id + '\'' +
                "videoName='" + videoName + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", videoParent='" + videoParent + '\'' +
                ", uploadTime='" + uploadTime + '\'' +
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
}
