/*
 * Runs a top-up screen for call minutes. init sends two requests at once: time totals (code 0) and
 * the user's cards (code 1). The card response starts a chain of requests: amount options (code
 * 4), then a discount value (code 5), plus a per-minute rate (code 6). Every response comes back
 * through onSucess, which branches on the request code and fills the shared fields datas, models,
 * comment, zhekou and huafei. The top-up button builds a payment order (code 3) from the chosen
 * card, amount and pay method. The order response starts either the PayRequestser flow or the
 * WxRequest flow in weixinZhifubao.
 */
package com.selmetia.shool.newactivity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.ChooseJineRvAdapter;
import com.selmetia.shool.Adapter.ContactSelectAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.entity.CollectionResultOfVCardModel;
import com.selmetia.shool.entity.CollectionResultOfVCongzhiModel;
import com.selmetia.shool.entity.VCardModel;
import com.selmetia.shool.entity.VCongzhiModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.payutils.OnPayListener;
import com.selmetia.shool.payutils.PayRequestser;
import com.selmetia.shool.payutils.PayUtils;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.weixinpay.WxRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity listens for both network and payment callbacks, so each request and payment call
 * passes this as its listener.
 */
public class ChongZhiActivity extends NewBaseActivity implements OnRequestListener, OnPayListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.chongzhifeizhong)
    TextView chongzhifeizhong;
    @BindView(R.id.tonghuafeizhong)
    TextView tonghuafeizhong;
    @BindView(R.id.chongzhiRecycle)
    RecyclerView chongzhiRecycle;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.chongzhi)
    TextView chongzhi;
    @BindView(R.id.rela_leiji)
    RelativeLayout rela_leiji;
    @BindView(R.id.rela_chongzhi)
    RelativeLayout rela_chongzhi;
    @BindView(R.id.select_id)
    ImageView radioButton;
    @BindView(R.id.dianhuafei)
    TextView dianhuafei;
    @BindView(R.id.dianhuafei_input)
    EditText dianhuafeiInput;
    @BindView(R.id.head_right)
    TextView headRight;
    @BindView(R.id.jineRecycle)
    RecyclerView jineRecycle;

    @Override
    public void init() {
        // Registration is undone in onDestroy, and getEventBus receives every BaseFlag posted
        // meanwhile, including the one this screen posts itself from the header button.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("通话充值");
        // Each request carries its own code so onSucess can tell the responses apart; the card
        // list and everything chained after it depend on code 1.
        getData();
        getCardData();
        headRight.setVisibility(View.GONE);
        headRight.setText("确认");
        headRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty field is rejected; text made of spaces passes and is
                // posted as the amount.
                if (dianhuafeiInput.getText().toString().equals("")) {
                    disPlay("请输入您要充值的金额或点击要充值的类型");
                } else {
                    BaseFlag baseFlag = new BaseFlag();
                    baseFlag.setFlag("yuyinjine");
                    baseFlag.setData3(dianhuafeiInput.getText().toString());
                    // The typed amount goes out under the flag "yuyinjine", and this activity's
                    // own subscriber only logs that flag before the screen finishes.
                    EventBus.getDefault().post(baseFlag);
                    finish();
                }
            }
        });
        dianhuafeiInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // adapterJine exists only after a code 4 response with data, so taps before that
                // do nothing.
                if (adapterJine == null) return;
                // -2 marks the typed amount as the choice; the top-up check and getKeyData then
                // read the text field instead of a list item.
                adapterJine.setSelect(-2);
                adapterJine.notifyDataSetChanged();
                radioButton.setImageDrawable(ContextCompat.getDrawable(ChongZhiActivity.this, R.drawable.zuanze));
            }
        });
        // This field is reassigned again in setListView for the card list, so only the last
        // manager is kept in it.
        linearLayoutManager = new LinearLayoutManager(this);
        jineRecycle.setLayoutManager(linearLayoutManager);
    }

    /**
     * Repeats the input field's click behaviour for callers that pass a View.
     */
    public void selectInput(View v) {
        if (adapterJine == null) return;
        adapterJine.setSelect(-2);
        adapterJine.notifyDataSetChanged();
        radioButton.setImageDrawable(ContextCompat.getDrawable(ChongZhiActivity.this, R.drawable.zuanze));
    }


    /**
     * Needs a non-empty datas and a valid pos_index, since the card number comes from the card at
     * that index.
     */
    private void getProductData() {
        HttpRequest
                .intance().getRequest(this, HTTP.GET, 4, "http://api.example:7080/api/Other/ChongZhiVonfig", this);
        // The card number is set between the two calls, just before the rate request (code 6).
        HttpRequest.intance().setParameter("cardno", datas.get(pos_index).getCno());
        HttpRequest
                .intance().getRequest(this, HTTP.GET, 6, "http://api.example:7080/api/Other/ChongzhiShow", this);
    }

    /**
     * Each call makes a new adapter, so loading another card's options clears any earlier
     * selection.
     */
    private void setView(List<VCongzhiModel> datas) {
        adapterJine = new ChooseJineRvAdapter(R.layout.choosej_item, ChongZhiActivity.this);
        jineRecycle.setAdapter(adapterJine);
        adapterJine.addData(datas);
        adapterJine.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a list item swaps the indicator image away from the typed-amount state
                // shown when the selection is -2.
                adapterJine.setSelect(position);
                adapter.notifyDataSetChanged();
                radioButton.setImageDrawable(ContextCompat.getDrawable(ChongZhiActivity.this, R.drawable.weixuanze));
            }
        });
    }

    /**
     * 1 means full price until a code 5 response replaces it.
     */
    public double zhekou = 1d;

    /**
     * Filled by the code 6 response and also stored in SPUtils under "HuaFei".
     */
    public String huafei = "";

    private void getCardData() {
        HttpRequest
                .intance().getRequest(this, HTTP.GET, 1, "http://api.example:7080/api/Other/CardInfo", this);
    }

    private void getData() {
        HttpRequest
                .intance().getRequest(this, HTTP.GET, 0, "http://api.example:7080/api/Other/TimeSum", this);
    }

    private String tonghuatime;

    @Override
    public void onSucess(int requestCode, int status, String result) {
        // the payment response carries the pay keys, so it is not printed
        if (requestCode != 3) {
            System.out.println("chongzhicong===========" + result);
        }

        if (requestCode == 0) {
            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                // Seconds are rounded up to minutes: "125" gives 125 / 60 = 2.08, which ceil turns
                // into 3.
                tonghuatime = String.valueOf((int) Math.ceil(Double.parseDouble(baseResult.getResultDate2()) / 60));
                // Integer division rounds down here, so "125" shows as 2 minutes, unlike the
                // rounded-up value beside it.
                chongzhifeizhong.setText(Long.parseLong(baseResult.getResultDate1())
                        / 60 + "分钟");
                tonghuafeizhong.setText(tonghuatime + "分钟");
            } else {
                disPlay(baseResult.getResultMessage() + "");
            }
        }
        if (requestCode == 1) {
            CollectionResultOfVCardModel baseResult = JSON.parseObject(result,
                    CollectionResultOfVCardModel.class);
            if (baseResult.getResultCode() == 0) {
                // datas is assigned even when empty; only a list with entries builds the card list
                // and loads that card's options.
                datas = baseResult.getDatas();
                if (baseResult.getDatas() != null && baseResult.getDatas().size() > 0) {
                    setListView();
                    getProductData();
                }
            } else {
                disPlay(baseResult.getResultMessage() + "");
            }
        }
        if (requestCode == 3) {
            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                PayUtils.getIntance().setPayParameter("zfbprivate", baseResult.getResultDate1());
                PayUtils.getIntance().setPayParameter("url_zfb_key", baseResult.getResultDate2());
                // The same value is kept as the callback address that the WxRequest flow uses in
                // weixinZhifubao.
                callbackUrl = baseResult.getResultDate2();
                PayUtils.getIntance().setPayParameter("wxprivate", baseResult.getResultDate1());
                orderHao = baseResult.getResultDate3();
                // Payment starts only after the order number and keys are stored, since
                // weixinZhifubao reads them.
                weixinZhifubao();
            } else {
                disPlay(baseResult.getResultMessage() + "");
            }
        }
        if (requestCode == 4) {
            // Kept in a field because the code 5 handler writes the discount into these same
            // items; models holds the list that getKeyData indexes by adapter position.
            comment = JSON.parseObject(result, CollectionResultOfVCongzhiModel.class);
            if (comment.getResultCode() == 0) {
                if (comment.getDatas() != null && comment.getDatas().size() > 0) {
                    models = comment.getDatas();
                    setView(comment.getDatas());
                    // The discount request is chained here so it only runs once comment and
                    // adapterJine exist, which the code 5 handler uses.
                    HttpRequest.intance().setParameter("cardno", datas.get(pos_index).getCno());
                    HttpRequest
                            .intance().getRequest(this, HTTP.GET, 5, "http://api.example:7080/api/Other/Zhekou", this);
                } else {
                    disPlay("暂无数据");
                }
            } else {
                disPlay(comment.getResultMessage() + "");
            }
        }
        if (requestCode == 5) {
            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                // The discount comes from the message text, for example "0.95".
                zhekou = Double.parseDouble(baseResult.getResultMessage());
                // Every item gets the discount, so getKeyData can multiply by it for items with id
                // "001".
                for (int i = 0; i < comment.getDatas().size(); i++) {
                    comment.getDatas().get(i).setZhekou(zhekou);
                }
                adapterJine.notifyDataSetChanged();
            } else {
                disPlay(baseResult.getResultMessage() + "");
            }
        }
        if (requestCode == 6) {
            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
            // This branch reads the fields without checking the result code.
            huafei = baseResult.getResultDate1();
            SPUtils.setString("HuaFei", huafei);
            dianhuafei.setText("电话费(" + huafei + "角/分钟)剩余语音通话" + baseResult.getResultDate3() + "分钟");
        }

    }

    @Override
    public void onFail(int requestCode, int status, String result) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chong_zhi;
    }

    private ContactSelectAdapter mAdapter;
    private List<VCardModel> datas;
    private int pos_index = 0;
    private LinearLayoutManager linearLayoutManager;

    private void setListView() {
        linearLayoutManager = new LinearLayoutManager(this);
        chongzhiRecycle.setNestedScrollingEnabled(false);
        chongzhiRecycle.setLayoutManager(linearLayoutManager);
        mAdapter = new ContactSelectAdapter(this, new ContactSelectAdapter.CallSelectItem() {
            @Override
            public void call_index(int i) {
                // The tapped index is stored before reloading, so getProductData, the discount
                // request and getKeyData all use that card.
                pos_index = i;
                getProductData();
            }
        });
        chongzhiRecycle.setAdapter(mAdapter);
        mAdapter.setDataSource(datas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Set to 1 or 2 by the two radio buttons; sent as "type" and chooses the payment flow in
     * weixinZhifubao.
     */
    private int sex = 1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(BaseFlag baseFlag) {
        if (baseFlag.getFlag().equals("jine")) {
            System.out.println("jineeeeeee=============" + baseFlag.getData3());
        }

        if (baseFlag.getFlag().equals("yuyinjine")) {
            System.out.println("yuyinjineeeeeee=============" + baseFlag.getData3());
        }
        // Only this flag triggers a reload of the time totals; the other flags are just logged.
        if (baseFlag.getFlag().equals("weixinSuccess")) {
            getData();
        }


    }


    @OnClick({R.id.card_back_img, R.id.radio1, R.id.radio2, R.id.chongzhi, R.id.rela_leiji, R.id.rela_chongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.radio1:
                radio1.setChecked(true);
                radio2.setChecked(false);
                sex = 1;
                break;
            case R.id.radio2:
                radio1.setChecked(false);
                radio2.setChecked(true);
                sex = 2;
                break;
            case R.id.chongzhi:
                // && binds tighter than ||, so a typed amount is only missing when the selection
                // is -2 and the field is empty.
                if (mAdapter == null || pos_index == -1) {
                    disPlay("请选择学生卡" + "22");
                } else if (adapterJine == null || adapterJine.getSelect() == -1
                        || adapterJine.getSelect() == -2 && dianhuafeiInput.getText().toString().equals("")) {
                    disPlay("请选择充值金额" + "33");
                } else {
                    getKeyData();
                }
                break;
            case R.id.rela_leiji:
                Intent intent1 = new Intent(ChongZhiActivity.this, VideoPhoneRecordActivity.class);
                intent1.putExtra("tag", "tonghua");
                startActivity(intent1);
                break;

            case R.id.rela_chongzhi:
                Intent intent = new Intent(ChongZhiActivity.this, LeiJiActivity.class);
                intent.putExtra("tag", "chongzhi");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private String jine;
    private String yuanjia;

    private void getKeyData() {
        // "03" is used for a typed amount; a list choice replaces it with the item's id.
        String zidongyuan_id = "03";
        if (adapterJine.getSelect() == -2) {
            // For a typed amount the original price and the paid price are the same text.
            jine = dianhuafeiInput.getText().toString();
            yuanjia = jine;
        } else {
            VCongzhiModel model = models.get(adapterJine.getSelect());
            zidongyuan_id = model.getId();
            double money = Double.parseDouble(model.getMoneynumber());
            // Only id "001" is discounted, rounded to two decimals: 50 × 0.95 = 47.5, then
            // round(4750) / 100 = 47.5, giving "47.5". Any other id sends the plain price, so "50"
            // becomes "50.0".
            if ("001".equals(zidongyuan_id)) {
                money = money * model.getZhekou();
                jine = Math.round(money * 100) / 100d + "";
            } else {
                jine = money + "";
            }
            yuanjia = model.getMoneynumber();
        }
        // Each parameter is set on the shared HttpRequest instance before getRequest sends code 3.
        HttpRequest.intance().setParameter("type", sex + "");
        HttpRequest.intance().setParameter("cno", datas.get(pos_index).getCno() + "");//卡编号
        HttpRequest.intance().setParameter("chongzhiid", zidongyuan_id);
        HttpRequest.intance().setParameter("yuanAmount", yuanjia);
        HttpRequest.intance().setParameter("payAmount", jine);
        HttpRequest.intance()
                .setParameter("userId", SPUtils.getMemberInfo().getU_id());
        HttpRequest.intance()
                .setParameter("userPhone", SPUtils.getZhanghaoString(this, "userName", ""));

        HttpRequest
                .intance().getRequest(this, HTTP.GET, 3, "http://api.example:7080/api/Other/ZhifuDepositPay", this);
    }

    private String orderHao;
    private String callbackUrl;

    /**
     * Needs jine from getKeyData and orderHao and callbackUrl from the code 3 response, so it runs
     * only after both.
     */
    private void weixinZhifubao() {
        if (sex == 1) {
            PayRequestser.getInstance()
                    .pay(SPUtils.getMemberInfo().getU_id(), 0, ChongZhiActivity.this,
                            PayUtils.getIntance().getPayParameter("url_zfb_key"),
                            "校微通视频通话支付宝充值",
                            "校微通视频通话支付宝充值", jine, orderHao, this);
        } else {
            WxRequest.getInstance()
                    .pay(this, "校微通视频通话微信充值", jine, orderHao, callbackUrl,
                            PayUtils.getIPAddress(this));
        }
    }

    @Override
    public void onPaySuccess(int type) {
        // Only type 1 reports success and refreshes the totals; other types are ignored here.
        if (type == 1) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            getData();
        }
    }

    @Override
    public void onPayFail(int type) {
        // Only type 1 reports a failure; other types show nothing.
        if (type == 1) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPayWaiting(int type) {

    }

    ChooseJineRvAdapter adapterJine;
    private List<VCongzhiModel> models;
    CollectionResultOfVCongzhiModel comment;

}
