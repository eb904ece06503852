/*
 * Read-only pair of strings, a teacher name and a comment, both starting null.
 */
package com.selmetia.shool.entity;

public class CommendDetail {
    private String teacherName;
    private String comment;
    public String getTeacherName() {
        return teacherName;
    }
    public String getComment() {
        return comment;
    }
}
