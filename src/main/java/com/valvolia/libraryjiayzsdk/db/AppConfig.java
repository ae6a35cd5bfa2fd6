/*
 * Holds app-wide settings in a single lazily created instance. Mic choice, media mode,
 * mic-availability flags, device names and call state are ordinary fields. They are never written
 * through Utils, so they start at their defaults each time the class is loaded again. All other
 * settings are read and written through Utils under string keys. These include device support
 * parameters and the user (as Gson JSON), the token, the API key, audio and video processing
 * levels, gains, camera and text display options. Each getter supplies its own fallback, so an
 * unset value reads as 0, false, "", -1, true or null depending on the key.
 */
package com.valvolia.libraryjiayzsdk.db;

import com.google.gson.Gson;
import com.valvolia.libraryjiayzsdk.beans.DeviceSupportParam;
import com.valvolia.libraryjiayzsdk.beans.User;
import com.valvolia.libraryjiayzsdk.utils.Utils;

/**
 * Description : 与手机app相关的设置
 */
public class AppConfig{

    /**
     * The mic sources are numbered 0 to 3. currentMic starts at -1, so it matches none of them
     * until setCurrentMIC is called.
     */
    public final static int mic_local = 0;
    public final static int mic_earphone = 1;
    public final static int mic_lighting = 2;
    public final static int mic_ble = 3;

    /**
     * The default mediamode of 0 equals mediamode_video, so a fresh instance starts in video mode.
     */
    public final static int mediamode_video = 0;
    public final static int mediamode_audio = 1;


    private int currentMic = -1;
    private int mediamode = 0;

    /**
     * These flags exist only in memory and read false until they are set.
     */
    private boolean earphoneMIC = false;
    private boolean lightingMIC = false;
    private boolean bleMIC = false;
    private String bleName = "";
    private String usbName = "";

    /**
     * Inner is loaded on the first call, so the JVM creates the single AppConfig at that point.
     */
    public static AppConfig getInstance(){
        return AppConfig.Inner.inner;
    }

    private AppConfig(){
    }

    /**
     * Like the mic fields, the call state exists only in memory, starts at 0 and is not stored
     * through Utils.
     */
    private int callState = 0;

    private static class Inner{
        private static AppConfig inner= new AppConfig();
    }

    public void setMediaMode(int mode){
        this.mediamode = mode;
    }

    public int getMediaMode(){
        return  mediamode;
    }

    public int getCurrentMIC(){
        return  currentMic;
    }

