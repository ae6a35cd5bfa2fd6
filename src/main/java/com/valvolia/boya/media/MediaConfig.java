/*
 * Holds the app's media settings in one shared instance. Mic selection, media mode and record-play
 * state live only in fields and are lost when the process ends. Noise, gain, low-cut, voice-mode,
 * camera, video-power and voice-tip values go straight through SPHelper, so they outlast a
 * restart. Device capability objects are stored as Gson JSON strings under "device" and
 * "usbdevice" and parsed again on every read. The second argument of each SPHelper get is the
 * fallback handed to it.
 */
package com.valvolia.boya.media;

import com.google.gson.Gson;
import com.valvolia.boya.media.bean.DeviceSupportParam;
import com.valvolia.common.db.SPHelper;

public  class MediaConfig {
    /**
     * Values for currentMic. getCurrentMIC returns -1, which matches none of these four, until
     * setCurrentMIC is called; the setter takes any int without checking it.
     */
    public static final int mic_local = 0;
    public static final int mic_earphone = 1;
    public static final int mic_lighting = 2;
    public static final int mic_ble = 3;

    /**
     * Values for mediamode, which starts as mediamode_video; setMediaMode stores any int without
     * checking it against these two.
     */
    public static final int mediamode_video = 0;
    public static final int mediamode_audio = 1;


    private int currentMic = -1;
    private boolean earphoneMIC = false;
    private boolean lightingMIC = false;
    private boolean bleMIC = false;
    private String bleName = "";
    private String usbName = "";

    private int mediamode = mediamode_video;

    private int callState = 0;

    private boolean isRecordPlay = false;

    private MediaConfig(){

    }

    /**
     * Holder idiom: the JVM creates the single MediaConfig when getInstance first loads Inner.
     * Class initialization makes that creation happen once, even across threads.
     */
    private static class Inner {
        private static MediaConfig inner = new MediaConfig();
    }

    public static MediaConfig getInstance() {
        return Inner.inner;
    }


    public void setMediaMode(int mode){
        this.mediamode = mode;
    }

    public int getMediaMode(){
        return mediamode;
    }

    public int getCurrentMIC(){
       return currentMic;
    }

    public void setCurrentMIC(int currentMic){
        this.currentMic = currentMic;
    }

    /**
     * The Boolean parameters here and in the other MIC setters are unboxed into primitive fields,
     * so passing null throws NullPointerException.
     */
    public void setEarphoneMIC(Boolean enable){
        earphoneMIC = enable;
    }

    public Boolean getEarphoneMIC(){
        return earphoneMIC;
    }

    public void setLightingMIC(Boolean enable){
        lightingMIC = enable;
    }

    public Boolean getLightingMIC(){
        return lightingMIC;
    }

    public void setBleName(String name){
        bleName = name;
    }

    public String getBleName(){
        return bleName;
    }

    public void setUSBName(String name){
        usbName = name;
    }

    public String getUSBName(){
        return usbName;
    }

    public void setBleMIC(Boolean enable){
        this.bleMIC = enable;
    }

    public Boolean getBleMIC(){
        return bleMIC;
    }

    /**
     * Serializes the whole object with a new Gson on each call and overwrites the previous
     * "device" string; getSupportParam later parses it into a new instance.
     */
    public void saveSupportParam(DeviceSupportParam data){
        Gson gson = new Gson();
        SPHelper.setStringValue("device",gson.toJson(data));
    }

    /**
     * Reads the "device" string twice, once for the null test and once to parse it. If SPHelper
     * returns the "" fallback, Gson's fromJson gets empty input and returns null, so the caller
     * also gets null on that path.
     */
    public DeviceSupportParam getSupportParam(){
        Gson gson = new Gson();
        if (SPHelper.getStringValue("device","")!=null) {
            return gson.fromJson(SPHelper.getStringValue("device", ""), DeviceSupportParam.class);
        } else {
            return null;
        }
    }

