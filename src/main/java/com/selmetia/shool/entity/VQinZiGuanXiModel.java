/*
 * Holds id, sname, schoolname, enrollYear, gclassname and sex as strings, plus rekelaoshi as a
 * list of strings, each with a plain getter and setter.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class VQinZiGuanXiModel {
    private String id;
    private String sname;
    private String schoolname;
    private String enrollYear;
    private String gclassname;
    private String sex;
    /**
     * Starts as null, unlike parentsNew in VStudentModel, so check it before iterating. The getter
     * returns the stored list itself and the setter keeps the caller's list, so changes made
     * through either reference change this object.
     */
    private List<String> rekelaoshi;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getSname() {
        return sname;
    }
    public void setSname(String sname) {
        this.sname = sname;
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
    public String getSex() {
        return sex;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public List<String> getRekelaoshi() {
        return rekelaoshi;
    }
    public void setRekelaoshi(List<String> rekelaoshi) {
        this.rekelaoshi = rekelaoshi;
    }
}
