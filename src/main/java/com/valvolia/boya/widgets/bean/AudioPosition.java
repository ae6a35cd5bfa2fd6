package com.valvolia.boya.widgets.bean;

/**
 * One point of a recording's level curve: its level in dB, its time in ms, and the name of the
 * mark set there ("" when none).
 */
public class AudioPosition {
    private final int db;
    private final long time;
    private String name;

    public AudioPosition(int db, long time, String name) {
        this.db = db;
        this.time = time;
        this.name = name;
    }

    public int getDb() {
        return db;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
