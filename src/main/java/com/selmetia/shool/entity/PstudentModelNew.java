/*
 * Mutable record of nine strings, among them several ids, a birthday, sex, sname, sno and cardno,
 * plus a list of JiaZhang contact records. Every field starts null and changes only through its
 * setter, with no checks on the values.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class PstudentModelNew {
    private String id;
    /**
     * The birthday is a plain string in whatever format the caller stores.
     */
    private String birthday;
    private String classId;
    private String schoolid;
    private String sex;
    private String stype;
    private String sname;
    private String sno;
    private String cardno;
    /**
     * The setter keeps the caller's list object and the getter hands back that same object, so a
     * change through either reference shows in both.
     */
    private List<JiaZhang> jiazhang;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getBirthday() {
        return birthday;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    public String getClassId() {
        return classId;
    }
    public void setClassId(String classId) {
        this.classId = classId;
    }
    public String getSchoolid() {
        return schoolid;
    }
    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }
    public String getSex() {
        return sex;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public String getStype() {
        return stype;
    }
    public void setStype(String stype) {
        this.stype = stype;
    }
    public String getSname() {
        return sname;
    }
    public void setSname(String sname) {
        this.sname = sname;
    }
    public String getSno() {
        return sno;
    }
    public void setSno(String sno) {
        this.sno = sno;
    }
    public String getCardno() {
        return cardno;
    }
    public void setCardno(String cardno) {
        this.cardno = cardno;
    }
    public List<JiaZhang> getJiazhang() {
        return jiazhang;
    }
    public void setJiazhang(List<JiaZhang> jiazhang) {
        this.jiazhang = jiazhang;
    }
}
