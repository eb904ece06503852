/*
 * Read-only wrapper around a list of DataBean rows, each holding only an img string.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class MainBanner {
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        private String img;
        public String getImg() {
            return img;
        }
    }
}
