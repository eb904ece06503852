/*
 * Read-only wrapper whose data list holds DataBean rows of title, addTime and detail strings.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class GrowFieldDetail {
    /**
     * Stays null until filled, since the class has no setter.
     */
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        private String title;
        private String addTime;
        private String detail;
        public String getTitle() {
            return title;
        }
        public String getAddTime() {
            return addTime;
        }
        public String getDetail() {
            return detail;
        }
    }
}
