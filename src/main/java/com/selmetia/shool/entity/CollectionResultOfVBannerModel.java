/*
 * Response envelope whose datas list holds VBannerModel entries alongside the inherited code and
 * message fields.
 */
package com.selmetia.shool.entity;

import java.util.List;

public class CollectionResultOfVBannerModel extends BaseResult {
    private List<VBannerModel> datas;

    public List<VBannerModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VBannerModel> datas) {
        this.datas = datas;
    }
}
