/*
 * Holds addtime, type, detail and stype as strings with plain getters and setters. type and stype
 * are separate values, and as strings they are compared with equals, not ==.
 */
package com.selmetia.shool.entity;

public class XiaoxiModel {
    private String addtime;
    private String type;
    private String detail;
    private String stype;
    public String getAddtime() {
        return addtime;
    }
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getDetail() {
        return detail;
    }
    public void setDetail(String detail) {
        this.detail = detail;
    }
    public String getStype() {
        return stype;
    }
    public void setStype(String stype) {
        this.stype = stype;
    }
}
