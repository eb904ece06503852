/*
 * Lets the user pick a top-up amount, either by tapping a row from a server-supplied list or by
 * typing an amount and pressing the header confirm button. The choice is handed back as an
 * EventBus BaseFlag, and then the screen closes. init fires two GET requests on the shared
 * HttpRequest instance: code 0 for the amount list and code 2 for the call-fee text. Only after
 * code 0 succeeds with data is code 1 sent for the discount rate. onSucess dispatches on that
 * request code, and the discount branch relies on comment and adapter already being filled by the
 * code 0 branch.
 */
package com.selmetia.shool.newactivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.ChooseJineRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.entity.CollectionResultOfVCongzhiModel;
import com.selmetia.shool.entity.VCongzhiModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseJineActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.jineRecycle)
    RecyclerView jineRecycle;
    @BindView(R.id.dianhuafei)
    TextView dianhuafei;
    @BindView(R.id.dianhuafei_input)
    EditText dianhuafeiInput;
    @BindView(R.id.head_right)
    TextView headRight;

    private LinearLayoutManager linearLayoutManager;
    ChooseJineRvAdapter adapter;
    /**
     * Parsed code 0 response; item clicks and the discount loop index into its datas list by
     * adapter position.
     */
    CollectionResultOfVCongzhiModel comment;//接收充值列表
    /**
     * Stays 1 until the code 1 response arrives, so a row tapped before then is priced with no
     * discount.
     */
    public double zhekou = 1;//接收折扣率
    public String huafei = "";//接收电话费每分钟话费

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_jine;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the @BindView fields and the @OnClick back handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("选择充值金额");
        linearLayoutManager = new LinearLayoutManager(this);
        jineRecycle.setLayoutManager(linearLayoutManager);
        getData();

        headRight.setVisibility(View.VISIBLE);
        headRight.setText("确认");
        headRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box blocks confirmation; any non-empty text is passed on as typed,
                // without parsing, in data3 under flag yuyinjine.
                if (dianhuafeiInput.getText().toString().equals("")) {
                    disPlay("请输入您要充值的金额或点击要充值的类型");
                } else {
                    BaseFlag baseFlag=new BaseFlag();
                    baseFlag.setFlag("yuyinjine");
                    baseFlag.setData3(dianhuafeiInput.getText().toString());
                    EventBus.getDefault().post(baseFlag);
                    finish();
                }
            }
        });


    }

    private void getData() {
        // The request codes set here are what onSucess switches on: 0 is the amount list and 2 is
        // the fee display.
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "http://api.school.example:7080/api/Other/ChongZhiVonfig", this);
        // cardno comes from the cno intent extra and is set on the shared instance just before the
        // code 2 request.
        HttpRequest.intance().setParameter("cardno", getIntent().getStringExtra("cno"));
        HttpRequest.intance().getRequest(this, HTTP.GET, 2, "http://api.school.example:7080/api/Other/ChongzhiShow", this);

    }

    @Override
    public void onSucess(int request, int state, String date) {
        System.out.println("choosejine===========" + date);
        if (request == 0) {
            comment = JSON.parseObject(date, CollectionResultOfVCongzhiModel.class);
            if (comment.getResultCode() == 0) {
                if (comment.getDatas() != null && comment.getDatas().size() > 0) {
                    setView(comment.getDatas());
                    // The discount request is chained here so it runs only once the list and
                    // adapter exist.
                    HttpRequest.intance().setParameter("cardno", getIntent().getStringExtra("cno"));
                    HttpRequest.intance().getRequest(this, HTTP.GET, 1, "http://api.school.example:7080/api/Other/Zhekou", this);

                } else {
                    disPlay("暂无数据");
                }
            } else {
                disPlay("" + comment.getResultMessage());
            }
        } else if (request == 1) {
            BaseResult entity = JSON.parseObject(date, BaseResult.class);
            if (entity.getResultCode() == 0) {
                // resultMessage carries the rate as text, for example "0.85"; a non-numeric value
                // makes parseDouble throw NumberFormatException.
                zhekou = Double.parseDouble(entity.getResultMessage());
                // Copies the rate onto every list model; one full refresh then redraws all rows
                // with it.
                for (int l = 0; l < comment.getDatas().size(); l++) {
                    comment.getDatas().get(l).setZhekou(zhekou);
                }
                adapter.notifyDataSetChanged();
            } else {
                disPlay("" + entity.getResultMessage());
            }
        } else if (request == 2) {
            BaseResult entity = JSON.parseObject(date, BaseResult.class);
            // resultDate1 is the per-minute fee and resultDate3 the remaining call time, both
            // shown exactly as received.
            huafei = entity.getResultDate1();
            dianhuafei.setText("电话费（" + huafei + "角/分钟） 您当前剩余语音通话时长为" + entity.getResultDate3());
        }
    }

    private void setView(final List<VCongzhiModel> datas) {
        adapter = new ChooseJineRvAdapter(R.layout.choosej_item, this);
        jineRecycle.setAdapter(adapter);
        adapter.addData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The title is read from the row's on-screen choose_title view rather than from
                // the model.
                TextView title = (TextView) adapter.getViewByPosition(jineRecycle,position,R.id.choose_title);
                BaseFlag baseFlag=new BaseFlag();
                baseFlag.setFlag("jine");
                baseFlag.setData1(comment.getDatas().get(position).getId());//充值id
                baseFlag.setData2(title.getText().toString());//点击的标题
                // Type "1" rows are charged at the discounted price and all other types keep the
                // face value; data4 always holds the undiscounted moneynumber.
                if(comment.getDatas().get(position).getType().equals("1")){
                    // Rounds to two decimals: moneynumber "30" with zhekou 0.85 gives 30*0.85*100
                    // = 2550, Math.round keeps 2550, and /100d gives 25.5, posted as "25.5".
                    baseFlag.setData3(""+Math.round(Double.parseDouble(comment.getDatas().get(position).getMoneynumber())*zhekou*100)/100d);//充值金额
                    baseFlag.setData4(""+comment.getDatas().get(position).getMoneynumber());
                }else{
                    baseFlag.setData3(""+comment.getDatas().get(position).getMoneynumber());
                    baseFlag.setData4(""+comment.getDatas().get(position).getMoneynumber());
                }

                // Posting and then finishing returns the choice to the BaseFlag subscriber; this
                // screen keeps no copy of the result.
                EventBus.getDefault().post(baseFlag);
                finish();
            }
        });
    }

    @Override
    public void onFail(int request, int state, String e) {

    }

    public void setZhekou() {

    }


    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }
}
