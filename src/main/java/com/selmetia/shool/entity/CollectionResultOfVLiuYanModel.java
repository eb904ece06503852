/*
 * Response envelope carrying a list of VLiuYanModel in datas, together with the status fields
 * inherited from BaseResult.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVLiuYanModel extends BaseResult {
    private List<VLiuYanModel> datas;

    public List<VLiuYanModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VLiuYanModel> datas) {
        this.datas = datas;
    }
}
