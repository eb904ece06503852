/*
 * Response envelope whose datas field holds a list of VscommentModel, next to the status fields
 * from BaseResult.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVscommentModel extends BaseResult {
    private List<VscommentModel> datas;

    public List<VscommentModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VscommentModel> datas) {
        this.datas = datas;
    }
}
