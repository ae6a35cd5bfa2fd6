/*
 * Exposes a single shared object whose public methods pass their arguments straight to native
 * functions in the sdk_web library, covering verification codes, registration, login, password
 * changes, profile fields, device and GPS reports, app info and crash reports. The static
 * initializer loads that library when the class is initialized, so a load failure shows up then
 * rather than on a later call. initSDK returns the native int unchanged; every other method
 * returns the native String unchanged, with no parsing, checking or error handling on the Java
 * side.
 */
package com.calsabex.websdk;

public class ValvoliaWebSdk {
    /**
     * Private so that the only instance is the one held by OpenSdkHolder and handed out by
     * getInstance.
     */
    private ValvoliaWebSdk() {
    }

    /**
     * The holder's field is set when OpenSdkHolder is first initialized, and the JVM's
     * class-initialization rules make that creation happen once without explicit locking.
     */
    public static ValvoliaWebSdk getInstance() {
        return OpenSdkHolder.mValvoliaWebSdk;
    }

    static {
        // Every n_ method below is bound to this library; if it cannot be loaded, class
        // initialization fails and no method here can be called.
        System.loadLibrary("sdk_web");
    }

    public int initSDK(String appId, String appKey, String versionName) {
        return n_initSDK(appId, appKey, versionName);
    }

    /**
     * codeType is forwarded as a raw int, and the Java side does not check its range.
     */
    public String getCode(int codeType, String account) {
        return n_getCode(codeType, account);
    }

    public String userRegist(int codeType, String account, String passWord, String code) {
        return n_userRegist(codeType, account, passWord, code);
    }

    public String userRegistLogin(int codeType, String account, String code) {
        return n_userRegistLogin(codeType, account, code);
    }

    public String userLogin(int codeType, String account, String passWord) {
        return n_userLogin(codeType, account, passWord);
    }

    public String postTest(String deviceId) {
        return n_postTest(deviceId);
    }

    public String getUserInfo(String userId) {
        return n_getUserInfo(userId);
    }

    public String findBackPassWord(int codeType, String account, String passWord, String code) {
        return n_findBack(codeType, account, passWord, code);
    }

    public String changePassWord(String userId, String oldPassWord, String newPassWord) {
        return n_changePassWord(userId, oldPassWord, newPassWord);
    }

    public String loginOut(String userId) {
        return n_loginOut(userId);
    }

    public String postPhoeInfo(String userId, String pushId, String phoneType, String osVersion) {
        return n_postPhoneInfo(userId, pushId, phoneType, osVersion);
    }

    /**
     * Sends name, sex and time in one native call, while the three methods after it each send only
     * one of those values.
     */
    public String updateUser(String userId, String userName, int sex, long time) {
        return n_updateUser(userId, userName, sex, time);
    }

    public String updateNikeName(String userId, String userName) {
        return n_setNickName(userId, userName);
    }

    public String updateSexuality(String userId, int sex) {
        return n_setSexuality(userId, sex);
    }

    /**
     * time is forwarded as a raw long, and its unit is not set or converted on the Java side.
     */
    public String updateBirthday(String userId, long time) {
        return n_setBirthday(userId, time);
    }

    /**
     * data goes to native code as an opaque string, and no format is built or checked here.
     */
    public String updateGPS(String userId, String data) {
        return n_postGPS(userId, data);
    }

    public String updateAvatar(String userId, int resId) {
        return n_setAvatar(userId, resId);
    }

    public String postAppInfo(String userId, String level, String param) {
        return n_postAppInfo(userId, level, param);
    }

    public String postCrash(String accessKey, String userId, String applicationName, String title, String message, int applicationVersion, String extraInfo) {
        return n_postCrash(accessKey, userId, applicationName, title, message, applicationVersion, extraInfo);
    }

    private native int n_initSDK(String accessKey, String deviceId, String userId);

    private native String n_getCode(int codeType, String account);

    private native String n_userRegist(int codeType, String account, String password, String code);

    private native String n_userRegistLogin(int codeType, String account, String code);

    private native String n_userLogin(int codeType, String account, String password);

    private native String n_postTest(String deviceId);

    private native String n_getUserInfo(String userId);

    private native String n_findBack(int codeType, String account, String code, String pass);

    private native String n_changePassWord(String userId, String oldPassWrod, String newPassWord);

    private native String n_loginOut(String userId);

    private native String n_postPhoneInfo(String userId, String pushId, String phoneType, String osVersion);

    private native String n_updateUser(String userId, String userName, int sex, long time);

    private native String n_setNickName(String userId, String userName);

    private native String n_setSexuality(String userId, int sex);

    private native String n_setBirthday(String userId, long time);

    private native String n_postGPS(String userId, String data);

    private native String n_setAvatar(String userId, int resId);

    private native String n_postAppInfo(String userId, String app, String param);

    private native String n_postCrash(String accessKey, String userId, String applicationName, String package_name, String title, int applicationVersionCode, String exception_class);

    /**
     * Holds the shared instance; its static field is created the first time this class is
     * accessed, which getInstance does.
     */
    public static class OpenSdkHolder {
        public static ValvoliaWebSdk mValvoliaWebSdk = new ValvoliaWebSdk();

    }
}
