/*
 * Response envelope pairing BaseResult's status fields with a datas list of VQinZiGuanXiModel; the
 * list stays null until set.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVQinZiGuanXiModel extends BaseResult {
    private List<VQinZiGuanXiModel> datas;

    public List<VQinZiGuanXiModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VQinZiGuanXiModel> datas) {
        this.datas = datas;
    }
}
