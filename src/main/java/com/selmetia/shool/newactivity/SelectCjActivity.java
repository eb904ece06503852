/*
 * Shows the current student's score list. init sets the title, shows the student's name from
 * SPUtils.getDangInfo, configures the RecyclerView and requests scores by student id with request
 * tag 0. onSucess parses a CollectionResultOfVscoreModel and either fills the list or shows the
 * zanwu label when there is no data; on a non-zero result code it shows the server message
 * instead. Views are bound through ButterKnife.
 */
package com.selmetia.shool.newactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.ChengjiRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.CollectionResultOfVscoreModel;
import com.selmetia.shool.entity.VscoreModelNew;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SelectCjActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.zy_name)
    TextView zyName;
    @BindView(R.id.cjRecycle)
    RecyclerView cjRecycle;
    @BindView(R.id.zanwu)
    TextView zanwu;
    private ChengjiRvAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Sent as "0" when no stored student info exists.
     */
    private String studentid="0";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cj;
    }

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("成绩查询");
        // The name is left unset when no stored info exists.
        if (SPUtils.getDangInfo() != null) {
            zyName.setText(SPUtils.getDangInfo().getSname());
        }
        linearLayoutManager = new LinearLayoutManager(this);
        cjRecycle.setNestedScrollingEnabled(false);
        cjRecycle.setLayoutManager(linearLayoutManager);

        getData();
    }

    private void getData() {
        if (SPUtils.getDangInfo() != null) {
            // Re-read on each request so the current stored student is used.
            studentid = SPUtils.getDangInfo().getId();
        }
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "http://api.school.example:7080/api/Index/scoreInfo?studentid="+studentid, this);
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSucess(int what, int requestCode, String result) {
        System.out.println("chengji==============" + result);
        // Only replies tagged 0 are handled.
        if (what == 0) {
            CollectionResultOfVscoreModel obj = JSON.parseObject(result, CollectionResultOfVscoreModel.class);
            if (obj.getResultCode() == 0) {
                // A null or empty list shows the zanwu label instead of rows.
                if (obj.getDatas()!=null && obj.getDatas().size()>0) {
                    zanwu.setVisibility(View.GONE);
                    setRecycleView(obj.getDatas());
                } else {
                    zanwu.setVisibility(View.VISIBLE);
                }
            } else {
                disPlay("" + obj.getResultMessage());
            }
        }
    }

    private void setRecycleView(List<VscoreModelNew> datas) {
        // A new adapter is attached on each successful reply, replacing any previous rows.
        adapter = new ChengjiRvAdapter(R.layout.chengji_item, this);
        cjRecycle.setAdapter(adapter);
        // addData appends to the new, empty adapter, so the list shows exactly this reply.
        adapter.addData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onFail(int what, int requestCode, String result) {
        // Request failures show the raw text passed in.
        disPlay("" + result);
    }
}
