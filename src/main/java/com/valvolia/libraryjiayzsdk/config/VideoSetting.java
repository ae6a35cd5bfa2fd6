/*
 * Keeps the video recording settings in a holder-based singleton, in the same way as the audio
 * settings. Every value lives under a named key and no field is kept in memory. The current
 * VideoBean goes through Gson and Utils, and everything else is read and written through
 * SharedPreferencesHelper. Keys carry a Video prefix or suffix, such as "bitVideo" or
 * "videochannelConfig", so they never overwrite the audio keys. Unset strings read as "" and unset
 * ints read as 0.
 */
package com.valvolia.libraryjiayzsdk.config;

import com.google.gson.Gson;
import com.valvolia.libraryjiayzsdk.beans.VideoBean;
import com.valvolia.libraryjiayzsdk.db.SharedPreferencesHelper;
import com.valvolia.libraryjiayzsdk.utils.Utils;

public class VideoSetting{

    /**
     * Loading Inner on this first call makes the JVM create exactly one VideoSetting.
     */
    public static VideoSetting getInstance(){
        return Inner.inner;
    }

    private VideoSetting(){
    }

    private static class Inner{
        private static VideoSetting inner= new VideoSetting();
    }

    /**
     * A null bean is stored as a null string, so that getCurentVideoBean will return null
     * afterwards.
     */
    public void saveCurentVideoBean(VideoBean bean){
        if (bean != null){
            String json = new Gson().toJson(bean);
            Utils.setStringValue("VideoBean",json);
        }else {
            Utils.setStringValue("VideoBean",null);
        }
    }

    /**
     * Returns null if the stored string is null, including when nothing was ever saved. Otherwise
     * Gson parses it into a new VideoBean.
     */
    public VideoBean getCurentVideoBean(){
        VideoBean bean = null;
        Gson gson = new Gson();
        String json = Utils.getStringValue("VideoBean",null);
        if(json != null){
            bean = gson.fromJson(json, VideoBean.class);
        }
        return bean;
    }


    public void setVideoRecordDir(String dir){
        SharedPreferencesHelper.setStringValue("VideoRecordDir",dir);
    }

    public String getVideoRecordDir(){

        return  SharedPreferencesHelper.getStringValue("VideoRecordDir","");
    }

    public void setVideoSampleRateInHz(int sampleRateInHz){
        // The key begins with "Video" so it does not collide with the audio "sampleRateInHz" key.
        SharedPreferencesHelper.setIntValue("VideosampleRateInHz",sampleRateInHz);
    }

    public int getVideoSampleRateInHz(){
        return  SharedPreferencesHelper.getIntValue("VideosampleRateInHz",0);
    }


    public void setVideoFormat(int format){
        // Uses "bitVideo" where the audio format uses "bit", so the two formats can differ.
        SharedPreferencesHelper.setIntValue("bitVideo",format);
    }

    public int getVideoFormat(){
        return  SharedPreferencesHelper.getIntValue("bitVideo",0);
    }

    public void setVideoFileType(int filetype){
        SharedPreferencesHelper.setIntValue("filetypeVideo",filetype);
    }

    public int getVideoFileType(){
        return  SharedPreferencesHelper.getIntValue("filetypeVideo",0);
    }


    public void setVideoFileName(String name){
        SharedPreferencesHelper.setStringValue("fileNameVideo",name);
    }


    public String getVideoFileName(){
        return  SharedPreferencesHelper.getStringValue("fileNameVideo","");
    }
    public void setVideoFilePath(String path){
        SharedPreferencesHelper.setStringValue("filePathVideo",path);
    }

    public String getVideoFilePath(){
        return  SharedPreferencesHelper.getStringValue("filePathVideo","");
    }
    public void setVideoFileParent(String parent){
        SharedPreferencesHelper.setStringValue("parentVideo",parent);
    }

    public String getVideoFileParent(){
        return  SharedPreferencesHelper.getStringValue("parentVideo","");
    }

    /**
     * The method has the same name as its audio counterpart but writes the separate key
     * "videochannelConfig".
     */
    public void setChannelConfig(int channelconfig){
        SharedPreferencesHelper.setIntValue("videochannelConfig",channelconfig);
    }

    public int getChannelConfig(){
        return  SharedPreferencesHelper.getIntValue("videochannelConfig",0);
    }

    /**
     * Stored under "channelVideo", which is separate from both the audio "channel" key and this
     * class's "videochannelConfig".
     */
    public void setVideoChannel(int channel){
        SharedPreferencesHelper.setIntValue("channelVideo",channel);
    }

    public int getVideoChannel(){
        return  SharedPreferencesHelper.getIntValue("channelVideo",0);
    }

}
