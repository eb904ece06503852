/*
 * Lists school bus notices for the stored student in a pull-to-refresh list and checks whether the
 * student's bus service is still active. Every request goes through the shared HttpRequest with a
 * type code that onSucess branches on: 0 replaces the list with the first page, 2 appends the next
 * page, and 14 is the service check. Pull-to-refresh reruns the first page and the check, and
 * load-more asks for items starting at the current adapter count. Only a service result of 2
 * reveals the map entry that opens BaiduMapActivity; any other result shows a renewal dialog.
 */
package com.selmetia.shool.newactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.BusNoticeRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BusNotice;
import com.selmetia.shool.entity.BusValidate;
import com.selmetia.shool.entity.CollectionResultOfBusNoticeModel;
import com.selmetia.shool.entity.CollectionResultOfBusValidateModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;
import com.baidu.mapapi.BMapManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BusNoticeActivity extends NewBaseActivity implements OnRequestListener {
    private static final String TAG = "BusNoticeActivity";
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.zy_name)
    TextView zyName;
    @BindView(R.id.zy_klass)
    TextView zyKlass;
    @BindView(R.id.zy_school)
    TextView zySchool;
    @BindView(R.id.tv_map)
    TextView tvMap;
    @BindView(R.id.head_map)
    ImageView headMap;
    @BindView(R.id.rv_school_bus)
    RecyclerView mRvSchoolBus;
    @BindView(R.id.zanwu)
    TextView zanwu;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private BusNoticeRvAdapter adapter;
    /**
     * Holds the last first page; load-more appends to this list and then notifies the adapter.
     */
    private List<BusNotice> datas;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Stays "0" when no student record is stored; getData reloads it before each first-page
     * request.
     */
    private String studentid = "0";//学生id

    /**
     * count is the page size; index never changes, so getData always asks for the first page.
     */
    private int count = 10;
    private int index = 0;


    @SuppressLint("SetTextI18n")
    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("校车消息");
        if (SPUtils.getDangInfo() != null) {
            zyName.setText("学生姓名：" + SPUtils.getDangInfo().getSname() + "    " +SPUtils.getDangInfo().getEnrollYear() + "级" + SPUtils.getDangInfo().getGclassname());
            zyKlass.setText(SPUtils.getDangInfo().getEnrollYear() + "级" + SPUtils.getDangInfo().getGclassname());
            zySchool.setText(SPUtils.getDangInfo().getSchoolname());
        }
        intRecycleView();
        getData();
        isBusValidate();


        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more runs only after a non-empty first page; otherwise the footer is closed
                // at once with a message.
                if (datas != null && datas.size() > 0) {
                    getLoadMoreData();
                } else {
                    disPlay("暂无数据");
                    refresh.finishLoadMore();
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
                isBusValidate();
            }
        });

    }



    private void intRecycleView() {
        linearLayoutManager = new LinearLayoutManager(this);
        // Nested scrolling is off, so the list scrolls together with the refresh layout.
        mRvSchoolBus.setNestedScrollingEnabled(false);
        mRvSchoolBus.setLayoutManager(linearLayoutManager);
        adapter = new BusNoticeRvAdapter(R.layout.bus_notice_item, this);
        mRvSchoolBus.setAdapter(adapter);
    }

    private void getData() {
        showWaitingDialog("");
        if (SPUtils.getDangInfo() != null) {
            studentid = SPUtils.getDangInfo().getId();
        }
        // Parameters are set on the shared HttpRequest instance just before the call; idx 0 with
        // count 10 asks for the first ten notices.
        HttpRequest.intance().setParameter("idx", index + "");
        HttpRequest.intance().setParameter("count", count + "");
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "http://school-api.example:7080/api/Other/BusNotices?student_id=" + studentid, this);
    }

    private void getLoadMoreData() {
        showWaitingDialog("");
        if (SPUtils.getDangInfo() != null) {
            studentid = SPUtils.getDangInfo().getId();
        }
        // The next page starts at the number of items already shown; e.g. with 10 notices loaded,
        // idx is 10 and the reply should hold items from the eleventh on.
        HttpRequest.intance().setParameter("idx", adapter.getItemCount() + "");
        HttpRequest.intance().setParameter("count", count + "");
        HttpRequest.intance().getRequest(this, HTTP.GET, 2, "http://school-api.example:7080/api/Other/BusNotices?student_id=" + studentid, this);
    }

    /**
     * 是否购买校车服务
     */
    private void isBusValidate() {
        // studentid is the value last set by getData, so this call must follow getData, as it does
        // in init and on refresh; it passes the map SDK's context and shows no waiting dialog of
        // its own.
        HttpRequest.intance().getRequest(BMapManager.getContext(), HTTP.POST, 14, "http://school-api.example:7080/api/Other/IsInService?student_id=" + studentid, this);

    }

    @OnClick({R.id.card_back_img, R.id.tv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.tv_map:
                startActivity(new Intent(BusNoticeActivity.this, BaiduMapActivity.class));
                break;

        }
    }

    @Override
    public void onSucess(int type, int code, String content) {
        System.out.println("校车消息=============="+content);
        if (type == 0) {
            Log.d(TAG, "请求类型 = " + type + ",content = " + content);
            CollectionResultOfBusNoticeModel answer = JSON.parseObject(content, CollectionResultOfBusNoticeModel.class);
            // A good first page closes the dialog and refresh header, shows or hides the empty
            // text by size, and replaces the adapter data even when it is empty.
            if (answer.getResultCode() == 0) {
                dismissWaitingDialog();
                refresh.finishRefresh();
                datas = answer.getDatas();
                if (datas != null && datas.size() > 0) {
                    zanwu.setVisibility(View.GONE);
                } else {
                    disPlay("暂无数据");
                    zanwu.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(datas);

            } else {
                dismissWaitingDialog();
                refresh.finishRefresh();
                disPlay(answer.getResultMessage());
            }

        }
        if (type == 2) {
            Log.d(TAG, "请求类型 = " + type + ",content = " + content);
            CollectionResultOfBusNoticeModel answer = JSON.parseObject(content, CollectionResultOfBusNoticeModel.class);
            if (answer.getResultCode() == 0) {
                dismissWaitingDialog();
                refresh.finishLoadMore();
                // A null page adds nothing, but the adapter is still notified; datas is non-null
                // here because load-more only starts after a non-empty first page.
                if (answer.getDatas() != null) {
                    datas.addAll(answer.getDatas());
                }
                adapter.notifyDataSetChanged();
            } else {
                dismissWaitingDialog();
                refresh.finishLoadMore();
                disPlay(answer.getResultMessage());
            }

        }
        // The service check runs beside each refresh, so its reply also closes the refresh header.
        if(type==14){
            CollectionResultOfBusValidateModel answer =JSON.parseObject(content, CollectionResultOfBusValidateModel.class);
            if (answer.getResultCode() == 0) {
                dismissWaitingDialog();
                refresh.finishRefresh();
                List<BusValidate> busValidates=answer.getDatas();
                if (busValidates!=null&& busValidates.size()>0){
                        Log.v("21414141414",""+busValidates.get(0).getResult());
                        // A result of 2 shows the map link and its header image; any other value
                        // leaves them as they are and shows a cancelable renewal dialog instead.
                        if (2==busValidates.get(0).getResult()){
                            tvMap.setVisibility(View.VISIBLE);
                            headMap.setVisibility(View.VISIBLE);
                        }else {
                            new AlertDialog.Builder(this)
                                    .setMessage("已超过校车乘坐有效期，请续费后继续使用相关功能。")
                                    .setCancelable(true)
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .show();
                        }
                }else{
                    // An empty check reply only shows a message and leaves the map entry
                    // unchanged.
                    disPlay("暂无数据");
                }
            } else {
                dismissWaitingDialog();
                disPlay(answer.getResultMessage());
            }

        }

    }

    @Override
    public void onFail(int type, int code, String content) {
        // Which request failed is not checked, so both the refresh header and the load-more footer
        // are closed on any failure.
        dismissWaitingDialog();
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    protected int getLayoutId(){
        return  R.layout.activity_school_notice;
    }
}
