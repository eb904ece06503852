/*
 * Response envelope carrying a list of VGclassModel in datas, together with the status fields
 * inherited from BaseResult.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVGclassModel extends BaseResult {
    private List<VGclassModel> datas;

    public List<VGclassModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VGclassModel> datas) {
        this.datas = datas;
    }
}
