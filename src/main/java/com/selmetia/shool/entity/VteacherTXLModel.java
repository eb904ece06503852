/*
 * Holds id, name and phone, all strings, with a plain getter and setter for each. None is
 * validated, so any of them may be null until set.
 */
package com.selmetia.shool.entity;

public class VteacherTXLModel {
    private String id;
    private String name;
    private String phone;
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
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
