/*
 * Response envelope pairing BaseResult's status fields with a datas list of VoutinNoticeModel; the
 * list stays null until set.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVoutinNoticeModel extends BaseResult {
    private List<VoutinNoticeModel> datas;

    public List<VoutinNoticeModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VoutinNoticeModel> datas) {
        this.datas = datas;
    }
}
