/*
 * Read-only wrapper around a list of DataBean rows, each with a student name, course name, score,
 * publish date, read flag and comment.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class ScoreList {
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        private String studentName;
        private String courseName;
        /**
         * The score is a string, so callers parse it before comparing or averaging, and a
         * non-numeric value fails at that parse.
         */
        private String score;
        private String publishDate;
        private String isRead;
        private String comment;
        public String getStudentName() {
            return studentName;
        }
        public String getCourseName() {
            return courseName;
        }
        public String getScore() {
            return score;
        }
        public String getPublishDate() {
            return publishDate;
        }
        public String getIsRead() {
            return isRead;
        }
        public String getComment() {
            return comment;
        }
    }
}
