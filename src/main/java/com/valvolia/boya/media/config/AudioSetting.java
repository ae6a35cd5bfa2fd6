/*
 * Keeps audio recording preferences between runs by writing and reading values through SPHelper's
 * string and int calls, each under a fixed key. Callers reach it through getInstance(), so all
 * code works with one object. The object holds no fields of its own, so each getter reads the
 * stored value afresh and returns a default when the key was never written. The current AudioBean
 * is stored as one Gson JSON string rather than as separate fields.
 */
package com.valvolia.boya.media.config;

import com.google.gson.Gson;
import com.valvolia.boya.media.bean.AudioBean;
import com.valvolia.boya.media.utils.MediaUtil;
import com.valvolia.common.db.SPHelper;

public class AudioSetting {


    /**
     * Private so that only the Inner holder can build the one instance.
     */
    private AudioSetting() {

    }

    /**
     * Holder idiom: Inner is loaded and its field initialised on the first call, and JVM class
     * initialisation ensures that only one instance is built, even when several threads call at
     * once.
     */
    public static AudioSetting getInstance() {
        return Inner.inner;
    }

    private static class Inner {
        private static AudioSetting inner = new AudioSetting();
    }


    /**
     * A non-null bean is written as Gson JSON under "AudioBean". Null is passed straight to
     * SPHelper under the same key instead.
     */
    public void saveCurentAudioBean(AudioBean audioBean){
        if (audioBean != null){
            Gson gson = new Gson();
            SPHelper.setStringValue("AudioBean", gson.toJson(audioBean));
        }else{
            SPHelper.setStringValue("AudioBean", null);
        }
    }

    /**
     * Passes null as the default, so a key that was never written returns null without Gson being
     * called. A stored string that is not valid JSON makes Gson throw rather than return null.
     */
    public AudioBean getCurrentAudioBean(){
        Gson gson = new Gson();
        String json = SPHelper.getStringValue("AudioBean", null);
        AudioBean audioBean = null;
        if (json!=null){
            audioBean = gson.fromJson(json, AudioBean.class);
        }
        return audioBean;
    }



    public void setRecordDir(String dir){
        SPHelper.setStringValue("RecordDir", dir);
    }

    /**
     * Returns an empty string, not null, when no directory was stored. The two temp getters below
     * do the same.
     */
    public String getRecordDir(){
        return SPHelper.getStringValue("RecordDir", "");
    }

    public void setRecordTempDir(String tempDir){
        SPHelper.setStringValue("tempDir", tempDir);
    }

    public String getRecordTempDir(){
        return SPHelper.getStringValue("tempDir", "");
    }

    public void setRecordTempPath(String tempPath){
        SPHelper.setStringValue("tempPath", tempPath);
    }

    public String getRecordTempPath(){
        return SPHelper.getStringValue("tempPath", "");
    }



    public void setSampleRateInHz(int SampleRateInHz){
        SPHelper.setIntValue("sampleRateInHz",SampleRateInHz);
    }

    /**
     * Int settings in this class default to 0 when unset, so 0 means "never chosen" rather than a
     * real rate.
     */
    public int getSampleRateInHz(){
        return SPHelper.getIntValue("sampleRateInHz", 0);
    }

    /**
     * Stored under the key "bit", while VideoSetting uses "bitVideo", so the audio and video
     * formats are kept apart.
     */
    public void setFormat(int Format){
        SPHelper.setIntValue("bit",Format);
    }

    public int getFormat(){
        return SPHelper.getIntValue("bit", 0);
    }

    public void setFileType(int FileType){
        SPHelper.setIntValue("filetype",FileType);

    }

    public int getFileType(){
        return SPHelper.getIntValue("filetype", 0);
    }

    /**
     * Passes the stored file-type code to MediaUtil for display. When nothing was set, the code
     * passed is 0, which matches none of the Constant FILETYPE codes.
     */
    public String getFileClassShow(){
        return MediaUtil.getFileTypeShow(getFileType());
    }

    public void setFileName(String FileName){
        SPHelper.setStringValue("fileName",FileName);
    }

    public void setChannelConfig(int ChannelConfig){
        SPHelper.setIntValue("channelConfig", ChannelConfig);
    }

    public int getChannelConfig(){
        return SPHelper.getIntValue("channelConfig", 0);
    }


    public String getFileName(){
        return SPHelper.getStringValue("fileName", "");
    }

    public void setFilePath(String FilePath){
        SPHelper.setStringValue("filePath", FilePath);
    }
    public String getFilePath(){
        return SPHelper.getStringValue( "filePath", "");
    }

    public void setFileParent(String FileParent){
        SPHelper.setStringValue("parent", FileParent);
    }
    public String getFileParent(){
        return SPHelper.getStringValue("parent", "");
    }

    /**
     * "channel" and "channelConfig" are separate keys, so setting one leaves the other unchanged.
     */
    public void setChannel(int Channel){
        SPHelper.setIntValue("channel", Channel);
    }
    public int getChannel(){
        return SPHelper.getIntValue("channel", 0);
    }


    /**
     * Uses "AudioVoiceToText", not VideoSetting's "VideoVoiceToText", so the audio and video
     * toggles change independently.
     */
    public void setVoiceToText(int VoiceToText){
        SPHelper.setIntValue("AudioVoiceToText", VoiceToText);
    }

    public int getVoiceToText(){
        return SPHelper.getIntValue("AudioVoiceToText", 0);
    }



}
