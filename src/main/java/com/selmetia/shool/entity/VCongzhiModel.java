/*
 * Mutable record of five strings, id, type, moneynumber, miaoshu and videocallnumber, plus one
 * double, zhekou.
 */
package com.selmetia.shool.entity;

public class VCongzhiModel {
    private String id;
    private String type;
    private String moneynumber;
    private String miaoshu;
    private String videocallnumber;
    /**
     * Unlike the strings, zhekou starts at 1.0 rather than null or 0, so an object whose setter
     * never runs reports 1.0, and multiplying by it leaves a value unchanged.
     */
    private double zhekou = 1.0;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getMoneynumber() {
        return moneynumber;
    }
    public void setMoneynumber(String moneynumber) {
        // moneynumber is text, so turning it into a number needs a parse.
        this.moneynumber = moneynumber;
    }
    public String getMiaoshu() {
        return miaoshu;
    }
    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }
    public String getVideocallnumber() {
        return videocallnumber;
    }
    public void setVideocallnumber(String videocallnumber) {
        this.videocallnumber = videocallnumber;
    }
    public double getZhekou() {
        return zhekou;
    }
    public void setZhekou(double zhekou) {
        this.zhekou = zhekou;
    }
}
