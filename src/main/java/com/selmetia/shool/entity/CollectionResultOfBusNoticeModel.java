/*
 * Response envelope whose datas field holds a list of BusNotice, next to the status fields from
 * BaseResult.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfBusNoticeModel extends BaseResult {
    private List<BusNotice> datas;

    public List<BusNotice> getDatas() {
        return datas;
    }

    public void setDatas(List<BusNotice> datas) {
        this.datas = datas;
    }
}
