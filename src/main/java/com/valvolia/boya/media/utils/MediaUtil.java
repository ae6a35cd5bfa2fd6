/*
 * Builds recording file names that do not clash with files already on disk. Each naming method
 * reads the record directory from AudioSetting or VideoSetting and makes sure the directory
 * exists, returning null if FileUtil cannot create it. It appends an extension from
 * getFileTypeShow, then probes the disk with File.exists, adding a growing counter to the prefix
 * until no file has that name. The set methods take the file type from the setting and append a
 * bare counter. The reset methods take it from the bean and zero-pad counters below 10.
 */
package com.valvolia.boya.media.utils;

import com.valvolia.boya.media.bean.AudioBean;
import com.valvolia.boya.media.bean.VideoBean;
import com.valvolia.boya.media.config.AudioSetting;
import com.valvolia.boya.media.config.VideoSetting;
import com.valvolia.opensdk.utils.FileUtil;

import java.io.File;
import java.util.Locale;

public class MediaUtil {


    /**
     * With isFullPath true the result is the directory followed by the free name, otherwise only
     * the name; when no file of that name exists yet, the name is just the prefix plus the
     * extension.
     */
    public static String setVideoFileName(String prefix,boolean isFullPath) {

        VideoSetting setting = VideoSetting.getInstance();
        String sDir = setting.getVideoRecordDir();

        if (!FileUtil.createOrExistsDir(sDir)) {
            return null;
        }
        String fileShow = String.format(Locale.getDefault(), "%s%s", prefix,
                getFileTypeShow(setting.getVideoFileType()));
        String fileName = String.format(Locale.getDefault(), "%s%s%s", sDir, prefix,
                getFileTypeShow(setting.getVideoFileType()));
        String sPos = getFileTypeShow(setting.getVideoFileType());
        File file = new File(fileName);
        int index = 1;
        // The counter starts at 1 and is not padded: if clip.mp4 and clip1.mp4 both exist, the
        // loop tests clip1.mp4, then clip2.mp4, and stops there if it is free. The directory is
        // joined with no separator, so it must already end with one.
        while (file.exists() && index < Integer.MAX_VALUE) {
            String candidate = prefix + index;
            fileShow = candidate + sPos;
            file = new File(sDir + fileShow);
            index++;
        }

        String showName=String.format(Locale.getDefault(),"%s%s",sDir,fileShow);
        if(isFullPath){
            return showName;
        }else{
            return fileShow;
        }
    }

    /**
     * isFullPath picks fName, which is the prefix with any counter but without extension or
     * directory, instead of the name with its extension.
     */
    public static String resetFileName(final String prefix,final AudioBean bean,boolean isFullPath) {
        String fName=prefix;
        String sDir = AudioSetting.getInstance().getRecordDir();
        if (!FileUtil.createOrExistsDir(sDir)) {
            return null;
        }
        String fileShow = String.format(Locale.getDefault(), "%s%s", fName,
                getFileTypeShow(bean.getFileType()));
        String fileName = String.format(Locale.getDefault(), "%s%s%s", sDir, prefix,
                getFileTypeShow(bean.getFileType()));
        String sPos = getFileTypeShow(bean.getFileType());
        File file = new File(fileName);
        int index = 1;
        while (file.exists() && index < Integer.MAX_VALUE) {
            // Counters 1 to 9 get a leading zero: with prefix rec and type 1002, if rec.wav exists
            // the next try is rec01.wav, then rec02.wav, and from 10 on rec10.wav.
            fName = index < 10 ? prefix + "0" + index : prefix + index;
            fileShow = fName + sPos;
            file = new File(sDir + fileShow);
            index++;
        }
        if(isFullPath){
            return fName;
        }else{
            return fileShow;
        }
    }

    /**
     * Runs the same search as resetFileName, but in the video record directory and with the
     * extension chosen by the bean's video type.
     */
    public static String resetVideoFileName(final String prefix,VideoBean bean,boolean isFullPath){
        String fName=prefix;
        String sDir = VideoSetting.getInstance().getVideoRecordDir();
        if (!FileUtil.createOrExistsDir(sDir)) {
            return null;
        }
        String fileShow = String.format(Locale.getDefault(), "%s%s", fName,
                getFileTypeShow(bean.getVideoType()));
        String fileName = String.format(Locale.getDefault(), "%s%s%s", sDir, prefix,
                getFileTypeShow(bean.getVideoType()));
        String sPos = getFileTypeShow(bean.getVideoType());
        File file = new File(fileName);
        int index = 1;
        while (file.exists() && index < Integer.MAX_VALUE) {
            fName = index < 10 ? prefix + "0" + index : prefix + index;
            fileShow = fName + sPos;
            file = new File(sDir + fileShow);
            index++;
        }
        if(isFullPath){
            return fName;
        }else{
            return fileShow;
        }
    }


    /**
     * Audio counterpart of setVideoFileName, with the same unpadded counter and the same full-path
     * rule, but using AudioSetting's directory and file type.
     */
    public static String setFileName(String prefix, boolean isFullPath) {

        AudioSetting setting = AudioSetting.getInstance();
        String sDir = setting.getRecordDir();

        if (!FileUtil.createOrExistsDir(sDir)) {
            return null;
        }
        String fileShow = String.format(Locale.getDefault(), "%s%s", prefix,
                getFileTypeShow(setting.getFileType()));
        String fileName = String.format(Locale.getDefault(), "%s%s%s", sDir, prefix,
                getFileTypeShow(setting.getFileType()));
        String sPos = getFileTypeShow(setting.getFileType());
        File file = new File(fileName);
        int index = 1;
        while (file.exists() && index < Integer.MAX_VALUE) {
            String candidate = prefix + index;
            fileShow = candidate + sPos;
            file = new File(sDir + fileShow);
            index++;
        }

        String showName=String.format(Locale.getDefault(),"%s%s",sDir,fileShow);
        if(isFullPath){
            return showName;
        }else{
            return fileShow;
        }
    }


    /**
     * Maps a file type code to its extension. Any other code gives an empty string, and the names
     * built above then carry no extension.
     */
    public static String getFileTypeShow(int fType) {
        String sVal = "";
        if (fType == 1001) {
            sVal = ".pcm";
        } else if (fType == 1002) {
            sVal = ".wav";
        } else if (fType == 1003) {
            sVal = ".aac";
        } else if (fType == 1004) {
            sVal = ".mp3";
        } else if (fType == 2001) {
            sVal = ".mp4";
        }

        return sVal;
    }

}
