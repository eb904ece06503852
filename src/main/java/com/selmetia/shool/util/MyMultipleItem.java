/*
 * Pairs a VNoticeModel with the item type the home list adapter reads through getItemType to pick
 * a row layout.
 */
package com.selmetia.shool.util;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selmetia.shool.entity.VNoticeModel;

/**
 * 首页列表的条目: 1 通知, 2 趣事 (带缩略图), 3 活动
 */
public class MyMultipleItem implements MultiItemEntity {
    private int itemType;
    private VNoticeModel data;

    public MyMultipleItem(int itemType, VNoticeModel data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public VNoticeModel getData() {
        return data;
    }
}
