/*
 * Response envelope whose datas list holds VscoreModelNew entries, not VscoreModel as the class
 * name suggests, plus status fields.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVscoreModel extends BaseResult {
    private List<VscoreModelNew> datas;

    public List<VscoreModelNew> getDatas() {
        return datas;
    }

    public void setDatas(List<VscoreModelNew> datas) {
        this.datas = datas;
    }
}
