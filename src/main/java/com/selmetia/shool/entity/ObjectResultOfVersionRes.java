/*
 * Response envelope carrying a single VersionRes in data, plus the status fields from BaseResult.
 */
package com.selmetia.shool.entity;

public class ObjectResultOfVersionRes extends BaseResult {
    private VersionRes data;
    public VersionRes getData() {
        return data;
    }
    public void setData(VersionRes data) {
        this.data = data;
    }
}
