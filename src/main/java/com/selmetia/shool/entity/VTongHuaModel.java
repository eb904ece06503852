/*
 * Holds two strings, startTime and s, each with a plain getter and setter. Nothing here parses
 * startTime.
 */
package com.selmetia.shool.entity;

public class VTongHuaModel {
    private String startTime;
    private String s;
    public String getStartTime() {
        return startTime;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getS() {
        return s;
    }
    public void setS(String s) {
        this.s = s;
    }
}
