/*
 * Holds one saved text entry: the company and app that own it, its text fields, and integer
 * display settings for color, size, speed, style, position, height and angle. BaseDBUtils builds
 * these from Txtfile rows through the full constructor and writes them back field by field. The
 * title is the value that update, delete and rename use to find rows. Every field except chiose
 * maps to one Txtfile column, and the class is Serializable so a whole bean can go through Java
 * serialization.
 */
package com.valvolia.common.beans;

import java.io.Serializable;

public class TxtBean implements Serializable {
    /**
     * Row key for BaseDBUtils: updateTxtBean, deleteTxtByName and changeTxtTitle all find rows by
     * this value, and every row with a matching title is affected.
     */
    private String title;
    private String sectitle;
    private String detiles;
    private String picurl;
    private int type;
    /**
     * Kept as long and read back with getLong, so values past the int range survive a round trip
     * through the int column.
     */
    private long date;
    private int size;
    private String company;
    private String appname;
    private String other;

    /**
     * Not a constructor argument and not a Txtfile column, so it starts false and is lost whenever
     * beans are saved and reloaded.
     */
    private boolean chiose;

    private int txtcolor;
    private int bgcolor;
    private int txtsize;
    private int txtspeed;
    private int bgstyle;
    private int position;
    /**
     * Separate from bgcolor: the two are written to their own columns, bg_color and bgcolor.
     */
    private int bg_color;
    private int bghight;
    private int angle;

    /**
     * Argument order must match the call in BaseDBUtils.queryAllTxtBean exactly; most settings are
     * plain ints, so swapping two of them still compiles and silently puts values into the wrong
     * fields.
     */
    public TxtBean(String company,String appname,String title, String sectitle, String detiles, String picurl,
                   int type, long date, int size, int txtcolor, int bgcolor, int txtsize,
                   int txtspeed, int bgstyle, int position, int bg_color, int bghight, int angle,
                   String other) {
        this.company = company;
        this.appname = appname;
        this.title = title;
        this.sectitle = sectitle;
        this.detiles = detiles;
        this.picurl = picurl;
        this.type = type;
        this.date = date;
        this.size = size;
        this.txtcolor = txtcolor;
        this.bgcolor = bgcolor;
        this.txtsize = txtsize;
        this.txtspeed = txtspeed;
        this.bgstyle = bgstyle;
        this.position = position;
        this.bg_color = bg_color;
        this.bghight = bghight;
        this.angle = angle;
        this.other = other;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Changes only this object; to rename the stored row, call BaseDBUtils.changeTxtTitle first,
     * because it finds the row by the title the bean still holds.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getSectitle() {
        return sectitle;
    }

    public void setSectitle(String sectitle) {
        this.sectitle = sectitle;
    }

    public String getDetiles() {
        return detiles;
    }

    public void setDetiles(String detiles) {
        this.detiles = detiles;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public boolean isChiose() {
        return chiose;
    }

    public void setChiose(boolean chiose) {
        this.chiose = chiose;
    }

    public int getTxtcolor() {
        return txtcolor;
    }

    public void setTxtcolor(int txtcolor) {
        this.txtcolor = txtcolor;
    }

    public int getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(int bgcolor) {
        this.bgcolor = bgcolor;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getBg_color() {
        return bg_color;
    }

    public void setBg_color(int bg_color) {
        this.bg_color = bg_color;
    }

    public int getBghight() {
        return bghight;
    }

    public void setBghight(int bghight) {
        this.bghight = bghight;
    }

    public int getTxtsize() {
        return txtsize;
    }

    public void setTxtsize(int txtsize) {
        this.txtsize = txtsize;
    }

    public int getTxtspeed() {
        return txtspeed;
    }

    public void setTxtspeed(int txtspeed) {
        this.txtspeed = txtspeed;
    }

    public int getBgstyle() {
        return bgstyle;
    }

    public void setBgstyle(int bgstyle) {
        this.bgstyle = bgstyle;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    /**
     * Labels title as titile, sectitle as sectitile and bg_color as bgalpha, so search logs by
     * these labels rather than by the field names.
     */
    @Override
    public String toString() {
        return "TxtBean{" +
                "company='" + company + '\'' +
                ", appname='" + appname + '\'' +
                ", titile='" + title + '\'' +
                ", sectitile='" + sectitle + '\'' +
                ", detiles='" + detiles + '\'' +
                ", picurl='" + picurl + '\'' +
                ", type=" + type +
                ", date=" + date +
                ", size=" + size +
                ", txtcolor=" + txtcolor +
                ", bgcolor=" + bgcolor +
                ", txtsize=" + txtsize +
                ", txtspeed=" + txtspeed +
                ", other='" + other + '\'' +
                ", bgstyle=" + bgstyle +
                ", position=" + position +
                ", bgalpha=" + bg_color +
                ", bghight=" + bghight +
                ", angle=" + angle +
                ", chiose=" + chiose +
                '}';
    }
}
