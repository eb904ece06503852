/*
 * Response envelope whose datas list holds VGpsCoordinateModel entries, even though the class name
 * says VGpsModel, plus status fields.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVGpsModel extends BaseResult {
    private List<VGpsCoordinateModel> datas;

    public List<VGpsCoordinateModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VGpsCoordinateModel> datas) {
        this.datas = datas;
    }
}
