/*
 * Response envelope carrying a list of VcomXiaoXiLieBiaoModel in datas, together with the status
 * fields inherited from BaseResult.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVcomXiaoXiLieBiaoModel extends BaseResult {
    private List<VcomXiaoXiLieBiaoModel> datas;

    public List<VcomXiaoXiLieBiaoModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VcomXiaoXiLieBiaoModel> datas) {
        this.datas = datas;
    }
}
