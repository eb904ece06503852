/*
 * Response envelope carrying a single VUserModel in data, plus the status fields from BaseResult.
 */
package com.selmetia.shool.entity;

public class ObjectResultOfVUserModel extends BaseResult {
    private VUserModel data;

    public VUserModel getData() {
        return data;
    }

    public void setData(VUserModel data) {
        this.data = data;
    }
}
