/*
 * Read-only wrapper around a list of DataBean rows holding detail, an unread count and id.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CommunicateList {
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        private String detail;
        /**
         * The count is kept as a string, so callers parse it before any arithmetic.
         */
        private String unreadNum;
        private String id;
        public String getDetail() {
            return detail;
        }
        public String getUnreadNum() {
            return unreadNum;
        }
        public String getId() {
            return id;
        }
    }
}
