/*
 * Holds an id, a name and an enrollYear, all strings, each with a plain getter and setter and no
 * checks, so any of them may be null until set.
 */
package com.selmetia.shool.entity;

public class VGclassModel {
    private String id;
    private String name;
    private String enrollYear;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getEnrollYear() {
        return enrollYear;
    }
    public void setEnrollYear(String enrollYear) {
        this.enrollYear = enrollYear;
    }
}
