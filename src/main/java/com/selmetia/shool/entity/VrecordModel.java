/*
 * Holds id, addtime, isread and path as strings with plain getters and setters. isread is text
 * rather than a boolean, so callers must compare its contents with equals instead of testing it
 * directly.
 */
package com.selmetia.shool.entity;

public class VrecordModel {
    private String id;
    private String addtime;
    private String isread;
    private String path;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getAddtime() {
        return addtime;
    }
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
    public String getIsread() {
        return isread;
    }
    public void setIsread(String isread) {
        this.isread = isread;
    }
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
}
