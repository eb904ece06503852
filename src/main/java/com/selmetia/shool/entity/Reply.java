/*
 * Read-only wrapper around a list of DataBean rows, each a pair of rType and reply strings.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class Reply {
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        private String rType;
        private String reply;
        /**
         * The getter for rType is spelled getRType.
         */
        public String getRType() {
            return rType;
        }
        public String getReply() {
            return reply;
        }
    }
}
