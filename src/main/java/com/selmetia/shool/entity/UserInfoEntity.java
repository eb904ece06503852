/*
 * Read-only wrapper around a list of DataBean rows, each giving sname, a class name and a teacher
 * name.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class UserInfoEntity {
    /**
     * Null until filled; the class has no setter.
     */
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        private String sname;
        private String className;
        private String teacherName;
        public String getSname() {
            return sname;
        }
        public String getClassName() {
            return className;
        }
        public String getTeacherName() {
            return teacherName;
        }
    }
}
