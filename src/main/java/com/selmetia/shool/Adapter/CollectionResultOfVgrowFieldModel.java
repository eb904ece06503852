/*
 * Extends BaseResult with a list of VgrowFieldModel items; datas stays null until setDatas is
 * called.
 */
package com.selmetia.shool.Adapter;

import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.entity.VgrowFieldModel;

import java.util.List;

public class CollectionResultOfVgrowFieldModel extends BaseResult{

    private List<VgrowFieldModel> datas;

    public List<VgrowFieldModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VgrowFieldModel> datas) {
        this.datas = datas;
    }
}
