/*
 * Holds seven string fields, id, type, title, addtime, detail, imgPath and thumbnail, each behind
 * a plain getter and setter. It implements Serializable and every field is a String, so the whole
 * object can travel as one value, for example as a Serializable Intent extra.
 */
package com.selmetia.shool.entity;

import java.io.Serializable;

public class VNoticeModel implements Serializable {
    private String id;
    private String type;
    private String title;
    /**
     * A plain string that nothing here parses, so sorting by it compares text rather than times.
     */
    private String addtime;
    private String detail;
    private String imgPath;
    private String thumbnail;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getAddtime() {
        return addtime;
    }
    public void setAddtime(String addtime) {
        this.addtime = addtime;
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
    public String getThumbnail() {
        return thumbnail;
    }
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
