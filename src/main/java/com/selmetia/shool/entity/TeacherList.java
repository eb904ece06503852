/*
 * Read-only wrapper around a list of DataBean rows, each pairing a teacher name and id with a
 * student name and id.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class TeacherList {
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        private String teacherName;
        private String studentName;
        /**
         * The ids are strings, so compare them with equals, not ==.
         */
        private String teacherId;
        private String studentId;
        public String getTeacherName() {
            return teacherName;
        }
        public String getStudentName() {
            return studentName;
        }
        public String getTeacherId() {
            return teacherId;
        }
        public String getStudentId() {
            return studentId;
        }
    }
}
