/*
 * Response envelope whose datas field holds a list of VhomeWorkModel, next to the status fields
 * from BaseResult.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVhomeWorkModel extends BaseResult {
    private List<VhomeWorkModel> datas;

    public List<VhomeWorkModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VhomeWorkModel> datas) {
        this.datas = datas;
    }
}
