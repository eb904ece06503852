/*
 * Holds name, ctime and comment as strings with plain getters and setters. ctime is kept as text,
 * so ordering by it compares characters, not times.
 */
package com.selmetia.shool.entity;

public class VscommentModel {
    private String name;
    private String ctime;
    private String comment;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getCtime() {
        return ctime;
    }
    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
    public String getComment() {
        return comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
}
