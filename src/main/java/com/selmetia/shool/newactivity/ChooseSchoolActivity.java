/*
 * Shows a list of schools fetched from the server; tapping one posts its id and name on EventBus
 * as a BaseFlag with flag school and closes the screen. init configures the RecyclerView and sends
 * one GET request with code 0. onSucess parses that reply, and setView builds a fresh adapter over
 * the returned list. Server errors are shown through disPlay, while a failed request reaches the
 * empty onFail and nothing is shown.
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
import com.selmetia.shool.Adapter.SchoolRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.entity.CollectionResultOfVschoolModel;
import com.selmetia.shool.entity.VschoolModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseSchoolActivity extends NewBaseActivity implements OnRequestListener {


    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.schoolRecycle)
    RecyclerView schoolRecycle;

    private LinearLayoutManager linearLayoutManager;
    SchoolRvAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_school;
    }

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("选择学校");
        linearLayoutManager = new LinearLayoutManager(this);
        // Nested scrolling is turned off so the list does not hand its scroll events to an
        // enclosing scrolling parent.
        schoolRecycle.setNestedScrollingEnabled(false);
        schoolRecycle.setLayoutManager(linearLayoutManager);
        schoolRecycle.addItemDecoration(new SpacesItemDecoration(1));
        // Request code 0 sent here is the only code onSucess handles.
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "http://api.school.example:7080/api/User/School", this);
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSucess(int request, int state, String date) {

        if (request == 0) {
            System.out.println("mainfragmentbannnnnnnnnnn0000000" + date);
            CollectionResultOfVschoolModel comment = JSON.parseObject(date, CollectionResultOfVschoolModel.class);
            // resultCode 0 marks success; any other code shows resultMessage, and the "" prefix
            // makes a null message print as the text null.
            if (comment.getResultCode() == 0) {
                setView(comment.getDatas());
            } else {
                disPlay("" + comment.getResultMessage());
            }
        }
    }

    @Override
    public void onFail(int request, int state, String e) {

    }

    private void setView(final List<VschoolModel> datas) {
        adapter = new SchoolRvAdapter(R.layout.xueke_item, this);
        schoolRecycle.setAdapter(adapter);
        adapter.addData(datas);
        // The listener reads the final datas list captured by setView, so position maps directly
        // to the model that row was built from.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseFlag baseFlag=new BaseFlag();
                baseFlag.setFlag("school");
                baseFlag.setData1(datas.get(position).getId());//学校id
                baseFlag.setData2(datas.get(position).getName());//学校名称
                EventBus.getDefault().post(baseFlag);
                finish();
            }
        });

    }


}
