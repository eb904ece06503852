/*
 * Response envelope carrying a single VstudentContactModel in data, together with the status
 * fields inherited from BaseResult.
 */
package com.selmetia.shool.entity;

public class ObjectResultOfVstudentContactModel extends BaseResult {
    private VstudentContactModel data;

    public VstudentContactModel getData() {
        return data;
    }

    public void setData(VstudentContactModel data) {
        this.data = data;
    }
}
