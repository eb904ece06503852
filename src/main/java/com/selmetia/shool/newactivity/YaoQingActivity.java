/*
 * Checks an invitation code entered by the user and routes the result according to the "tag" extra
 * it was started with. The code is sent as the "yaoqingma" parameter of a GET through the shared
 * HttpRequest, with request code 0. On a result code of 0, "zhuce" opens ZhuceXueshengActivity and
 * "addXuesheng" opens AddStudentsActivity, each with the returned model. Any other tag posts a
 * "yaoqingchenggong" flag and finishes. The activity registers on EventBus in init and finishes
 * when a "tianjaichenggong" flag arrives, which ZhuceXueshengActivity posts after a successful
 * registration.
 */
package com.selmetia.shool.newactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.entity.ObjectResultOfVYaoQingMaModel;
import com.selmetia.shool.entity.VYaoQingMaModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YaoQingActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.et_yaoqingma)
    EditText etYaoqingma;
    @BindView(R.id.xiayibu)
    TextView xiayibu;
    /**
     * Set only after a successful response and passed on as the "data" extra or copied into the
     * posted flag.
     */
    private VYaoQingMaModel data;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Every flag posted on the default bus reaches this method, and all flags other than
     * "tianjaichenggong" are ignored. In the "zhuce" path this screen stays open under the
     * registration screen until that flag arrives.
     */
    @Subscribe
    public void getEventBus(BaseFlag baseFlag) {

        if (baseFlag.getFlag().equals("tianjaichenggong")) {
            finish();
        }

    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("填写邀请码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yao_qing;
    }


    @OnClick({R.id.card_back_img, R.id.xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.xiayibu:
                // An empty code shows a prompt and sends no request.
                if (TextUtils.isEmpty(etYaoqingma.getText().toString())) {
                    disPlay("请填写邀请码");
                    return;
                }
                // The parameter must be set on the shared HttpRequest before getRequest is called.
                // Request code 0 is the only code onSucess handles.
                HttpRequest.intance().setParameter("yaoqingma", etYaoqingma.getText().toString());
                HttpRequest.intance().getRequest(this, HTTP.GET, 0, "http://school-api.example:7080/api/User/Yangzheng", this);
                break;
        }
    }

    @Override
    public void onSucess(int requestCode, int resultType, String json) {
        if (requestCode == 0) {
            System.out.println("yaoqing22222222========" + json);
            ObjectResultOfVYaoQingMaModel yaoQingMaModel = JSON.parseObject(json, ObjectResultOfVYaoQingMaModel.class);
            // Result code 0 means success. Otherwise the server message is shown, and the
            // empty-string concatenation turns a null message into the text "null".
            if (yaoQingMaModel.getResultCode() == 0) {
                data = yaoQingMaModel.getData();
                // The tag is read from the intent that started this screen.
                if (getIntent().getStringExtra("tag").equals("zhuce")) {
                    Intent intent = new Intent(YaoQingActivity.this, ZhuceXueshengActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);

                } else if (getIntent().getStringExtra("tag").equals("addXuesheng")) {

                    Intent intent = new Intent(YaoQingActivity.this, AddStudentsActivity.class);
                    intent.putExtra("tag", "new");
                    intent.putExtra("data", data);
                    startActivity(intent);
                } else {

                    // data1 holds the school id, data2 the school name, data3 the class name and
                    // data4 the class id; the class name comes before the class id.
                    BaseFlag baseFlag = new BaseFlag();
                    baseFlag.setFlag("yaoqingchenggong");
                    baseFlag.setData1(data.getSchoolid());
                    baseFlag.setData2(data.getSchoolname());
                    baseFlag.setData3(data.getClassname());
                    baseFlag.setData4(data.getClassId());
                    EventBus.getDefault().post(baseFlag);
                    finish();
                }
            } else {
                disPlay(yaoQingMaModel.getResultMessage() + "");
            }
        }
    }

    /**
     * A failed request does nothing, so the screen stays as it was.
     */
    @Override
    public void onFail(int requestCode, int resultType, String json) {

    }
}
