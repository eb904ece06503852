/*
 * Response envelope carrying a list of VCardModel in datas, plus the status fields from
 * BaseResult.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVCardModel extends BaseResult {
    private List<VCardModel> datas;

    public List<VCardModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VCardModel> datas) {
        this.datas = datas;
    }
}
