/*
 * Response envelope holding one VStudentModel in data beside the inherited code and message
 * fields.
 */
package com.selmetia.shool.entity;

public class ObjectResultOfVStudentModel extends BaseResult {
    private VStudentModel data;

    public VStudentModel getData() {
        return data;
    }

    public void setData(VStudentModel data) {
        this.data = data;
    }
}
