/*
 * Response envelope carrying a list of VschoolModel in datas, together with the status fields
 * inherited from BaseResult.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVschoolModel extends BaseResult {
    private List<VschoolModel> datas;

    public List<VschoolModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VschoolModel> datas) {
        this.datas = datas;
    }
}
