/*
 * Response envelope pairing BaseResult's status fields with a datas list of VteacherTXLModel; the
 * list stays null until set.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVteacherTXLModel extends BaseResult {
    private List<VteacherTXLModel> datas;

    public List<VteacherTXLModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VteacherTXLModel> datas) {
        this.datas = datas;
    }
}
