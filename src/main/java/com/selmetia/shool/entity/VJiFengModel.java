/*
 * Carries three strings, addtime, number and type, through plain getters and setters. number is
 * text, so a caller must parse it before doing arithmetic with it.
 */
package com.selmetia.shool.entity;

public class VJiFengModel {
    private String addtime;
    private String number;
    private String type;
    public String getAddtime() {
        return addtime;
    }
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
    public String getNumber() {
        return number;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
}
