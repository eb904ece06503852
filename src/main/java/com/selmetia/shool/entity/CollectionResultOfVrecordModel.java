/*
 * Response envelope whose datas list holds VrecordModel entries alongside the inherited code and
 * message fields.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVrecordModel extends BaseResult {
    private List<VrecordModel> datas;

    public List<VrecordModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VrecordModel> datas) {
        this.datas = datas;
    }
}
