/*
 * Shows a points-detail list. `init` sets up the header and a vertical RecyclerView, then
 * `getData` sends one GET whose reply comes back to `onSucess` or `onFail` through the
 * `OnRequestListener` callbacks. Request id 0 tags that call, so `onSucess` only parses replies it
 * started. A result code of 0 hands the parsed list to `setView`, which builds a fresh
 * `MingXiRvAdapter` for it; any other code, or a failed request, shows the server's message as
 * text. The back image closes the screen.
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
import com.selmetia.shool.Adapter.MingXiRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.CollectionResultOfVJiFengModel;
import com.selmetia.shool.entity.VJiFengModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SpacesItemDecoration;

import java.util.List;

public class MingXiActivity extends NewBaseActivity implements OnRequestListener{

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.mingxi_recycle)
    RecyclerView mingxi_recycle;

    private LinearLayoutManager linearLayoutManager;
    private MingXiRvAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ming_xi;
    }

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("积分明细");

        linearLayoutManager=new LinearLayoutManager(this);
        // With nested scrolling off, the list does not pass its scroll events to a scrolling
        // parent.
        mingxi_recycle.setNestedScrollingEnabled(false);
        mingxi_recycle.setLayoutManager(linearLayoutManager);
        mingxi_recycle.addItemDecoration(new SpacesItemDecoration(1));


        // The layout manager is already in place before the request goes out, so a reply can
        // attach an adapter straight away.
        getData();
    }

    private void getData() {
        HttpRequest.intance().getRequest(this, HTTP.GET,0, "http://school-api.example:7080/api/User/JiFengInfo",this);
    }

    @Override
    public void onSucess(int requestId, int status, String json) {
        System.out.println("mingximingxi============"+json);
        if (requestId==0){
            CollectionResultOfVJiFengModel jiFengModel = JSON.parseObject(json, CollectionResultOfVJiFengModel.class);
            // Result code 0 means success. With a null or empty list, the "no data" message is
            // shown and control still falls through to `setView`.
            if (jiFengModel.getResultCode()==0){

                if (jiFengModel.getDatas()==null|| jiFengModel.getDatas().size()<=0){
                    disPlay("暂无数据");
                }
                setView(jiFengModel.getDatas());
            }else {
                disPlay(""+jiFengModel.getResultMessage());
            }
        }
    }

    private void setView(List<VJiFengModel> datas) {
        // A new adapter is created on every successful reply, so fetching again replaces the shown
        // rows instead of appending to them.
        adapter=new MingXiRvAdapter(R.layout.mingxi_item, this);
        mingxi_recycle.setAdapter(adapter);
        adapter.addData(datas);
    }

    @Override
    public void onFail(int requestId, int status, String message) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // throwing.
        disPlay(""+message);
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }
}
