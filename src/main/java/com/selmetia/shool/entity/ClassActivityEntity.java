/*
 * Read-only wrapper around a list of DataBean rows, each with title, addTime, isRead and id.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class ClassActivityEntity {
    /**
     * There is no setter or default, so this is null rather than empty until filled, and readers
     * check it before iterating.
     */
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        private String title;
        private String addTime;
        /**
         * isRead is a string, not a boolean.
         */
        private String isRead;
        private String id;
        public String getTitle() {
            return title;
        }
        public String getAddTime() {
            return addTime;
        }
        public String getIsRead() {
            return isRead;
        }
        public String getId() {
            return id;
        }
    }
}
