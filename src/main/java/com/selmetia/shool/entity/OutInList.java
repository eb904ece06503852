/*
 * Read-only wrapper around a list of DataBean rows, each with a title, a bRead string and an id.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class OutInList {
    /**
     * Null, not empty, until filled.
     */
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        private String title;
        private String bRead;
        private String id;
        public String getTitle() {
            return title;
        }
        public String getBRead() {
            return bRead;
        }
        public String getId() {
            return id;
        }
    }
}
