/*
 * Response envelope whose datas list holds VLiChengModel entries alongside the inherited code and
 * message fields.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVLiChengModel extends BaseResult {
    private List<VLiChengModel> datas;

    public List<VLiChengModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VLiChengModel> datas) {
        this.datas = datas;
    }
}
