/*
 * Read-only wrapper around a list of DataBean rows, each with two phone strings, a school name and
 * a mail string.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class HeadMailEntity {
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        /**
         * Phone values are strings, so leading zeros and separators stay exactly as given.
         */
        private String headphone;
        private String schoolphone;
        private String schoolName;
        private String headmail;
        public String getHeadphone() {
            return headphone;
        }
        public String getSchoolphone() {
            return schoolphone;
        }
        public String getSchoolName() {
            return schoolName;
        }
        public String getHeadmail() {
            return headmail;
        }
    }
}
