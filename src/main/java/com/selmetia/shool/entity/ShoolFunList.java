/*
 * Read-only wrapper around a list of DataBean rows, each with title, addTime, thumbnail, isRead
 * and id strings.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class ShoolFunList {
    /**
     * Null, not empty, until filled, so check it before iterating.
     */
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        private String title;
        private String addTime;
        private String thumbnail;
        private String isRead;
        private String id;
        public String getTitle() {
            return title;
        }
        public String getAddTime() {
            return addTime;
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
