/*
 * Process-wide holder for user settings kept through SPHelper under the keys "StartSum", "token"
 * and "user". Token and user are stored as plain strings, and getUser parses the saved JSON into a
 * User with a new Gson on each call.
 */
package com.valvolia.boya.user;

import com.google.gson.Gson;
import com.valvolia.boya.user.bean.User;
import com.valvolia.common.db.SPHelper;

public class UserConfig {
    private UserConfig() {

    }

    public static UserConfig getInstance() {
        // The single instance is built when Inner is first loaded, which the JVM does on the first
        // call here.
        return Inner.inner;
    }

    public void setStartSum(int value) {
        SPHelper.setIntValue("StartSum", value);
    }

    public int getStartSum() {
        return SPHelper.getIntValue("StartSum", 0);
    }


    public void saveToken(String token) {
        SPHelper.setStringValue("token", token);
    }

    public String getToken() {
        return SPHelper.getStringValue("token", null);
    }

    public void saveUser(String user) {
        SPHelper.setStringValue("user", user);
    }

    public User getUser() {
        String user = SPHelper.getStringValue("user", "");
        Gson gson = new Gson();
        return gson.fromJson(user, User.class);
    }


    private static class Inner {
        private static UserConfig inner = new UserConfig();
    }
}