    public void setCurrentMIC(int mic){
        this.currentMic = mic;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws a
     * NullPointerException. The same holds for setLightingMIC and setBleMIC.
     */
    public void setEarphoneMIC(Boolean mic){
        this.earphoneMIC = mic;
    }

    public Boolean getEarphoneMIC(){
        return  earphoneMIC;
    }


    public void setLightingMIC(Boolean mic){
        this.lightingMIC = mic;
    }

    public Boolean getLightingMIC(){
        return  lightingMIC;
    }

    public void setBleName(String blename){
        this.bleName = blename;
    }

    public String getBleName(){
        return  bleName;
    }

    public void setUSBName(String usbName){
        this.usbName = usbName;
    }

    public String getUSBName(){
        return  usbName;
    }


    public void setBleMIC(Boolean mic){
        this.bleMIC = mic;
    }

    public Boolean getBleMIC(){
        return  bleMIC;
    }

    /** 保存设备信息 */
    public void saveSupportParam(DeviceSupportParam param){
        // Gson turns a null param into the text "null", which getSupportParam later reads back as
        // null.
        String json = new Gson().toJson(param);
        Utils.setStringValue("device",json);
    }

    /** 获取设备信息 */
    public DeviceSupportParam getSupportParam(){
        Gson gson = new Gson();
        // The fallback is "", so the null check passes even when nothing is stored. In that case
        // Gson parses "" and returns null, so a missing key still yields null. The key is read
        // twice.
        DeviceSupportParam param = Utils.getStringValue("device","")!= null ? gson.fromJson(Utils.getStringValue("device",""), DeviceSupportParam.class) : null;
        return param;
    }

    /** 保存设备信息 */
    public void saveUSBSupportParam(DeviceSupportParam param){
        String json = new Gson().toJson(param);
        Utils.setStringValue("usbdevice",json);
    }

    /** 获取设备信息 */
    public DeviceSupportParam getUSBSupportParam(){
        Gson gson = new Gson();
        // Works in the same way as getSupportParam but uses the separate "usbdevice" key, so USB
        // and non-USB parameters are kept apart.
        DeviceSupportParam param = Utils.getStringValue("usbdevice","")!= null ? gson.fromJson(Utils.getStringValue("usbdevice",""), DeviceSupportParam.class) : null;
        return param;
    }


    public String getApiKey(){
        return Utils.getStringValue("ApiKey","");
    }

    public void setApiKey(String apikey){
        Utils.setStringValue("ApiKey",apikey);
    }

    /** 是否第一次运行 */
    public boolean getFirstRun(){
        // Returns true until setFirstRun stores a value. setFirstRun takes a Boolean, so a null
        // argument fails when it is unboxed.
        return Utils.getBoolValue("isfirst",true);
    }

    public void setFirstRun(Boolean first){
        Utils.setBoolValue("isfirst",first);
    }

    public int getMicOrigin(){
        return Utils.getIntValue("mic_origin",0);
    }

    public void setMicOrigin(int audiogrid){
        Utils.setIntValue("mic_origin",audiogrid);
    }

    /**录音降噪等级*/
    public int getAudioJiazaoGrad(){
        return Utils.getIntValue("AudioJiazaoGrad",0);
    }

    public void setAudioJiazaoGrad(int grad){
        Utils.setIntValue("AudioJiazaoGrad",grad);
    }
    /**录音人声等级*/
    public int getAudioRenSheng(){
        return Utils.getIntValue("RenSheng",0);
    }

    public void setAudioRenSheng(int level){
         Utils.setIntValue("RenSheng",level);
    }



    /**录像降噪等级*/
    public int getVideoJiazaoGrad(){
        return Utils.getIntValue("VideoJiazaoGrad",0);
    }

    public void setVideoJiazaoGrad(int grad){
        Utils.setIntValue("VideoJiazaoGrad",grad);
    }
    /**录像人声等级*/
    public int getVideoRenSheng(){
        return Utils.getIntValue("VideoRenSheng",0);
    }

    public void setVideoRenSheng(int level){
        Utils.setIntValue("VideoRenSheng",level);
    }

    /**录音低切等级*/
    public int getAudioLowCut(){
        return Utils.getIntValue("AudioLowCut",0);
    }

    public void setAudioLowCut(int level){
        Utils.setIntValue("AudioLowCut",level);
    }


    public int getVideoLowCut(){
        return Utils.getIntValue("VideoLowCut",0);
    }

    public void setVideoLowCut(int level){
        Utils.setIntValue("VideoLowCut",level);
    }

    /**
     * The fallback is -1 rather than 0, so an unset language can be told apart from a stored code
     * of 0.
     */
    public int getLanguage(){
        return Utils.getIntValue("language_mode",-1);
    }

    public void setLanguage(int value){
        Utils.setIntValue("language_mode",value);
    }

    public boolean getIsRecordPlay(){
        return Utils.getBoolValue("record_play",false);
    }

    public void setIsRecordPlay(boolean value){
        Utils.setBoolValue("record_play",value);
    }

    public boolean getAddVoiceTip(){
        return Utils.getBoolValue("voice_tip",false);
    }

    public void setAddVoiceTip(boolean value){
        Utils.setBoolValue("voice_tip",value);
    }

    public boolean getLongPause(){
        return Utils.getBoolValue("long_pause",false);
    }

    public void setLongPause(boolean value){
        Utils.setBoolValue("long_pause",value);
    }

    public boolean getBandLuck(){
        return Utils.getBoolValue("band_luck",false);
    }

    public void setBandLuck(boolean value){
        Utils.setBoolValue("band_luck",value);
    }

    public boolean getShowGuide(){
        return Utils.getBoolValue("show_guide",false);
    }

    public void setShowGuide(boolean value){
        Utils.setBoolValue("show_guide",value);
    }

    public int getCallState(){
        return callState;
    }

    public void setCallState(int state){
        callState = state;
    }

    public void setGridKind(int grid){
        Utils.setIntValue("Grid",grid);
    }

    public int getGridKind(){
        return Utils.getIntValue("Grid",0);
    }

    public void setFlashLight(int flash){
        Utils.setIntValue("FlashLight",flash);
    }

    public int getFlashLight(){
        return Utils.getIntValue("FlashLight",0);
    }

    public void setVideoPower(int flash){
        Utils.setIntValue("VideoPower",flash);
    }

    public int getVideoPower(){
        return Utils.getIntValue("VideoPower",0);
    }

    public void setCameraId(int cameraid){
        Utils.setIntValue("CameraId",cameraid);
    }

    public int getCameraId(){
        return Utils.getIntValue("CameraId",0);
    }


    public void setAudioGain(float audiogain){
        Utils.setFloatValue("GainRate",audiogain);
    }

    /**
     * The gains are stored as floats and read as 0 when unset. Audio uses "GainRate" and video
     * uses "VideoGainRate".
     */
    public float getAudioGain(){
        return Utils.getFloatValue("GainRate",0);
    }

    public void setVideoGain(float videoGain){
        Utils.setFloatValue("VideoGainRate",videoGain);
    }

    public float getVideoGain(){
        return Utils.getFloatValue("VideoGainRate",0);
    }

    public void setVideoVoiceMode(int voicemode){
        Utils.setIntValue("VoiceMode",voicemode);
    }

    /**
     * The video voice mode uses the plain key "VoiceMode". The audio voice mode uses
     * "AudioVoiceMode", so the two keys are not symmetric.
     */
    public int getVideoVoiceMode(){
        return Utils.getIntValue("VoiceMode",0);
    }

    public void setAudioVoiceMode(int voicemode){
        Utils.setIntValue("AudioVoiceMode",voicemode);
    }

    public int getAudioVioceMode(){
        return Utils.getIntValue("AudioVoiceMode",0);
    }

    public void setStartSum(int sum){
        Utils.setIntValue("StartSum",sum);
    }

    public int getStartSum(){
        return Utils.getIntValue("StartSum",0);
    }

    public int getTxtFont(){
        return Utils.getIntValue("TxtFont",0);
    }

    public void setTxtFont(int font){
        Utils.setIntValue("TxtFont",font);
    }

    public void setTxtSpeed(int speed){
        Utils.setIntValue("TxtSpeed",speed);
    }

    public int getTxtSpeed(){
        return Utils.getIntValue("TxtSpeed",0);
    }

    public int getTxtColor(){
        return Utils.getIntValue("TxtColor",0);
    }

    public void setTxtColor(int font){
        Utils.setIntValue("TxtColor",font);
    }

    public int getTxtBgColor(){
        return Utils.getIntValue("TxtBgColor",0);
    }

    public void setTxtBgColor(int font){
        Utils.setIntValue("TxtBgColor",font);
    }

    public  void saveToken(String token) {
        Utils.setStringValue("token", token);
    }

    public  String getToken() {
        // The fallback is null rather than "", so an unset token reads as null.
        return Utils.getStringValue("token", null);
    }

    /**
     * The string is stored exactly as given. getUser parses it as User JSON, so it must be
     * Gson-compatible User JSON.
     */
    public  void saveUser(String user) {
        Utils.setStringValue("user", user);
    }

    public  User getUser() {
        // When nothing is stored this string is "". Gson then returns null, so getUser can return
        // null.
        String str = Utils.getStringValue("user", "");
        User user = new Gson().fromJson(str,  User.class);
        return user;
    }

    public  int getShowPage() {
        return Utils.getIntValue("show_page_index", 0);
    }

    public  void setShowPage(int page) {
        Utils.setIntValue("show_page_index", page);
    }

}
