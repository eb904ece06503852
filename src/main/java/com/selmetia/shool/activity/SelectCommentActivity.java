/*
 * Screen with a back image, a title, a recycler view and a refresh layout, all bound by Butter
 * Knife through SelectCommentActivity_ViewBinding; init sets the title text and shows the back
 * image, whose click finishes the screen.
 */
package com.selmetia.shool.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCommentActivity extends NewBaseActivity {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.select_recycle)
    RecyclerView selectRecycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    public void init() {
        cardBackTitle.setText("jishi");
        cardBackImg.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_comment;
    }


    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }
}
