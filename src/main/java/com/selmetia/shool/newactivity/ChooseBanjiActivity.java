/*
 * Class-picker screen: on start it requests the class list for the school id passed in the intent
 * and shows the result in a vertical list. Picking a row posts a BaseFlag with flag banji on the
 * default EventBus and closes the screen. The choice therefore reaches other screens as an event,
 * not as an activity result.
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
import com.selmetia.shool.Adapter.BanjiRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.entity.CollectionResultOfVGclassModel;
import com.selmetia.shool.entity.VGclassModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseBanjiActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.banjiRecycle)
    RecyclerView banjiRecycle;
    private LinearLayoutManager linearLayoutManager;
    BanjiRvAdapter adapter;

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("选择班级");
        linearLayoutManager = new LinearLayoutManager(this);
        banjiRecycle.setNestedScrollingEnabled(false);
        banjiRecycle.setLayoutManager(linearLayoutManager);
        banjiRecycle.addItemDecoration(new SpacesItemDecoration(1));
        // Request id 0 is matched in onSucess. If the schoolid extra is missing, string
        // concatenation puts the text null into the query.
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "http://school-api.example:7080/api/User/Gclass?sid=" + getIntent().getStringExtra("schoolid") , this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_banji;
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSucess(int request_id, int index, String body) {
        // Only request 0 is handled; a result code other than 0 shows the server message and
        // leaves the list empty.
        if (request_id==0){
            System.out.println("mainfragmentbannnnnnnnnnn0000000"+body);
            CollectionResultOfVGclassModel baseResult = JSON.parseObject(body, CollectionResultOfVGclassModel.class);
            if (baseResult.getResultCode()==0)
            {
                setView(baseResult.getDatas());
            }
            else {
                disPlay(""+baseResult.getResultMessage());
            }
        }
    }

    /**
     * A new adapter is built on each call, so an earlier list is replaced, not extended.
     */
    private void setView(final List<VGclassModel> datas) {
        adapter = new BanjiRvAdapter(R.layout.xueke_item, this);
        banjiRecycle.setAdapter(adapter);
        adapter.addData(datas);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseFlag baseFlag=new BaseFlag();
                baseFlag.setFlag("banji");
                // data1 carries the class id; data2 is a display label of enroll year, the 级
                // suffix and class name, e.g. year 2019 and name 3班 give 2019级3班.
                baseFlag.setData1(datas.get(position).getId());
                baseFlag.setData2(datas.get(position).getEnrollYear()+"级"+datas.get(position).getName());
                // Posting happens before finish, and only subscribers registered for BaseFlag at
                // that moment receive the choice.
                EventBus.getDefault().post(baseFlag);
                finish();
            }
        });
    }

    /**
     * Network failures are ignored, leaving the list empty with no message.
     */
    @Override
    public void onFail(int request_id, int index, String body) {

    }
}
