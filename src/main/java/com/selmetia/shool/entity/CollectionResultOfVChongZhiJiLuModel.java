/*
 * Response envelope whose datas field holds a list of VChongZhiJiLuModel, next to the inherited
 * status fields from BaseResult.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVChongZhiJiLuModel extends BaseResult {
    private List<VChongZhiJiLuModel> datas;

    public List<VChongZhiJiLuModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VChongZhiJiLuModel> datas) {
        this.datas = datas;
    }
}
