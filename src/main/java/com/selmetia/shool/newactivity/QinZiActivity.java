/*
 * Lists the user's students. `init` subscribes to EventBus and fetches the list with a GET tagged
 * request id 0, and `onSucess` turns a zero result code into a fresh `QinZiRvAdapter`. The add
 * image opens `YaoQingActivity` tagged "addXuesheng". A click on a row's child view opens
 * `AddStudentsActivity` in edit mode with that row's id. A `BaseFlag` event carrying "addxuesheng"
 * triggers a new fetch, so the subscription stays registered from `init` until `onDestroy`.
 */
package com.selmetia.shool.newactivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.QinZiRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.entity.CollectionResultOfVQinZiGuanXiModel;
import com.selmetia.shool.entity.VQinZiGuanXiModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QinZiActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.baocun)
    ImageView baocun;
    @BindView(R.id.qinzi_Recycle)
    RecyclerView qinziRecycle;

    private LinearLayoutManager linearLayoutManager;
    private QinZiRvAdapter adapter;
    String schoolid;
    String classid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qin_zi;
    }

    @Override
    public void init() {
        // This registration pairs with the unregister in `onDestroy`. EventBus needs the
        // `@Subscribe` method below for the registration to succeed.
        EventBus.getDefault().register(this);
        cardBackTitle.setText("学生信息");

        linearLayoutManager=new LinearLayoutManager(QinZiActivity.this);
        qinziRecycle.setNestedScrollingEnabled(false);
        qinziRecycle.setLayoutManager(linearLayoutManager);

        getData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void getEventBus(BaseFlag baseFlag) {
        // Only the exact string "addxuesheng" triggers a new fetch; other flags are ignored.
        if (baseFlag.getFlag().equals("addxuesheng")){
            getData();
        }

    }
    private void getData() {
        HttpRequest.intance().getRequest(this, HTTP.GET, 0,"http://school-api.example:7080/api/User/QiZiGuanXi",this);
    }

    @OnClick({R.id.card_back_img, R.id.baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.baocun:
                Intent intent = new Intent(QinZiActivity.this, YaoQingActivity.class);
                intent.putExtra("tag", "addXuesheng");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSucess(int requestId, int status, String json) {
        if (requestId == 0) {
            System.out.println("qinzi==============="+json);
            CollectionResultOfVQinZiGuanXiModel qinZiGuanXiModel = JSON.parseObject(json, CollectionResultOfVQinZiGuanXiModel.class);
            if (qinZiGuanXiModel.getResultCode()==0){
                setRecycleView(qinZiGuanXiModel.getDatas());
            }
        }
    }

    private void setRecycleView(List<VQinZiGuanXiModel> datas) {
        adapter = new QinZiRvAdapter(R.layout.qinzi_item, QinZiActivity.this);
        qinziRecycle.setAdapter(adapter);
        // `setNewData` replaces the adapter's rows with this list. The click listener below
        // indexes the same list, so row positions match list positions.
        adapter.setNewData(datas);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // This listener is set after the empty one above, so it is the one in effect. It passes
        // the clicked row's id along with the "bianji" tag.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(QinZiActivity.this, AddStudentsActivity.class);
                intent.putExtra("tag","bianji");
                intent.putExtra("id",datas.get(position).getId());
                startActivity(intent);
            }
        });
        // After each fetch, the list starts again at its first row.
        qinziRecycle.scrollToPosition(0);
    }

    @Override
    public void onFail(int requestId, int status, String message) {
    }
}
