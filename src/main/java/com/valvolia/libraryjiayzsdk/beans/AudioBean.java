/*
 * Serializable record for one audio file: path and parent, company and app names, file name,
 * sampling rate, format, bit rate, channel value, date, time, size, type, a mark path, a position
 * string, an info string and a selection flag. It is filled either field by field, through the
 * no-arg constructor and setters, or all at once through the long constructor. It is read back
 * through getters and toString. No method checks or converts any value.
 */
package com.valvolia.libraryjiayzsdk.beans;

import java.io.Serializable;

public class AudioBean implements Serializable {
    private String FilePath;

    private String FileParant;

    private String Company;

    private String AppName;

    private String FileName;

    private int SamplingRate;

    private int Format;

    private int Chanell;

    /**
     * FileDate, FileTime and FileSize are longs stored exactly as passed, with no unit conversion.
     */
    private long FileDate;

    private long FileTime;

    private long FileSize;

    private int FileType;

    private String mark_path;

    /**
     * Positions are kept as a single String; nothing in this class parses it.
     */
    private String AudioPositions;

    /**
     * Selection flag, read through getisChiose and set only through setChiose, never by a
     * constructor.
     */
    private boolean chiose;
    private String Info;
    private int bitRate;

    /**
     * Leaves every string null, every number 0 and the selection flag false until setters run.
     */
    public AudioBean() {
    }

    /**
     * Arguments are positional and their order differs from the field order: bitRate comes right
     * after format and before chanell, and fileType comes before fileSize. A caller who swaps two
     * adjacent ints or longs gets no compile error. The selection flag is not a parameter and
     * starts false.
     */
    public AudioBean(String filePath, String fileParant, String company, String appName, String fileName, int samplingRate, int format, int bitRate, int chanell, long fileDate, long fileTime, int fileType, long fileSize, String mark_path, String audioPositions, String info) {
        FilePath = filePath;
        FileParant = fileParant;
        Company = company;
        AppName = appName;
        FileName = fileName;
        SamplingRate = samplingRate;
        Format = format;
        Chanell = chanell;
        this.bitRate = bitRate;
        FileDate = fileDate;
        FileTime = fileTime;
        FileSize = fileSize;
        FileType = fileType;
        this.mark_path = mark_path;
        AudioPositions = audioPositions;
        Info = info;
    }

    public int getFileType() {
        return FileType;
    }

    public void setFileType(int fileType) {
        FileType = fileType;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public int getSamplingRate() {
        return SamplingRate;
    }

    public void setSamplingRate(int samplingRate) {
        SamplingRate = samplingRate;
    }

    public int getChanell() {
        return Chanell;
    }

    public void setChanell(int chanell) {
        Chanell = chanell;
    }

    public long getFileDate() {
        return FileDate;
    }

    public void setFileDate(long fileDate) {
        FileDate = fileDate;
    }

    public long getFileTime() {
        return FileTime;
    }

    public void setFileTime(long fileTime) {
        FileTime = fileTime;
    }

    public long getFileSize() {
        return FileSize;
    }

    public void setFileSize(long fileSize) {
        FileSize = fileSize;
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

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public boolean getisChiose() {
        return chiose;
    }

    public void setChiose(boolean chiose) {
        this.chiose = chiose;
    }

    public String getFileParant() {
        return FileParant;
    }

    public void setFileParant(String fileParant) {
        FileParant = fileParant;
    }

    public String getMark_path() {
        return mark_path;
    }

    public void setAudioPositions(String audioPositions) {
        AudioPositions = audioPositions;
    }

    public String getAudioPositions() {
        return AudioPositions;
    }

    public void setMark_path(String mark_path) {
        this.mark_path = mark_path;
    }

    public int getFormat() {
        return Format;
    }

    public void setFormat(int format) {
        Format = format;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }

    /**
     * Lists every field except bitRate and prints mark_path under the label Marks; null strings
     * print as null inside the quotes.
     */
    @Override
    public String toString() {
        return "AudioBean = {" +
                "    FilePath='" + FilePath + '\'' +
                ", FileParant='" + FileParant + '\'' +
                ", Company='" + Company + '\'' +
                ", AppName='" + AppName + '\'' +
                ", FileName='" + FileName + '\'' +
                ", SamplingRate=" + SamplingRate +
                ", Format=" + Format +
                ", Chanell=" + Chanell +
                ", FileDate=" + FileDate +
                ", FileTime=" + FileTime +
                ", FileSize=" + FileSize +
                ", FileType=" + FileType +
                ", Marks='" + mark_path + '\'' +
                ", AudioPositions='" + AudioPositions + '\'' +
                ", chiose=" + chiose +
                ", Info='" + Info + '\'' +
                '}';
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }
}
