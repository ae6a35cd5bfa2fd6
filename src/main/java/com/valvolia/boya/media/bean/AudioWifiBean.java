/*
 * Describes an audio file uploaded over Wi-Fi, as a row of the Room table "AudioWifi". It has the
 * recording fields of AudioBean plus uploadTime, and no isWifi flag. Room fills rows through the
 * no-arg constructor and the setters, while app code uses the full constructor. Unlike the other
 * two audio beans it does not implement Serializable, so it cannot be passed with Java
 * serialization.
 */
package com.valvolia.boya.media.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "AudioWifi")
public class AudioWifiBean {
    private boolean choice;
    /**
     * Both constructors leave this null, so Room assigns the next id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private String filePath;//文件路径
    private String fileParent;//文件父目录
    /**
     * Set by the full constructor or by setUploadTime; null on a bean made with the no-arg
     * constructor until then.
     */
    private Long uploadTime;//上传时间
    private String company;//文件所属公司
    private String appName;//文件所属APP
    private String fileName;//文件名称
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
     * Room uses this constructor when it reads rows and then fills the fields through the setters.
     */
    public AudioWifiBean() {
    }

    @Ignore
    public AudioWifiBean(String filePath, String fileParent, Long uploadTime, String company, String appName, String fileName, Integer samplingRate, Integer format, Integer bitRate, Integer channel, Long fileDate, Long fileTime, Integer fileType, Long fileSize, String marks, String audioPositions, String info) {
        this.filePath = filePath;
        this.fileParent = fileParent;
        this.uploadTime = uploadTime;
        this.company = company;
        this.appName = appName;
        this.fileName = fileName;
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
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public void setInfo(String info) {
        this.info = info;
    }

    public Integer getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileParent() {
        return fileParent;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getCompany() {
        return company;
    }

    public String getAppName() {
        return appName;
    }

    public String getFileName() {
        return fileName;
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

    public String getInfo() {
        return info;
    }

    /**
     * Prints every field, with null fields shown as "null". id and uploadTime are wrapped in
     * quotes even though they are not strings.
     */
    @Override
    public String toString() {
        return "AudioWifiBean = {" +
                "    id='" + id + '\'' +
                "  filePath='" + filePath + '\'' +
                ", fileParent='" + fileParent + '\'' +
                ", uploadTime='" + uploadTime + '\'' +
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
                ", choice=" + choice +
                ", info='" + info + '\'' +
                '}';
    }
}
