/*
 * One row of the list that ChatListFragment parses with fastjson: six strings with plain getters
 * and setters. When a row is tapped, that fragment passes teacherid, phone and name on to
 * ChattingActivity, so renaming those properties changes both what is parsed and what that screen
 * receives. num is text, not a number.
 */
package com.selmetia.shool.entity;

public class VcomXiaoXiLieBiaoModel {
    private String teacherid;
    private String name;
    private String phone;
    private String detail;
    private String addtime;
    private String num;
    public String getTeacherid() {
        return teacherid;
    }
    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getDetail() {
        return detail;
    }
    public void setDetail(String detail) {
        this.detail = detail;
    }
    public String getAddtime() {
        return addtime;
    }
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
    public String getNum() {
        return num;
    }
    public void setNum(String num) {
        this.num = num;
    }
}
