/*
 * Holds schoolid, schoolname, classId and classname as strings, each with a plain getter and
 * setter, and implements Serializable. The ids are text, so compare them with equals, and parse
 * them only where a number is needed.
 */
package com.selmetia.shool.entity;

import java.io.Serializable;

public class VYaoQingMaModel implements Serializable {
    private String schoolid;
    private String schoolname;
    private String classId;
    private String classname;
    public String getSchoolid() {
        return schoolid;
    }
    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }
    public String getSchoolname() {
        return schoolname;
    }
    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }
    public String getClassId() {
        return classId;
    }
    public void setClassId(String classId) {
        this.classId = classId;
    }
    public String getClassname() {
        return classname;
    }
    public void setClassname(String classname) {
        this.classname = classname;
    }
}
