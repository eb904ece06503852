/*
 * Read-only holder of a single title string.
 */
package com.selmetia.shool.entity;

public class OutInInfo {
    private String title;
    public String getTitle() {
        return title;
    }
}
