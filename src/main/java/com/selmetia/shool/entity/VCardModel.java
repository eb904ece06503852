/*
 * Mutable pair of strings, cno and sname, both null until their setters run.
 */
package com.selmetia.shool.entity;

public class VCardModel {
    private String cno;
    private String sname;
    public String getCno() {
        return cno;
    }
    public void setCno(String cno) {
        this.cno = cno;
    }
    public String getSname() {
        return sname;
    }
    public void setSname(String sname) {
        this.sname = sname;
    }
}
