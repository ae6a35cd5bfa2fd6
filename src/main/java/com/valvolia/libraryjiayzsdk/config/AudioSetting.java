/*
 * Keeps the audio recording settings in a singleton that has no fields of its own: each getter
 * reads a named key and each setter writes one. Every call therefore sees the value last stored
 * under that key. The current AudioBean is turned into JSON with Gson and stored through Utils.
 * Directories, paths, the file name, sample rate, format, channels and the position list go
 * through SharedPreferencesHelper instead. String getters pass "" and int getters pass 0 as their
 * fallback, so callers must treat those values as unset.
 */
package com.valvolia.libraryjiayzsdk.config;

import com.google.gson.Gson;
import com.valvolia.libraryjiayzsdk.beans.AudioBean;
import com.valvolia.libraryjiayzsdk.beans.AudioPosition;
import com.valvolia.libraryjiayzsdk.db.SharedPreferencesHelper;
import com.valvolia.libraryjiayzsdk.utils.Utils;

import java.util.ArrayList;

public class AudioSetting{

    /**
     * The nested holder class is first loaded on this call, so the JVM creates the single instance
     * once and only when it is first needed.
     */
    public static AudioSetting getInstance(){
        return AudioSetting.Inner.inner;
    }

    private AudioSetting(){
    }

    private static class Inner{
        private static AudioSetting inner= new AudioSetting();
    }

    /**
     * A null bean is passed through as a null string. This lets getCurentAudioBean return null
     * afterwards instead of parsing stale JSON.
     */
    public void saveCurentAudioBean(AudioBean bean){
        if (bean != null){
            String json = new Gson().toJson(bean);
            Utils.setStringValue("AudioBean",json);
        }else {
            Utils.setStringValue("AudioBean",null);
        }
    }

    /**
     * Returns null when the stored string is null, which covers both a saved null bean and a key
     * that was never written. Otherwise Gson builds a new AudioBean from the JSON.
     */
    public AudioBean getCurentAudioBean(){
        AudioBean bean = null;
        Gson gson = new Gson();
        String json = Utils.getStringValue("AudioBean",null);
        if(json != null){
            bean = gson.fromJson(json, AudioBean.class);
        }
        return bean;
    }


    public void setRecordDir(String dir){
        SharedPreferencesHelper.setStringValue("RecordDir",dir);
    }

    public String getRecordDir(){

        return  SharedPreferencesHelper.getStringValue("RecordDir","");
    }
    public void setRecordTempDir(String dir){
        SharedPreferencesHelper.setStringValue("tempDir",dir);
    }

    public String getRecordTempDir(){

        return  SharedPreferencesHelper.getStringValue("tempDir","");
    }

    public void setRecordTempPath(String dir){
        SharedPreferencesHelper.setStringValue("tempPath",dir);
    }

    public String getRecordTempPath(){

        return  SharedPreferencesHelper.getStringValue("tempPath","");
    }

    public void setSampleRateInHz(int sampleRateInHz){
        SharedPreferencesHelper.setIntValue("sampleRateInHz",sampleRateInHz);
    }

    public int getSampleRateInHz(){
        return  SharedPreferencesHelper.getIntValue("sampleRateInHz",0);
    }

    /**
     * The format is stored under the key "bit", not "format", so any code reading the raw key
     * directly must use that name.
     */
    public void setFormat(int format){
        SharedPreferencesHelper.setIntValue("bit",format);
    }

    public int getFormat(){
        return  SharedPreferencesHelper.getIntValue("bit",0);
    }

    public void setFileType(int filetype){
        SharedPreferencesHelper.setIntValue("filetype",filetype);
    }

    /**
     * The fallback of 0 matches none of the FILETYPE_* codes in Constant, which start at 1001.
     */
    public int getFileType(){
        return  SharedPreferencesHelper.getIntValue("filetype",0);
    }

    /**
     * Passes the stored file-type code, or 0 if none is stored, to Utils.getFileTypeShow to get
     * its display text.
     */
    public String getFileClassShow(){
        return  Utils.getFileTypeShow(getFileType());
    }

    public void setFileName(String name){
        SharedPreferencesHelper.setStringValue("fileName",name);
    }

    /**
     * The channel config is kept under its own key, apart from the "channel" value set by
     * setChannel.
     */
    public void setChannelConfig(int name){
        SharedPreferencesHelper.setIntValue("channelConfig",name);
    }

    public int getChannelConfig(){
        return  SharedPreferencesHelper.getIntValue("channelConfig",0);
    }

    public String getFileName(){
        return  SharedPreferencesHelper.getStringValue("fileName","");
    }
    public void setFilePath(String path){
        SharedPreferencesHelper.setStringValue("filePath",path);
    }

    public String getFilePath(){
        return  SharedPreferencesHelper.getStringValue("filePath","");
    }
    public void setFileParent(String parent){
        SharedPreferencesHelper.setStringValue("parent",parent);
    }

    public String getFileParent(){
        return  SharedPreferencesHelper.getStringValue("parent","");
    }

    public void setChannel(int channel){
        SharedPreferencesHelper.setIntValue("channel",channel);
    }

    public int getChannel(){
        return  SharedPreferencesHelper.getIntValue("channel",0);
    }

    /**
     * The list is serialized with Gson. A null list becomes the text "null", not an empty string.
     */
    public void setAudioPos(ArrayList<AudioPosition> list){
        Gson gson = new Gson();
        SharedPreferencesHelper.setStringValue("AudioPos",gson.toJson(list));
    }
    /**
     * Returns the raw JSON text rather than a list, so the caller must parse it into AudioPosition
     * items. The result is "" when nothing has been stored.
     */
    public String getAudioPos(){
        return  SharedPreferencesHelper.getStringValue("AudioPos","");
    }
}
