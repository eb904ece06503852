/*
 * Holds seven strings, id, title, bRead, addtime, tName, detail and imgPath, each with a getter
 * and setter, and implements Serializable. The accessors for tName are spelled gettName and
 * settName, while those for bRead are getBRead and setBRead, so callers must use these exact
 * names.
 */
package com.selmetia.shool.entity;

import java.io.Serializable;

public class VhomeWorkModel implements Serializable {
    private String id;
    private String title;
    /**
     * A string, so a read state is compared with equals rather than tested as a boolean.
     */
    private String bRead;
    private String addtime;
    private String tName;
    private String detail;
    private String imgPath;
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
    public String getAddtime() {
        return addtime;
    }
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
    public String gettName() {
        return tName;
    }
    public void settName(String tName) {
        this.tName = tName;
    }
    public String getDetail() {
        return detail;
    }
    public void setDetail(String detail) {
        this.detail = detail;
    }
    public String getImgPath() {
        return imgPath;
    }
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
