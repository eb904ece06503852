/*
 * Response envelope holding one VheadmailboxModel in data beside the inherited code and message
 * fields; data stays null until set.
 */
package com.selmetia.shool.entity;

public class ObjectResultOfVheadmailboxModel extends BaseResult {
    private VheadmailboxModel data;

    public VheadmailboxModel getData() {
        return data;
    }

    public void setData(VheadmailboxModel data) {
        this.data = data;
    }
}
