/*
 * Holds six strings, id, title, bRead, readNum, addTime and thumbnail, each with a plain getter
 * and setter, and implements Serializable. bRead and readNum are text, so a flag or count must be
 * compared with equals or parsed before any logic uses it.
 */
package com.selmetia.shool.entity;

import java.io.Serializable;

public class VgrowFieldModel implements Serializable {
    private String id;
    private String title;
    private String bRead;
    private String readNum;
    private String addTime;
    private String thumbnail;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getBRead() {
        return bRead;
    }
    public void setBRead(String bRead) {
        this.bRead = bRead;
    }
    public String getReadNum() {
        return readNum;
    }
    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }
    public String getAddTime() {
        return addTime;
    }
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
    public String getThumbnail() {
        return thumbnail;
    }
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
