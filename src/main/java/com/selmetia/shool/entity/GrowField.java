/*
 * Read-only wrapper around a list of DataBean rows. Each row holds title, addTime, readNum,
 * thumbnail, isRead and id, all strings that start null.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class GrowField {
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        private String title;
        private String addTime;
        /**
         * Counts and flags are strings here too, not numbers or booleans, and need parsing before
         * use as such.
         */
        private String readNum;
        private String thumbnail;
        private String isRead;
        private String id;
        public String getTitle() {
            return title;
        }
        public String getAddTime() {
            return addTime;
        }
        public String getReadNum() {
            return readNum;
        }
        public String getThumbnail() {
            return thumbnail;
        }
        public String getIsRead() {
            return isRead;
        }
        public String getId() {
            return id;
        }
    }
}
