/*
 * Response envelope carrying a single VNoticeModel in data, plus the status fields from
 * BaseResult.
 */
package com.selmetia.shool.entity;

public class ObjectResultOfVNoticeModel extends BaseResult {
    private VNoticeModel data;

    public VNoticeModel getData() {
        return data;
    }

    public void setData(VNoticeModel data) {
        this.data = data;
    }
}
