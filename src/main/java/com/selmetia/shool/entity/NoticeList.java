/*
 * Read-only wrapper around a list of DataBean rows with title, addTime, bRead and id strings.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class NoticeList {
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        private String title;
        private String addTime;
        private String bRead;
        private String id;
        public String getTitle() {
            return title;
        }
        public String getAddTime() {
            return addTime;
        }
        /**
         * The getter is spelled getBRead, and the flag it returns is a string.
         */
        public String getBRead() {
            return bRead;
        }
        public String getId() {
            return id;
        }
    }
}
