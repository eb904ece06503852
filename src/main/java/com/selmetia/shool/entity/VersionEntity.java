/*
 * Holds a list of DataBean entries and an Integer res. Only getters exist, so this class offers no
 * way to set values in code.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class VersionEntity {
    private List<DataBean> data;
    /**
     * An Integer rather than an int, so it may be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer res;
    public List<DataBean> getData() {
        return data;
    }
    public Integer getRes() {
        return res;
    }
    public static class DataBean {
        private String link;
        private String state;
        private String Verson_Code;
        public String getLink() {
            return link;
        }
        public String getState() {
            return state;
        }
        public String getVerson_Code() {
            return Verson_Code;
        }
    }
}
