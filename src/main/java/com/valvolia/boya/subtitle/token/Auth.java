package com.valvolia.boya.subtitle.token;

import com.alibaba.fastjson.JSONObject;

/**
 * The speech service's ticket: its app key and access token. No keys ship with the app: they
 * come from the settings boya.nui.app_key and boya.nui.token (Java system properties), empty when
 * unset.
 */
public class Auth {

    public static JSONObject getAliYunTicket() {
        JSONObject ticket = new JSONObject();
        ticket.put("app_key", System.getProperty("boya.nui.app_key", ""));
        ticket.put("token", System.getProperty("boya.nui.token", ""));
        return ticket;
    }
}
