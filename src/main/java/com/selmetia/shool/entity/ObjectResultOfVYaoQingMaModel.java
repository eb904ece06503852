/*
 * Response envelope holding one VYaoQingMaModel in data beside the inherited code and message
 * fields; data stays null until set.
 */
package com.selmetia.shool.entity;

public class ObjectResultOfVYaoQingMaModel extends BaseResult {
    private VYaoQingMaModel data;

    public VYaoQingMaModel getData() {
        return data;
    }

    public void setData(VYaoQingMaModel data) {
        this.data = data;
    }
}
