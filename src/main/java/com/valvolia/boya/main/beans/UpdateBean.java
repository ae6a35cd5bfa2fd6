/*
 * Carries one app update record: version name and code, English and Chinese description and
 * download URL, app name, and a force-update flag, each with a plain getter and setter.
 */
package com.valvolia.boya.main.beans;

public class UpdateBean {
    /**
     * These fields have package access, so classes in this package can also read or write them
     * without going through the accessors.
     */
    String versionName;
    int versionCode;
    String describeEN;
    String describeCN;
    String appName;
    String downLoadUrlCN;
    String downLoadUrlEN;
    /**
     * Its accessors are isForceUpdate and setForceUpdate, so JavaBeans introspection sees a
     * boolean property named forceUpdate rather than isForceUpdate.
     */
    boolean isForceUpdate;

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public String getDownLoadUrlEN() {
        return downLoadUrlEN;
    }

    public void setDownLoadUrlEN(String downLoadUrlEN) {
        this.downLoadUrlEN = downLoadUrlEN;
    }

    public String getDownLoadUrlCN() {
        return downLoadUrlCN;
    }

    public void setDownLoadUrlCN(String downLoadUrlCN) {
        this.downLoadUrlCN = downLoadUrlCN;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDescribeCN() {
        return describeCN;
    }

    public void setDescribeCN(String describeCN) {
        this.describeCN = describeCN;
    }

    public String getDescribeEN() {
        return describeEN;
    }

    public void setDescribeEN(String describeEN) {
        this.describeEN = describeEN;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
