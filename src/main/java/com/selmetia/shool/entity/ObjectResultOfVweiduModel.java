/*
 * Response envelope holding one VweiduModel in data beside the inherited code and message fields.
 */
package com.selmetia.shool.entity;

public class ObjectResultOfVweiduModel extends BaseResult {
    private VweiduModel data;

    public VweiduModel getData() {
        return data;
    }

    public void setData(VweiduModel data) {
        this.data = data;
    }
}
