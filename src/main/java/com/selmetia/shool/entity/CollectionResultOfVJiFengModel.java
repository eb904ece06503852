/*
 * Response envelope pairing BaseResult's status fields with a datas list of VJiFengModel; the list
 * stays null until set.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVJiFengModel extends BaseResult {
    private List<VJiFengModel> datas;

    public List<VJiFengModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VJiFengModel> datas) {
        this.datas = datas;
    }
}
