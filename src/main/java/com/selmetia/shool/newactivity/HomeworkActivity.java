/*
 * Lists homework for the student held in SPUtils and lets the user search it. init registers with
 * EventBus, sets up the list, and calls getData, which sends request code 0. A BaseFlag event with
 * flag "homework" starts a search through getSelectData, which sends request code 1. Both
 * responses reach onSucess. There the list is rebuilt, or the "zanwu" label is shown when no rows
 * come back. Tapping a row opens WorkDetailsActivity and sends request code 2 through getUpdate.
 * All requests share the HttpRequest instance, whose parameters are set just before each
 * getRequest.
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
import com.selmetia.shool.Adapter.HomeWorkRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.entity.CollectionResultOfVhomeWorkModel;
import com.selmetia.shool.entity.VhomeWorkModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.DateUtils;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.util.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeworkActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.zy_name)
    TextView zyName;
    @BindView(R.id.work_recycle)
    RecyclerView workRecycle;
    @BindView(R.id.zanwu)
    TextView zanwu;
    @BindView(R.id.head_right)
    TextView head_right;

    @Override
    public void init() {
        // Registration here pairs with the unregister in onDestroy. Events posted before init runs
        // are not delivered to this screen.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("家校通");
        head_right.setVisibility(View.VISIBLE);
        head_right.setText("查询");
        // With no student info stored, the name label keeps whatever text the layout gives it.
        if (SPUtils.getDangInfo()!=null){
            zyName.setText(SPUtils.getDangInfo().getSname());
        }
        // Nested scrolling is turned off so the list scrolls together with its parent instead of
        // separately.
        linearLayoutManager = new LinearLayoutManager(this);
        workRecycle.setNestedScrollingEnabled(false);
        workRecycle.setLayoutManager(linearLayoutManager);
        workRecycle.addItemDecoration(new SpacesItemDecoration(1));
        getData();
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(HomeworkActivity.this, WorkSelectActivity.class));

            }
        });
    }

    /**
     * These stay "0" when no student info is stored, and those zeros are what the requests send.
     * getData and getSelectData refresh them.
     */
    private String classId = "0";
    private String studentId = "0";

    private void getData() {
        if (SPUtils.getDangInfo()!=null){
            classId = SPUtils.getDangInfo().getClassId();
            studentId = SPUtils.getDangInfo().getId();
        }

        // Parameters go onto the shared HttpRequest instance, so they must be set before
        // getRequest is called for this request.
        HttpRequest.intance().setParameter("classid", classId);
        HttpRequest.intance().setParameter("studentid", studentId);
        HttpRequest.intance().getRequest(HomeworkActivity.this, HTTP.GET, 0,
                "http://app-server.example:7080/api/Index/HomeWorkNewInfo", this);
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework;
    }


    @Override
    public void onSucess(int requestCode, int flag, String response) {
        // Code 0 is the initial load and code 1 is a search. Code 2, from getUpdate, has no
        // branch, so its response is ignored.
        if (requestCode == 0) {
            CollectionResultOfVhomeWorkModel model = JSON.parseObject(response, CollectionResultOfVhomeWorkModel.class);
            if (model.getResultCode() == 0) {
                if (model.getDatas() != null && model.getDatas().size() > 0) {
                    zanwu.setVisibility(View.GONE);
                    setRecycleView(model.getResultDate1(), model.getDatas());
                } else {
                    //无数据
                    zanwu.setVisibility(View.VISIBLE);
                }
            } else {
                disPlay("" + model.getResultMessage());
            }
        }

        if (requestCode == 1) {
            CollectionResultOfVhomeWorkModel model = JSON.parseObject(response, CollectionResultOfVhomeWorkModel.class);
            if (model.getResultCode() == 0) {
                if (model.getDatas() != null && model.getDatas().size() > 0) {
                    zanwu.setVisibility(View.GONE);
                    setRecycleView(model.getResultDate1(), model.getDatas());
                } else {
                    //无数据
                    zanwu.setVisibility(View.VISIBLE);
                    // Unlike the initial load, an empty search result also removes the adapter, so
                    // rows from an earlier result no longer show behind the "zanwu" label.
                    workRecycle.setAdapter(null);
                }
            } else {
                disPlay("" + model.getResultMessage());
            }
        }

    }

    /**
     * Failed requests of every code are ignored, with no message and no change to the list.
     */
    @Override
    public void onFail(int requestCode, int flag, String message) {
    }


    private LinearLayoutManager linearLayoutManager;
    private HomeWorkRvAdapter adapter;

    /**
     * A new adapter is created on each call. The click listener captures this call's datas and
     * resultDate1, so a tap always refers to the list that is currently shown.
     */
    private void setRecycleView(final String resultDate1, final List<VhomeWorkModel> datas) {
        adapter = new HomeWorkRvAdapter(R.layout.work_item, HomeworkActivity.this);
        workRecycle.setAdapter(adapter);
        adapter.setNewData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HomeworkActivity.this, WorkDetailsActivity.class);
                // The row is passed as a Serializable extra, so VhomeWorkModel has to implement
                // Serializable for this cast to succeed. resultDate1 goes with it as "imgUrl".
                intent.putExtra("content", (Serializable) datas.get(position));
                intent.putExtra("imgUrl", resultDate1);
                startActivity(intent);
                // The update request is sent right after the detail screen starts. It uses the
                // row's id and the studentId field as last set.
                getUpdate(datas.get(position).getId());

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(BaseFlag flag) {

        System.out.print("string2Timestampsstring2Timestamps===");
        // Only events flagged "homework" start a search. data1 is the title, and data2 and data3
        // are the start and end dates.
        if (flag.getFlag().equals("homework")) {
            getSelectData(flag.getData1(), flag.getData2(), flag.getData3());

            System.out.print("string2Timestampsstring2Timestamps===" + DateUtils.SYMDHM2t(flag.getData2()));

        }
    }
    private void getSelectData(String title, String startDate, String endDate) {
        if (SPUtils.getDangInfo()!=null){
            classId = SPUtils.getDangInfo().getClassId();
            studentId = SPUtils.getDangInfo().getId();
        }
        HttpRequest.intance().setParameter("classid", classId);
        HttpRequest.intance().setParameter("title",title);
        // getTime returns null for a date it cannot parse, and that null is passed as the
        // parameter.
        HttpRequest.intance().setParameter("starttime", getTime(startDate));
        HttpRequest.intance().setParameter("endtime", getTime(endDate));
        HttpRequest.intance().getRequest(HomeworkActivity.this, HTTP.GET, 1,
                "http://app-server.example:7080/api/Index/HomeWorkInfobystr", this);

    }

    // 将 yyyy-MM-dd 日期转换为秒级时间戳字符串
    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str.substring(0, 10);
        } catch (ParseException e) {
        }
        return re_time;
    }

    private void getUpdate(String id) {
        HttpRequest.intance().setParameter("id", id);
        // studentId is the value left by the latest getData or getSelectData call.
        HttpRequest.intance().setParameter("studentid", studentId);
        HttpRequest.intance().getRequest(HomeworkActivity.this, HTTP.GET, 2,
                "http://app-server.example:7080/api/Index/UpdateHomeWorkInfo", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
