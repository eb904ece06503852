/*
 * Activity that only supplies its layout; init is empty, so the screen shows the layout exactly as
 * inflated.
 */
package com.selmetia.shool.newactivity;

import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;

public class AddChildInfoActivity extends NewBaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_child_info;
    }

    @Override
    public void init() {

    }



}
