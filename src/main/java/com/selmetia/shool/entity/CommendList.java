/*
 * Read-only wrapper around a list of DataBean rows, each holding content, ctime, bRead and id
 * strings.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CommendList {
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        private String content;
        private String ctime;
        private String bRead;
        private String id;
        public String getContent() {
            return content;
        }
        public String getCtime() {
            return ctime;
        }
        /**
         * The getter for the field bRead is spelled getBRead.
         */
        public String getBRead() {
            return bRead;
        }
        public String getId() {
            return id;
        }
    }
}
