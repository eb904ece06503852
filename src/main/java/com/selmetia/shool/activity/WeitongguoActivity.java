/*
 * Shows an activity review result: init shows the back image, sets the title and, when the yuanyin
 * intent extra is present, puts that reason into weiText; tapping the back image finishes the
 * screen.
 */
package com.selmetia.shool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;

public class WeitongguoActivity extends NewBaseActivity {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.wei_text)
    TextView weiText;

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("活动审核结果");
        // Without the extra, weiText keeps its layout text.
        if(getIntent().getStringExtra("yuanyin")!=null){
            weiText.setText(getIntent().getStringExtra("yuanyin"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weitongguo;
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }
}
