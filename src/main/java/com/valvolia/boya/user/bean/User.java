package com.valvolia.boya.user.bean;

/**
 * The signed-in account as the account service sends it in its "user" field and as UserConfig
 * stores it (Gson). birthday is "yyyy-MM-dd", or the text "null" while unset; sexuality 1 is
 * female; avatar is the index of the chosen picture as text ("0".."5").
 */
public class User {
    private String userid;
    private String username;
    private String nickname;
    private String birthday;
    private Integer sexuality;
    private String avatar;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getSexuality() {
        return sexuality;
    }

    public void setSexuality(Integer sexuality) {
        this.sexuality = sexuality;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
