/*
 * "My children" screen: it shows the currently selected child at the top and lists all of the
 * user's children below, and each row can open a message screen. init registers with EventBus and
 * fetches user info with request id 5; a successful reply builds the list from the returned
 * students. Choosing a row saves that child as the current one through SPUtils, posts shuaxin and
 * closes. A liuyanshuaxin event triggers a fresh fetch, and onDestroy removes the registration
 * made in init.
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
import com.selmetia.shool.Adapter.ChooseChildRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.ObjectResultOfVweiduModel;
import com.selmetia.shool.entity.VStudentModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.weight.XCRoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseChildActivity extends NewBaseActivity implements OnRequestListener{

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.child_recyclerView)
    RecyclerView childRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    ChooseChildRvAdapter adapter;
    @BindView(R.id.child_name)
    TextView childName;
    @BindView(R.id.child_schoolname)
    TextView childSchoolname;
    @BindView(R.id.choose_img)
    XCRoundImageView choose_img;


    @Override
    public void init() {
        // Registered here so getEventBus can receive strings; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        cardBackTitle.setText("我的宝贝");
        cardBackImg.setVisibility(View.VISIBLE);
        getWeidu();
    }

    /**
     * Also called from getEventBus, and each reply rebuilds the list.
     */
    private void getWeidu() {
        HttpRequest.intance().getRequest(this, HTTP.GET, 5,"http://school-api.example:7080/api/User/UserinfoNotRead" , this);
    }

    /**
     * Runs on each successful fetch and creates a new adapter each time, so the list is replaced,
     * not extended.
     */
    private void inRecycleView(final List<VStudentModel> students) {
        setChild();
        linearLayoutManager = new LinearLayoutManager(this);
        childRecyclerView.setNestedScrollingEnabled(false);
        childRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ChooseChildRvAdapter(R.layout.choose_chils_item,this);
        childRecyclerView.setAdapter(adapter);
        adapter.addData(students);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes the students held in SPUtils' member info, not the
                // students list just received, so both lists must be in the same order.
                SPUtils.setDangInfo(ChooseChildActivity.this, (SPUtils.getMemberInfo().getStudents().get(position)));//保存到本地
                // Subscribers listening for the string shuaxin can refresh for the new child;
                // setChild then updates the header before the screen closes.
                EventBus.getDefault().post("shuaxin");
                setChild();
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                System.out.println("choosejiiiiiiii==============="+position);
                // A child-view click inside a row opens LiuYanActivity for that student with its
                // id and name, and this screen stays open.
                Intent intent=new Intent(ChooseChildActivity.this,LiuYanActivity.class);
                intent.putExtra("liuyanId",students.get(position).getId());
                intent.putExtra("liuyanName",students.get(position).getSname());
                startActivity(intent);
            }
        });
    }

    private void setChild() {
        // Does nothing when no current child is saved, leaving the header as laid out.
        if (SPUtils.getDangInfo()!=null){
            // Sex 0 picks the qinzi_touxiang image; any other value picks nvai.
            if (SPUtils.getDangInfo().getSex().equals("0"))
            {
                choose_img.setImageResource(R.drawable.qinzi_touxiang);
            }
            else {
                choose_img.setImageResource(R.drawable.nvai);
            }
            childName.setText(SPUtils.getDangInfo().getSname());
            // E.g. school A, enroll year 2019 and class 3班 give "A   2019级3班", with three spaces
            // between the school and the class.
            childSchoolname.setText(SPUtils.getDangInfo().getSchoolname()+"   "+SPUtils.getDangInfo().getEnrollYear()+"级"+SPUtils.getDangInfo().getGclassname());

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_child;
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSucess(int request_id, int index, String body) {
        // Only request id 5 is handled; a non-zero result code shows the server message and leaves
        // the list unchanged.
        if (request_id==5)
        {
            System.out.println("sssssssssssssssssssssssssss==="+body);
            ObjectResultOfVweiduModel objectResultOfVweiduModel=JSON.parseObject(body,ObjectResultOfVweiduModel.class);
            if (objectResultOfVweiduModel.getResultCode()==0){
                inRecycleView(objectResultOfVweiduModel.getData().getStudents());
            }
            else {
                disPlay(""+objectResultOfVweiduModel.getResultMessage());
            }
        }
    }

    /**
     * Failures are ignored without a message.
     */
    @Override
    public void onFail(int request_id, int index, String body) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives each String posted on the default bus while registered and reacts only to
     * liuyanshuaxin.
     */
    @Subscribe
    public void getEventBus(String message){
        if (message.equals("liuyanshuaxin")){
            getWeidu();
        }
    }
}
