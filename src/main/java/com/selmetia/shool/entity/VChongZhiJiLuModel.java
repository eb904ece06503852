/*
 * Mutable record of seven strings: addTime, timeNumber, isok, typewz, sname, amt and payMethods.
 * Each is null until set, and the setters store values unchecked.
 */
package com.selmetia.shool.entity;

public class VChongZhiJiLuModel {
    private String addTime;
    private String timeNumber;
    /**
     * isok is text, not a boolean, so tests on it compare strings.
     */
    private String isok;
    private String typewz;
    private String sname;
    /**
     * amt is text too; callers parse it before any arithmetic, and an unparsable value fails at
     * that point.
     */
    private String amt;
    private String payMethods;
    public String getAddTime() {
        return addTime;
    }
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
    public String getTimeNumber() {
        return timeNumber;
    }
    public void setTimeNumber(String timeNumber) {
        this.timeNumber = timeNumber;
    }
    public String getIsok() {
        return isok;
    }
    public void setIsok(String isok) {
        this.isok = isok;
    }
    public String getTypewz() {
        return typewz;
    }
    public void setTypewz(String typewz) {
        this.typewz = typewz;
    }
    public String getSname() {
        return sname;
    }
    public void setSname(String sname) {
        this.sname = sname;
    }
    public String getAmt() {
        return amt;
    }
    public void setAmt(String amt) {
        this.amt = amt;
    }
    public String getPayMethods() {
        return payMethods;
    }
    public void setPayMethods(String payMethods) {
        this.payMethods = payMethods;
    }
}
