/*
 * Gives one place to read and write app settings. Static fields such as isChangeLanguage and the
 * two filter indexes live only in memory and go back to their initial values when the process
 * restarts. The instance getters and setters persist each setting through SPHelper under a fixed
 * string key, passing a fallback value. The instance comes from getInstance, backed by the Inner
 * holder class, so it is built on first use and shared afterward.
 */
package com.valvolia.common.db;

/**
 * 文件：AppConfig.java
 * 描述：本地存储
 */
public class AppConfig
{
    public static boolean isChangeLanguage = false;

    /**
     * Stays -1 until setSelectFilterIndex is called in this process; it is not written to
     * SPHelper.
     */
    private static int selectFilterIndex = -1;

    private static int selectFilterBeautyIndex = -1;

    private AppConfig() {
    }

    /**
     * The JVM initialises Inner only on the first call here, so the instance is created lazily and
     * only once, even across threads.
     */
    public static AppConfig getInstance() {
        return Inner.inner;
    }

    public static int getSelectFilterIndex() {
        return selectFilterIndex;
    }

    public static void setSelectFilterIndex(int selectFilterIndex) {
        AppConfig.selectFilterIndex = selectFilterIndex;
    }

    public static int getSelectFilterBeautyIndex() {
        return selectFilterBeautyIndex;
    }

    public static void setSelectFilterBeautyIndex(int selectFilterBeautyIndex) {
        AppConfig.selectFilterBeautyIndex = selectFilterBeautyIndex;
    }

    public String getApiKey() {
        return SPHelper.getStringValue("ApiKey", "");
    }

    public void setApiKey(String token) {
        SPHelper.setStringValue("ApiKey", token);
    }

    /**
     * Falls back to true, so a fresh install reports a first run until setFirstRun(false) is
     * stored.
     */
    public boolean getFirstRun() {
        return SPHelper.getBoolValue("isfirst", true);
    }

    public void setFirstRun(Boolean key) {
        SPHelper.setBoolValue("isfirst", key);
    }

    /**
     * Returns the -1 fallback until setLanguage stores an index.
     */
    public int getLanguage() {
        return SPHelper.getIntValue("language_mode", -1);
    }

    public void setLanguage(int languageIndex) {
        SPHelper.setIntValue("language_mode", languageIndex);
    }

    public boolean getPrivacyGrant() {
        return SPHelper.getBoolValue("PrivacyGrant", false);
    }

    public void setPrivacyGrant(boolean isGrant) {
        SPHelper.setBoolValue("PrivacyGrant", isGrant);
    }

    /**
     * 保存黑白状态
     */
    public void setHitchcock(int type) {
        SPHelper.setIntValue("Hitchcock", type);
    }

    /**
     * 获取黑白状态
     */
    public int getHitchcock() {
        return SPHelper.getIntValue("Hitchcock", 0);
    }

    /**
     * 存贮下载的apk文件缓存路径
     */
    public void setApkCacheDir(String versionCode) {
        // Writes the same apkCacheDir key that getApkCacheDir reads; both strings must change
        // together.
        SPHelper.setStringValue("apkCacheDir", versionCode);
    }

    /**
     * 保存图片下载的路径
     */
    public void setAppPicDir(String url){
        SPHelper.setStringValue("AppPicDir",url);
    }

    /**
     * 获取图片下载的路径
     */
    public String getAppPicDir(){
        return SPHelper.getStringValue("AppPicDir","");
    }

    /**
     * 获取存贮的下载apk文件缓存路径
     */
    public String getApkCacheDir() {
        return SPHelper.getStringValue("apkCacheDir", "");
    }

    public boolean getBandLuck() {
        return SPHelper.getBoolValue("band_luck", false);
    }

    public void setBandLuck(boolean isLock) {
        SPHelper.setBoolValue("band_luck", isLock);
    }

    /**
     * Falls back to true, so the guide shows until setShowGuide(false) is saved.
     */
    public boolean getShowGuide() {
        return SPHelper.getBoolValue("show_guide", true);
    }

    public void setShowGuide(boolean isFirst) {
        SPHelper.setBoolValue("show_guide", isFirst);
    }

    /**
     * 手动拍照界面，参考线的类型
     */
    public void setGridKind(int kind) {
        SPHelper.setIntValue("Grid", kind);
    }

    /**
     * 获取手动照相界面展示的参考线类型
     */
    public int getGridKind() {
        return SPHelper.getIntValue("Grid", 0);
    }

    /**
     * 设置闪光灯的模式
     */
    public void setFlashLight(int mode) {
        SPHelper.setIntValue("FlashLight", mode);
    }

    /**
     * 获取闪光灯的模式
     * */
    public int getFlashLight() {
        return SPHelper.getIntValue("FlashLight", 0);
    }

    /**
     * 设置视屏功率的模式
     */
    public void setVideoPower(int power) {
        // Uses its own VideoPower key, separate from the per-camera FrontVideoPower and
        // BackVideoPower keys below.
        SPHelper.setIntValue("VideoPower", power);
    }

    /**
     * 获取摄像头视频功率的模式
     * */
    public int getVideoPower() {
        return SPHelper.getIntValue("VideoPower", 0);
    }
    /**
     * 设置前摄像头视屏功率的模式
     */
    public void setFrontCameraVideoPower(int power) {
        SPHelper.setIntValue("FrontVideoPower", power);
    }

    /**
     * 设置后摄像头视屏功率的模式
     */
    public void setBackCameraVideoPower(int power) {
        SPHelper.setIntValue("BackVideoPower", power);
    }

    /**
     * 获取前摄像头视频功率的模式
     * */
    public int getFrontCameraVideoPower() {
        return SPHelper.getIntValue("FrontVideoPower", 0);
    }

    /**
     * 获取后摄像头视频功率的模式
     * */
    public int getBackCameraVideoPower() {
        // Unlike the front camera's fallback of 0, the back camera falls back to 1 when nothing is
        // stored.
        return SPHelper.getIntValue("BackVideoPower", 1);
    }

    /**
     * 设置当前摄像头的位置
     */
    public void setCameraId(int cameraId) {
        SPHelper.setIntValue("CameraId", cameraId);
    }

    /**
     * 获取当前摄像头的位置
     */
    public int getCameraId() {
        return SPHelper.getIntValue("CameraId", 0);
    }
    /**
     * 设置是否进行设备监视
     */
    public void setDevicesMonitor(boolean isDevicesMonitor) {
        SPHelper.setBoolValue("DevicesMonitor", isDevicesMonitor);
    }

    /**
     * Returns a Boolean boxed from the primitive SPHelper result, so it is never null here; the
     * fallback is false.
     */
    public Boolean getDevicesMonitor() {
        return SPHelper.getBoolValue("DevicesMonitor",false);
    }

    private static class Inner {
        private static AppConfig inner = new AppConfig();
    }
}
