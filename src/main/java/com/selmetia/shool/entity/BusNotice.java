/*
 * Mutable holder of three strings, cno, title and bus_num. The underscore in the name carries over
 * into getBus_num and setBus_num.
 */
package com.selmetia.shool.entity;

public class BusNotice {
    private String cno;
    private String title;
    private String bus_num;
    public String getCno() {
        return cno;
    }
    public void setCno(String cno) {
        this.cno = cno;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getBus_num() {
        return bus_num;
    }
    public void setBus_num(String bus_num) {
        this.bus_num = bus_num;
    }
}
