/*
 * Shows one of two record lists in a single RecyclerView, chosen by the "tag" Intent extra:
 * "chongzhi" requests the ChongZhiJiLu list as type 1, and any other value requests the
 * TongHuaJiLu list as type 0. init prepares the RecyclerView and calls getData, which sets the
 * title and sends the request. onSucess parses the reply by its type and, when the server reports
 * success with at least one row, attaches a new adapter holding the rows; otherwise it shows a
 * notice.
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
import com.selmetia.shool.Adapter.ChongzhiRvAdapter;
import com.selmetia.shool.Adapter.TongHuaRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.CollectionResultOfVChongZhiJiLuModel;
import com.selmetia.shool.entity.CollectionResultOfVTongHuaModel;
import com.selmetia.shool.entity.VChongZhiJiLuModel;
import com.selmetia.shool.entity.VTongHuaModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SpacesItemDecoration;

import java.util.List;

public class LeiJiActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.leiji_recycle)
    RecyclerView leiji_recycle;

    /**
     * Read once in init; getData calls equals on it, so a missing extra throws
     * NullPointerException.
     */
    private String tag;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        // The layout manager and decoration are set before any reply, so the setList methods only
        // need to attach an adapter.
        linearLayoutManager = new LinearLayoutManager(this);
        leiji_recycle.setNestedScrollingEnabled(false);
        leiji_recycle.setLayoutManager(linearLayoutManager);
        leiji_recycle.addItemDecoration(new SpacesItemDecoration(1));
        tag = getIntent().getStringExtra("tag");
        getData();
    }

    private void getData() {
        // The match is exact and case-sensitive, so only "chongzhi" selects the recharge request.
        if (tag.equals("chongzhi")) {
            cardBackTitle.setText("充值记录");
            // Request type 1 here pairs with the type-1 branch in onSucess; the other list uses
            // type 0.
            HttpRequest.intance().getRequest(this, HTTP.GET, 1, "http://school-api.example:7080/api/Other/ChongZhiJiLu", this);
        } else {
            cardBackTitle.setText("通话记录");
            HttpRequest.intance().getRequest(this, HTTP.GET, 0, "http://school-api.example:7080/api/Other/TongHuaJiLu", this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lei_ji;
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * Failures are ignored, so the list stays empty and no notice is shown.
     */
    @Override
    public void onFail(int requestType, int requestCode, String msg) {

    }

    @Override
    public void onSucess(int requestType, int requestCode, String json) {
        System.out.println("leiji============" + json);
        // Type 0 replies are parsed as the TongHua result model.
        if (requestType == 0) {
            CollectionResultOfVTongHuaModel collectionResultOfVTongHuaModel = JSON.parseObject(json, CollectionResultOfVTongHuaModel.class);
            if (collectionResultOfVTongHuaModel.getResultCode() == 0) {
                // A null or empty row list shows the no-data notice and returns before any adapter
                // is attached.
                if (collectionResultOfVTongHuaModel.getDatas() == null || collectionResultOfVTongHuaModel.getDatas().size() <= 0) {
                    disPlay("暂无数据");
                    return;
                }
                setTongHuaList(collectionResultOfVTongHuaModel.getDatas());

            } else {
                // "" + turns a null server message into the text "null".
                disPlay("" + collectionResultOfVTongHuaModel.getResultMessage());
            }
        }
        if (requestType == 1) {
            // Type 1 replies are parsed as the ChongZhiJiLu result model, with the same success
            // and empty checks.
            CollectionResultOfVChongZhiJiLuModel collectionResultOfVChongZhiJiLuModel = JSON.parseObject(json, CollectionResultOfVChongZhiJiLuModel.class);
            if (collectionResultOfVChongZhiJiLuModel.getResultCode() == 0) {
                if (collectionResultOfVChongZhiJiLuModel.getDatas() == null || collectionResultOfVChongZhiJiLuModel.getDatas()
                        .size() <= 0) {
                    disPlay("暂无数据");
                    return;
                }
                setChongZhiList(collectionResultOfVChongZhiJiLuModel.getDatas());
            } else {
                disPlay("" + collectionResultOfVChongZhiJiLuModel.getResultMessage());
            }
        }

    }

    /**
     * Each reply gets a new adapter that replaces any adapter already attached to the
     * RecyclerView.
     */
    private void setTongHuaList(List<VTongHuaModel> datas) {
        TongHuaRvAdapter adapter = new TongHuaRvAdapter(R.layout.mingxi_item, this);
        leiji_recycle.setAdapter(adapter);
        adapter.addData(datas);
    }

    private void setChongZhiList(List<VChongZhiJiLuModel> datas) {
        // Uses the same row layout as the call list, with a different adapter for the recharge
        // model.
        ChongzhiRvAdapter adapter = new ChongzhiRvAdapter(R.layout.mingxi_item, this);
        leiji_recycle.setAdapter(adapter);
        adapter.addData(datas);
    }
}
