/*
 * Pairs a VLiChengModel with the item type that a multi-type adapter reads through getItemType to
 * choose the row layout.
 */
package com.selmetia.shool.util;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selmetia.shool.entity.VLiChengModel;

/**
 * 成长历程的条目: 1 有图片, 2 无图片
 */
public class GrowMultipleItem implements MultiItemEntity {
    private int itemType;
    private VLiChengModel data;

    public GrowMultipleItem(int itemType, VLiChengModel data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public VLiChengModel getData() {
        return data;
    }
}
