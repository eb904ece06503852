/*
 * Response envelope whose datas list holds VTongHuaModel entries alongside the inherited code and
 * message fields.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVTongHuaModel extends BaseResult {
    private List<VTongHuaModel> datas;

    public List<VTongHuaModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VTongHuaModel> datas) {
        this.datas = datas;
    }
}
