/*
 * Shows one homework item passed in by the caller: its title, detail text and formatted add time,
 * plus a list of attachment names parsed from the item's JSON image path. The Intent must carry a
 * Serializable VhomeWorkModel under "content" and a base URL string under "imgUrl". Tapping an
 * attachment opens FileDetailsActivity with that attachment's name and with the base URL joined to
 * its relative url.
 */
package com.selmetia.shool.newactivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.HomeWorkImageRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.AnnexFile;
import com.selmetia.shool.entity.VhomeWorkModel;
import com.selmetia.shool.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkDetailsActivity extends NewBaseActivity {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.grow_item_text1)
    TextView growItemText1;
    @BindView(R.id.grow_item_time)
    TextView growItemTime;
    @BindView(R.id.neirong_text)
    TextView neirongText;
    @BindView(R.id.fujian_text)
    TextView fujianText;
    @BindView(R.id.wd_recyclerView)
    RecyclerView wdRecyclerView;

    private VhomeWorkModel content;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Replaced by the parsed list when attachments exist; click positions index into it, so it
     * must keep the same order as fileN.
     */
    private List<AnnexFile> pic = new ArrayList<>();
    private List<String> picUrl = new ArrayList<>();
    private List<String> fileN = new ArrayList<>();
    /**
     * Prefix joined directly to each attachment's url, with no separator added between them.
     */
    private String imgUrl;

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("作业详情");
        // Requires the "content" extra; without it content is null and the calls that follow fail.
        content = (VhomeWorkModel) getIntent().getSerializableExtra("content");
        imgUrl = getIntent().getStringExtra("imgUrl");


        growItemText1.setText(content.getTitle());
        neirongText.setText(content.getDetail());

        linearLayoutManager = new LinearLayoutManager(this);
        wdRecyclerView.setNestedScrollingEnabled(false);
        wdRecyclerView.setLayoutManager(linearLayoutManager);

        try {
            // addtime must be a decimal number string; a parse failure is only logged, and the
            // time view keeps whatever text the layout gave it.
            growItemTime.setText(DateUtils.t2sMDHM(Long.parseLong(content.getAddtime())));
        }catch (Exception e){
            e.printStackTrace();
        }

        // When the image path is null or empty, no adapter is set and the attachment list stays
        // blank.
        if(!TextUtils.isEmpty(content.getImgPath())){
            pic = JSON.parseArray(content.getImgPath(),AnnexFile.class);
            for(int i=0;i<pic.size();i++){
                // Only the names go to the adapter; the full AnnexFile entries stay in pic for the
                // click handler.
                fileN.add(pic.get(i).getName());
            }
            HomeWorkImageRvAdapter adapter = new HomeWorkImageRvAdapter(imgUrl,R.layout.homework_item_image,this);
            wdRecyclerView.setAdapter(adapter);
            adapter.addData(fileN);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //跳转至预览
                    Intent intent = new Intent(WorkDetailsActivity.this,FileDetailsActivity.class);
                    intent.putExtra("fileName",pic.get(position).getName());
                    intent.putExtra("fileUrl",imgUrl+pic.get(position).getUrl());
                    startActivity(intent);
                }
            });
        }
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_details;
    }
}
