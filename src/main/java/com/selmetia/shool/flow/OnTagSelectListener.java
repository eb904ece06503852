package com.selmetia.shool.flow;

import java.util.List;

public interface OnTagSelectListener {
    /**
     * Called after a tap changed the selection; selectedList holds the selected positions in order.
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
