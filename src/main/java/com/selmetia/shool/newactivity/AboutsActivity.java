/*
 * Screen that shows a title, the back arrow and the app version from AppUtils.getVersionName().
 * The back arrow is made visible in init, and tapping it only finishes the activity.
 */
package com.selmetia.shool.newactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.util.AppUtils;

/**
 * Abouts
 */

public class AboutsActivity extends NewBaseActivity {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.ver)
    TextView ver;
    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("关于我们");
        // The version text follows the label directly, with no separator between them.
        ver.setText("当前版本"+ AppUtils.getVersionName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abouts;
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }


}
