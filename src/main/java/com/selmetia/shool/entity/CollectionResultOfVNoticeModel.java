/*
 * Response envelope whose datas field holds a list of VNoticeModel; ObjectResultOfVNoticeModel
 * carries a single one instead.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVNoticeModel extends BaseResult {
    private List<VNoticeModel> datas;

    public List<VNoticeModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VNoticeModel> datas) {
        this.datas = datas;
    }
}
