/*
 * Read-only holder of title, addTime and detail strings that start null; it has no setters.
 */
package com.selmetia.shool.entity;

public class NoticeInfo {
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
