/*
 * Keeps video recording preferences through SPHelper under fixed keys, using the same singleton
 * and read-on-demand pattern as AudioSetting. Most keys carry a "Video"/"video" prefix or suffix
 * so they don't collide with AudioSetting's keys in the shared SPHelper calls. Alongside the
 * stored values it declares public static flags and counters that live only in memory. It also
 * declares code constants for frame rate, bit-rate level and frame ratio, and getFrameRatio turns
 * a stored ratio code into a width/height float.
 */
package com.valvolia.boya.media.config;

import com.google.gson.Gson;
import com.valvolia.boya.media.bean.VideoBean;
import com.valvolia.common.db.SPHelper;

public class VideoSetting {

    /**
     * These statics are plain fields, not SPHelper values, so each new process starts from the
     * values written here, and any class can change them.
     */
    public static boolean isVideo = true;
    public static boolean isCameraView2ManagerDestroy = true;

    /**
     * The FPS constants are the frame rates themselves; getVideoRecordeFps defaults to 30, which
     * equals FPS_30.
     */
    public static final int FPS_25 = 25;
    public static final int FPS_30 = 30;
    public static final int FPS_50 = 50;
    public static final int FPS_60 = 60;

    /**
     * Bit-rate levels are small codes 0 to 2, not bits per second; getVideoBitRate defaults to 1,
     * BIT_RATE_MIDDLE.
     */
    public static final int BIT_RATE_HIGHER = 2;
    public static final int BIT_RATE_MIDDLE = 1;
    public static final int BIT_RATE_LOWER = 0;

    /**
     * Ratio codes stored under "frameRatio". getFrameRatio maps each one to width divided by
     * height.
     */
    public  static final int FRAMERATIO_1_1 = 1;
    public  static final int FRAMERATIO_4_3 = 2;
    public  static final int FRAMERATIO_16_9 = 3;


    /**
     * Memory-only like the flags above. countDown starts at 0, the same value as
     * Constant.countDown_0.
     */
    public static int countDown = 0;
    public static int backCameraVideoPower = 1;
    public static int sCameraId=0;

    private VideoSetting() {

    }

    public static VideoSetting getInstance() {
        return Inner.inner;
    }

    private static class Inner {
        private static VideoSetting inner = new VideoSetting();
    }


    /**
     * Same contract as AudioSetting.saveCurentAudioBean, but under the key "VideoBean".
     */
    public void saveCurrentVideoBean(VideoBean audioBean){
        if (audioBean != null){
            Gson gson = new Gson();
            SPHelper.setStringValue("VideoBean", gson.toJson(audioBean));
        }else{
            SPHelper.setStringValue("VideoBean", null);
        }
    }

    /**
     * Returns null when "VideoBean" was never written. Otherwise Gson parses the stored JSON into
     * a VideoBean.
     */
    public VideoBean getCurrentVideoBean(){
        Gson gson = new Gson();
        String json = SPHelper.getStringValue("VideoBean", null);
        VideoBean audioBean = null;
        if (json!=null){
            audioBean = gson.fromJson(json, VideoBean.class);
        }
        return audioBean;
    }



    public void setVideoRecordDir(String dir){
        SPHelper.setStringValue("VideoRecordDir", dir);
    }

    /**
     * The photo directory has its own key and returns an empty string when unset.
     */
    public String getPhotoShotDir(){
        return SPHelper.getStringValue("PhotoShotDir", "");
    }

    public void setPhotoShotDir(String dir){
        SPHelper.setStringValue("PhotoShotDir", dir);
    }


    public String getVideoRecordDir(){
        return SPHelper.getStringValue( "VideoRecordDir", "");
    }

    /**
     * Key "VideosampleRateInHz" keeps this apart from AudioSetting's "sampleRateInHz".
     */
    public void setVideoSampleRateInHz(int SampleRateInHz){
        SPHelper.setIntValue("VideosampleRateInHz",SampleRateInHz);
    }

    public int getVideoSampleRateInHz(){
        return SPHelper.getIntValue("VideosampleRateInHz", 0);
    }

    public void setVideoFormat(int Format){
        SPHelper.setIntValue("bitVideo",Format);
    }

