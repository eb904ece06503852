/*
 * Response envelope pairing BaseResult's status fields with a datas list of BusValidate; the list
 * stays null until set.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfBusValidateModel extends BaseResult {
    private List<BusValidate> datas;

    public List<BusValidate> getDatas() {
        return datas;
    }

    public void setDatas(List<BusValidate> datas) {
        this.datas = datas;
    }
}
