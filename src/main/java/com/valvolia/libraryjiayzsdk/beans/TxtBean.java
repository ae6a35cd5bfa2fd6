/*
 * Serializable record for a text item. It holds company, app name, title, second title, details
 * and picture URL, a type, a date and a size. It also holds display settings such as text colour,
 * size and speed, background style, position, a second background colour value, background height
 * and angle, plus an extra string and a selection flag. The single constructor sets everything
 * except the selection flag, which starts false; setters change fields afterwards and toString
 * prints them all. Values are stored as given, with no range checks.
 */
package com.valvolia.libraryjiayzsdk.beans;

import java.io.Serializable;

public class TxtBean implements Serializable {
    private String company;
    private String appname;
    /**
     * Read and written as title through getTitle and setTitle; sectitile is handled the same way
     * through getSectitle and setSectitle.
     */
    private String titile;
    private String sectitile;
    private String detiles;
    private String picurl;
    private int type;
    private long date;
    private int size;
    private int txtcolor;
    private int bgcolor;
    private int txtsize;
    private int txtspeed;
    private String other;
    private int bgstyle;
    private int position;
    /**
     * Separate from bgcolor and never linked to it; toString labels this one bgalpha.
     */
    private int bg_color;
    private int bghight;
    private int angle;
    /**
     * Selection flag; no constructor argument sets it, so it stays false until setChiose runs.
     */
    private boolean chiose;

    /**
     * Positional order differs from declaration order: other is the last argument, although the
     * field sits between txtspeed and bgstyle. A caller can swap any of the nine int arguments
     * from txtcolor to angle without a compile error. There is no no-arg constructor, so every
     * instance needs all nineteen values.
     */
    public TxtBean(String company, String appname, String titile, String sectitile, String detiles, String picurl, int type, long date, int size, int txtcolor, int bgcolor, int txtsize, int txtspeed, int bgstyle, int position, int bg_color, int bghight, int angle, String other) {
        this.company = company;
        this.appname = appname;
        this.titile = titile;
        this.sectitile = sectitile;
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
        return titile;
    }

    public void setTitle(String title) {
        this.titile = title;
    }

    public String getSectitle() {
        return sectitile;
    }

    public void setSectitle(String sectitle) {
        this.sectitile = sectitle;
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

    /**
     * The date is a long stored as passed; this class does not format or interpret it.
     */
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

    /**
     * This boolean getter uses the is prefix, unlike AudioBean's getisChiose.
     */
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
     * Prints all twenty fields, with other placed between txtspeed and bgstyle as declared, not at
     * its constructor position.
     */
    @Override
    public String toString() {
        return "TxtBean{" +
                "company='" + company + '\'' +
                ", appname='" + appname + '\'' +
                ", titile='" + titile + '\'' +
                ", sectitile='" + sectitile + '\'' +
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
