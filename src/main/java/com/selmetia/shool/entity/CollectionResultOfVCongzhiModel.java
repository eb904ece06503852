/*
 * Response envelope pairing BaseResult's status fields with a datas list of VCongzhiModel; the
 * list stays null until set.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVCongzhiModel extends BaseResult {
    private List<VCongzhiModel> datas;

    public List<VCongzhiModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VCongzhiModel> datas) {
        this.datas = datas;
    }
}