    /**
     * Works like saveSupportParam but under "usbdevice", so the built-in and USB device records
     * never overwrite each other.
     */
    public void saveUSBSupportParam(DeviceSupportParam data){
        Gson gson = new Gson();
        SPHelper.setStringValue("usbdevice",gson.toJson(data));
    }

    public DeviceSupportParam getUSBSupportParam(){
        Gson gson = new Gson();
        if (SPHelper.getStringValue("usbdevice","")!=null) {
            return gson.fromJson(SPHelper.getStringValue("usbdevice", ""), DeviceSupportParam.class);
        } else {
            return null;
        }
    }

    /**
     * Each key string below ties a setter to its getter across launches, so renaming a key loses
     * the value already stored under it. The video voice mode uses "VoiceMode" and the audio one
     * uses "AudioVoiceMode".
     */
    public int getAudioJiazaoGrad(){
        return SPHelper.getIntValue("AudioJiazaoGrad",0);
    }
    public void setAudioJiazaoGrad(int grad){
        SPHelper.setIntValue("AudioJiazaoGrad",grad);
    }

    public int getAudioRenSheng(){
        return SPHelper.getIntValue("RenSheng",0);
    }
    public void setAudioRenSheng(int v){
        SPHelper.setIntValue("RenSheng",v);
    }

    public int getVideoJiazaoGrad(){
        return SPHelper.getIntValue("VideoJiazaoGrad",0);
    }
    public void setVideoJiazaoGrad(int grad){
        SPHelper.setIntValue("VideoJiazaoGrad",grad);
    }

    public int getVideoRenSheng(){
        return SPHelper.getIntValue("VideoRenSheng",0);
    }
    public void setVideoRenSheng(int v){
        SPHelper.setIntValue("VideoRenSheng",v);
    }

    public int getAudioLowCut(){
        return SPHelper.getIntValue("AudioLowCut",0);
    }
    public void setAudioLowCut(int v){
        SPHelper.setIntValue("AudioLowCut",v);
    }

    public int getVideoLowCut(){
        return SPHelper.getIntValue("VideoLowCut",0);
    }
    public void setVideoLowCut(int v){
        SPHelper.setIntValue("VideoLowCut",v);
    }

    /**
     * Kept in memory only, unlike the persisted values around it, so it is false again after a
     * restart.
     */
    public boolean getIsRecordPlay(){
        return isRecordPlay;
    }

    public void setIsRecordPlay(boolean isRecordPlay){
        this.isRecordPlay = isRecordPlay;
    }

    public boolean getAddVoiceTip(){
        return SPHelper.getBoolValue("voice_tip",false);
    }

    public void setAddVoiceTip(boolean t){
        SPHelper.setBoolValue("voice_tip",t);
    }

    public void setVideoPower(int v) {
        SPHelper.setIntValue("VideoPower",v);
    }
    public int getVideoPower() {
       return SPHelper.getIntValue("VideoPower",0);
    }

    public void setCameraId(int v) {
        SPHelper.setIntValue("CameraId", v);
    }
    public int getCameraId() {
        return SPHelper.getIntValue("CameraId", 0);
    }

    /**
     * Stored as a float under "GainRate"; reading before any set returns the 0.0f fallback passed
     * to SPHelper.
     */
    public void setAudioGain(float v) {
        SPHelper.setFloatValue("GainRate",v);
    }

    public float getAudioGain() {
        return SPHelper.getFloatValue("GainRate",0.0f);
    }

    public void setVideoGain(float v) {
        SPHelper.setFloatValue("VideoGainRate",v);
    }

    public float getVideoGain() {
        return SPHelper.getFloatValue("VideoGainRate",0.0f);
    }

    public void setVideoVoiceMode(int voiceMode){
        SPHelper.setIntValue("VoiceMode",voiceMode);
    }

    public int getVideoVoiceMode(){
       return SPHelper.getIntValue("VoiceMode",0);
    }

    public void setAudioVoiceMode(int voiceMode){
        SPHelper.setIntValue("AudioVoiceMode",voiceMode);
    }

    public int getAudioVioceMode(){
        return SPHelper.getIntValue("AudioVoiceMode",0);
    }

}
