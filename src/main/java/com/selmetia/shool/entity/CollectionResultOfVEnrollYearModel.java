/*
 * Response envelope whose datas list holds VEnrollYearModel entries alongside the inherited code
 * and message fields.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVEnrollYearModel extends BaseResult {
    private List<VEnrollYearModel> datas;

    public List<VEnrollYearModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VEnrollYearModel> datas) {
        this.datas = datas;
    }
}
