/*
 * Serializable record whose values are mostly strings, plus an int flag and a list of JiaZhang.
 * VUserModel and VweiduModel each hold a list of these. Every field has a plain getter and setter;
 * only parentsNew starts with a value, and all the others start as null or 0.
 */
package com.selmetia.shool.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VStudentModel implements Serializable {
    private String id;
    private String sid;
    private String classId;
    private String sname;
    private String sex;
    private String stype;
    private String sno;
    private String cardno;
    private String birthday;
    private String schoolname;
    private String enrollYear;
    private String gclassname;
    /**
     * Held as a string, so a count must be parsed before arithmetic or a comparison with zero:
     * Integer.parseInt("3") gives 3. Null or empty text has to be handled first.
     */
    private String notreadcount;
    /**
     * A primitive int, so it reads 0 until set and can never be null, unlike the string fields.
     */
    private int flag;
    /**
     * Starts as an empty ArrayList, so getParentsNew does not return null unless
     * setParentsNew(null) was called. Serializing this object also serializes each JiaZhang in the
     * list, and that throws NotSerializableException if JiaZhang is not Serializable.
     */
    private List<JiaZhang> parentsNew = new ArrayList<>();
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getSid() {
        return sid;
    }
    public void setSid(String sid) {
        this.sid = sid;
    }
    public String getClassId() {
        return classId;
    }
    public void setClassId(String classId) {
        this.classId = classId;
    }
    public String getSname() {
        return sname;
    }
    public void setSname(String sname) {
        this.sname = sname;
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
    public String getBirthday() {
        return birthday;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    public String getSchoolname() {
        return schoolname;
    }
    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }
    public String getEnrollYear() {
        return enrollYear;
    }
    public void setEnrollYear(String enrollYear) {
        this.enrollYear = enrollYear;
    }
    public String getGclassname() {
        return gclassname;
    }
    public void setGclassname(String gclassname) {
        this.gclassname = gclassname;
    }
    public String getNotreadcount() {
        return notreadcount;
    }
    public void setNotreadcount(String notreadcount) {
        this.notreadcount = notreadcount;
    }
    public int getFlag() {
        return flag;
    }
    public void setFlag(int flag) {
        this.flag = flag;
    }
    /**
     * Returns the stored list itself, so adding to or removing from it changes this object.
     */
    public List<JiaZhang> getParentsNew() {
        return parentsNew;
    }
    /**
     * Replaces the reference with the caller's list as given, without copying it.
     */
    public void setParentsNew(List<JiaZhang> parentsNew) {
        this.parentsNew = parentsNew;
    }
}
