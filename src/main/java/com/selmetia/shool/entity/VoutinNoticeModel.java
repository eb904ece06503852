/*
 * Holds nine strings, leaveId, detail, pconfirm, ntype, addTime, title, schoolname, enrollYear and
 * name, each with a plain getter and setter and no checks. Unlike VNoticeModel it does not
 * implement Serializable, so an instance cannot be put into an Intent as a Serializable extra.
 */
package com.selmetia.shool.entity;

public class VoutinNoticeModel {
    private String leaveId;
    private String detail;
    /**
     * Kept as text, so any state it carries must be compared with equals, and null means it was
     * never set.
     */
    private String pconfirm;
    /**
     * A string value compared with equals, not ==. No set of allowed values is enforced here.
     */
    private String ntype;
    private String addTime;
    private String title;
    private String schoolname;
    private String enrollYear;
    private String name;
    public String getLeaveId() {
        return leaveId;
    }
    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }
    public String getDetail() {
        return detail;
    }
    public void setDetail(String detail) {
        this.detail = detail;
    }
    public String getPconfirm() {
        return pconfirm;
    }
    public void setPconfirm(String pconfirm) {
        this.pconfirm = pconfirm;
    }
    public String getNtype() {
        return ntype;
    }
    public void setNtype(String ntype) {
        this.ntype = ntype;
    }
    public String getAddTime() {
        return addTime;
    }
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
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
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
}
