/*
 * Read-only holder of title, addTime, detail and imgPath strings, all null until filled.
 */
package com.selmetia.shool.entity;

public class ShoolFunInfo {
    private String title;
    private String addTime;
    private String detail;
    private String imgPath;
    public String getTitle() {
        return title;
    }
    public String getAddTime() {
        return addTime;
    }
    public String getDetail() {
        return detail;
    }
    public String getImgPath() {
        return imgPath;
    }
}