    public int getVideoFormat(){
        return SPHelper.getIntValue( "bitVideo", 0);
    }

    public void setVideoFileType(int FileType){
        SPHelper.setIntValue("filetypeVideo",FileType);

    }

    public int getVideoFileType(){
        return SPHelper.getIntValue("filetypeVideo", 0);
    }


    public void setVideoFileName(String FileName){
        SPHelper.setStringValue("fileNameVideo",FileName);
    }


    public String getVideoFileName(){
        return SPHelper.getStringValue("fileNameVideo", "");
    }

    public void setVideoFilePath(String FilePath){
        SPHelper.setStringValue("filePathVideo", FilePath);
    }
    public String getVideoFilePath(){
        return SPHelper.getStringValue( "filePathVideo", "");
    }

    public void setVideoFileParent(String FileParent){
        SPHelper.setStringValue("parentVideo", FileParent);
    }
    public String getVideoFileParent(){
        return SPHelper.getStringValue("parentVideo", "");
    }

    /**
     * The method names match AudioSetting's, but the key "videochannelConfig" keeps the two values
     * separate.
     */
    public void setChannelConfig(int ChannelConfig){
        SPHelper.setIntValue( "videochannelConfig",ChannelConfig);
    }

    public int getChannelConfig(){
        return SPHelper.getIntValue( "videochannelConfig", 0);
    }

    public void setVideoChannel(int Channel){
        SPHelper.setIntValue("channelVideo", Channel);
    }
    public int getVideoChannel(){
        return SPHelper.getIntValue( "channelVideo", 0);
    }

    public void setVideoBitRate(int bitRate){
        SPHelper.setIntValue( "VideoBitRate", bitRate);
    }

    /**
     * Defaults to BIT_RATE_MIDDLE (1) when nothing has been stored.
     */
    public int getVideoBitRate(){
        return SPHelper.getIntValue( "VideoBitRate", 1);
    }


    public void setVideoRecordeFps(int fps){
        SPHelper.setIntValue("videoFps", fps);
    }

    public int getVideoRecordeFps(){
        // Defaults to FPS_30 when nothing has been stored.
        return SPHelper.getIntValue( "videoFps", 30);
    }


    public void setCameraAntiShake(boolean isAntiShake){
        SPHelper.setBoolValue( "videoAntiShake", isAntiShake);
    }

    /**
     * Anti-shake is off (false) until it is set.
     */
    public boolean getCameraAntiShake(){
        return SPHelper.getBoolValue( "videoAntiShake", false);
    }

    public void setFrameRatio(int ratio){
        SPHelper.setIntValue( "frameRatio", ratio);
    }

    /**
     * Unset reads as FRAMERATIO_16_9. Example: a stored 2 (FRAMERATIO_4_3) gives 4/3 = 1.3333334f,
     * a stored 1 gives 1.0f, and a stored 0 or 7 matches no case, so it keeps the 16/9 =
     * 1.7777778f that ratioF starts with.
     */
    public float getFrameRatio(){
        int ratio = SPHelper.getIntValue( "frameRatio", FRAMERATIO_16_9);
        // any unknown type falls back to 16:9
        float ratioF = 1.7777778f;
        switch (ratio) {
            case FRAMERATIO_1_1:
                ratioF =  1.0f;
                break;
            case FRAMERATIO_4_3:
                ratioF =  1.3333334f;
                break;
            case FRAMERATIO_16_9:
                ratioF =  1.7777778f;
                break;
        }
        return ratioF;
    }


    /**
     * Returns the raw ratio code (default 3) instead of the float, so callers can compare it with
     * the FRAMERATIO constants.
     */
    public int getFrameRatioByType(){
        return SPHelper.getIntValue( "frameRatio", FRAMERATIO_16_9);
    }


    /**
     * Uses its own key, separate from AudioSetting's voice-to-text value.
     */
    public void setVoiceToText(int VoiceToText){
        SPHelper.setIntValue("VideoVoiceToText", VoiceToText);
    }

    public int getVoiceToText(){
        return SPHelper.getIntValue("VideoVoiceToText", 0);
    }





}
