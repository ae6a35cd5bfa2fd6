/*
 * Describes an audio file held in a recycle bin, as a row of the Room table "AudioRecycle". It has
 * the same file and recording fields as AudioBean plus recycleTime and releaseDay. Room fills rows
 * through the no-arg constructor and the setters. The full constructor leaves id and isChoice
 * null. Implementing Serializable lets a bean be passed with Java serialization.
 */
package com.valvolia.boya.media.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "AudioRecycle")
public class AudioRecycleBean implements Serializable {
    /**
     * Null until Room inserts the row; for an autoGenerate key, Room treats null as unset and
     * assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private String fileName;//文件名称

    private String filePath;//文件路径
    private String fileParent;//文件父目录
    private String company;//文件所属公司
    private String appName;//文件所属APP
    private Integer samplingRate;//采样率
    private Integer format;//采样格式
    private Integer bitRate; //采样位深
    private Integer channel;//采样声道
    private Long fileDate;//文件日期
    private Long fileTime;//文件时长
    private Long fileSize;//文件大小
    private Integer fileType;
    private String marks;//录制时的标记
    private String audioPositions;
    private String info;
    /**
     * This class only stores recycleTime and releaseDay; it computes no expiry date from them.
     */
    private Long recycleTime; //进入回收站的时间
    private Integer releaseDay; //保留的天数
    private Boolean isWifi;

    public Boolean isChoice;

    /**
     * Room uses this constructor when it reads rows and then fills the fields through the setters.
     */
    public AudioRecycleBean() {
    }

    @Ignore
    public AudioRecycleBean(String fileName, String filePath, String fileParent, String company, String appName, Integer samplingRate, Integer format, Integer bitRate, Integer channel, Long fileDate, Long fileTime, Integer fileType, Long fileSize, String marks, String audioPositions, String info, Long recycleTime, Integer releaseDay, Boolean isWifi) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileParent = fileParent;
        this.company = company;
        this.appName = appName;
        this.samplingRate = samplingRate;
        this.format = format;
        this.bitRate = bitRate;
        this.channel = channel;
        this.fileDate = fileDate;
        this.fileTime = fileTime;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.marks = marks;
        this.audioPositions = audioPositions;
        this.info = info;
        this.recycleTime = recycleTime;
        this.releaseDay = releaseDay;
        this.isWifi = isWifi;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileParent(String fileParent) {
        this.fileParent = fileParent;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSamplingRate(Integer samplingRate) {
        this.samplingRate = samplingRate;
    }

    public void setFormat(Integer format) {
        this.format = format;
    }

    public void setBitRate(Integer bitRate) {
        this.bitRate = bitRate;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setFileDate(Long fileDate) {
        this.fileDate = fileDate;
    }

    public void setFileTime(Long fileTime) {
        this.fileTime = fileTime;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public void setAudioPositions(String audioPositions) {
        this.audioPositions = audioPositions;
    }

    public void setRecycleTime(Long recycleTime) {
        this.recycleTime = recycleTime;
    }

    public void setReleaseDay(Integer releaseDay) {
        this.releaseDay = releaseDay;
    }

    /**
     * Also written by Room when it loads the isChoice column.
     */
    public void setIsChoice(Boolean isChoice) {
        this.isChoice = isChoice;
    }

    public void setIsWifi(Boolean isWifi) {
        this.isWifi = isWifi;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Integer getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileParent() {
        return fileParent;
    }

    public String getCompany() {
        return company;
    }

    public String getAppName() {
        return appName;
    }

    public Integer getSamplingRate() {
        return samplingRate;
    }

    public Integer getFormat() {
        return format;
    }

    public Integer getBitRate() {
        return bitRate;
    }

    public Integer getChannel() {
        return channel;
    }

    public Long getFileDate() {
        return fileDate;
    }

    public Long getFileTime() {
        return fileTime;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public Integer getFileType() {
        return fileType;
    }

    public String getMarks() {
        return marks;
    }

    public String getAudioPositions() {
        return audioPositions;
    }

    public Long getRecycleTime() {
        return recycleTime;
    }

    public Integer getReleaseDay() {
        return releaseDay;
    }

    public Boolean getIsChoice() {
        return isChoice;
    }

    public Boolean getIsWifi() {
        return isWifi;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Prints every field, with null fields shown as "null". id, recycleTime, releaseDay and isWifi
     * are wrapped in quotes even though they are not strings.
     */
    @Override
    public String toString() {
        return "AudioRecycleBean = {" +
                "    id='" + id + '\'' +
                "  filePath='" + filePath + '\'' +
                ", fileParent='" + fileParent + '\'' +
                ", company='" + company + '\'' +
                ", appName='" + appName + '\'' +
                ", fileName='" + fileName + '\'' +
                ", samplingRate=" + samplingRate +
                ", format=" + format +
                ", bitRate=" + bitRate +
                ", channel=" + channel +
                ", fileDate=" + fileDate +
                ", fileTime=" + fileTime +
                ", fileSize=" + fileSize +
                ", fileType=" + fileType +
                ", marks='" + marks + '\'' +
                ", audioPositions='" + audioPositions + '\'' +
                ", recycleTime='" + recycleTime + '\'' +
                ", releaseDay='" + releaseDay + '\'' +
                ", isWifi='" + isWifi + '\'' +
                ", isChoice=" + isChoice +
                ", info='" + info + '\'' +
                '}';
    }
}
