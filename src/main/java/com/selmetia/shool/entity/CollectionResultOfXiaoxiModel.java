/*
 * Response envelope carrying a list of XiaoxiModel in datas, together with the status fields from
 * BaseResult.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfXiaoxiModel extends BaseResult {
    private List<XiaoxiModel> datas;

    public List<XiaoxiModel> getDatas() {
        return datas;
    }

    public void setDatas(List<XiaoxiModel> datas) {
        this.datas = datas;
    }
}
