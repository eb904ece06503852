/*
 * Holds five strings, type, imageaddress, htmlladdress, addtime and title, with a plain getter and
 * setter for each and no checks, so any field may be null until it is set.
 */
package com.selmetia.shool.entity;

public class VLiChengModel {
    private String type;
    private String imageaddress;
    /**
     * Spelled htmlladdress with a double l. Its accessors use the same spelling, so any code
     * referring to it must match.
     */
    private String htmlladdress;
    private String addtime;
    private String title;
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getImageaddress() {
        return imageaddress;
    }
    public void setImageaddress(String imageaddress) {
        this.imageaddress = imageaddress;
    }
    public String getHtmlladdress() {
        return htmlladdress;
    }
    public void setHtmlladdress(String htmlladdress) {
        this.htmlladdress = htmlladdress;
    }
    public String getAddtime() {
        return addtime;
    }
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
