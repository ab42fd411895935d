/*
 * Holds a file path, an int second value and a played flag, all changed through setters; played
 * starts false.
 */
package com.zalnetro.cf.model;

public class Record {
    private String path;
    private int second;
    private boolean played;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }
}
