/*
 * Carries one app update record: version name and code, app name, a force-update flag, and CN and
 * EN variants of the description and download URL, with plain accessors and a Gson-based JSON
 * export.
 */
package com.valvolia.boya.main.update;

import com.google.gson.Gson;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    public String versionName;
    public int versionCode;

    public String appName;
    /**
     * The getter isForceUpdate() and setter setForceUpdate() name the property forceUpdate, while
     * Gson maps by field name, so bean-style tools and the JSON from toJsonStr use different names
     * for this flag.
     */
    public boolean isForceUpdate;

    public String describeCN;
    public String describeEN;

    public String downLoadUrlCN;
    public String downLoadUrlEN;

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

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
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

    public String getDownLoadUrlCN() {
        return downLoadUrlCN;
    }

    public void setDownLoadUrlCN(String downLoadUrlCN) {
        this.downLoadUrlCN = downLoadUrlCN;
    }

    public String getDownLoadUrlEN() {
        return downLoadUrlEN;
    }

    public void setDownLoadUrlEN(String downLoadUrlEN) {
        this.downLoadUrlEN = downLoadUrlEN;
    }

    /**
     * Gson reads the public fields by reflection, not the getters, so JSON keys match field names
     * such as downLoadUrlCN; null fields are left out under Gson's default settings, and a new
     * Gson is built on each call.
     */
    public String toJsonStr() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
