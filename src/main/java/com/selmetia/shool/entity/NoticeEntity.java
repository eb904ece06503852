/*
 * Read-only pair of strings, a type and an id.
 */
package com.selmetia.shool.entity;

public class NoticeEntity {
    private String type;
    private String id;
    public String getType() {
        return type;
    }
    public String getId() {
        return id;
    }
}
