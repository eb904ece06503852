/*
 * A form that registers a student using the invitation data handed over in the "data" extra. init
 * fills in the school and class from that model and sets up the pickers. ChooseSchoolActivity,
 * ChooseBanjiActivity and the parent editor report back through EventBus flags that update
 * schoolid, classid and the parent list. The radio groups set sex and isStype, and a picker dialog
 * fills shengri. Save runs baodun, which validates the form, builds a PstudentModelNew and sends
 * it with request code 0. On success it shows a toast, posts "tianjaichenggong" and finishes.
 */
package com.selmetia.shool.newactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.entity.JiaZhang;
import com.selmetia.shool.entity.ObjectResultOfVUserModel;
import com.selmetia.shool.entity.PstudentModelNew;
import com.selmetia.shool.entity.VYaoQingMaModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.DateUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZhuceXueshengActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.rela_xuexiao)
    RelativeLayout relaXuexiao;
    @BindView(R.id.rela_banji)
    RelativeLayout relaBanji;
    @BindView(R.id.xingming)
    EditText xingming;
    @BindView(R.id.zhanghao)
    EditText zhanghao;
    @BindView(R.id.kahao)
    EditText kahao;
    @BindView(R.id.shengri)
    TextView shengri;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.radiozoudu)
    RadioButton radiozoudu;
    @BindView(R.id.radiozhuxiao)
    RadioButton radiozhuxiao;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.xuexiao)
    TextView xuexiao;
    @BindView(R.id.banji)
    TextView banji;
    TimePickerDialog mDialogYearMonthDay;
    /**
     * Built in getDate during init; it writes the chosen date into shengri.
     */
    OnDateSetListener listener;
    @BindView(R.id.jiazhang)
    TextView jiazhang;
    /**
     * Starts as an empty list and is replaced whole by the list carried in a "jiaaddjiazhang"
     * flag, which is why baodun also checks for null.
     */
    private List<JiaZhang> jiazhangDatas = new ArrayList<>();
    /**
     * These ranges are the same as in WorkSelectActivity: 365-day years, × 50 and × 100, in long
     * arithmetic.
     */
    long fiftyYears = 3600000L * 24 * 365 * 50;
    long hundredYears = 3600000L * 24 * 365 * 100;
    /**
     * Both start from the invitation model and are replaced by the school and class pickers; these
     * values are what baodun finally sends.
     */
    String schoolid, classid;
    VYaoQingMaModel data;

    /**
     * Both default to 0 and are sent as the strings "0" or "1".
     */
    private int sex = 0;
    private int isStype = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The flags are compared one by one, and each event can match at most one of them; unrelated
     * flags are ignored.
     */
    @Subscribe
    public void getEventBus(BaseFlag baseFlag) {

        if (baseFlag.getFlag().equals("school")) {
            schoolid = baseFlag.getData1();
            xuexiao.setText(baseFlag.getData2());
            // Choosing a new school clears the class id and label, so a class from the previous
            // school is not kept.
            classid = "";
            banji.setText("");
        }
        if (baseFlag.getFlag().equals("banji")) {
            classid = baseFlag.getData1();
            banji.setText(baseFlag.getData2());
        }
        if (baseFlag.getFlag().equals("jiaaddjiazhang")) {
            jiazhangDatas = baseFlag.getDatas();
            // The label shows only the number of parents; for example, two entries show "2".
            jiazhang.setText(jiazhangDatas.size() + "");
            System.out.println("1111datasdatasdatasdatas====" + jiazhangDatas.size());
        }
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("填写信息");
        // A VYaoQingMaModel must be present under "data", as YaoQingActivity supplies it; the
        // lines below read it right away.
        data = (VYaoQingMaModel) getIntent().getSerializableExtra("data");
        xuexiao.setText(data.getSchoolname());
        banji.setText(data.getClassname());
        schoolid = data.getSchoolid();
        classid = data.getClassId();
        relaXuexiao.setOnClickListener(v -> startActivity(new Intent(this, ChooseSchoolActivity.class)));
        // The lambda reads schoolid at tap time, so after a new school is picked the class picker
        // gets that school's id.
        relaBanji.setOnClickListener(v -> startActivity(new Intent(this, ChooseBanjiActivity.class).putExtra("schoolid", schoolid)));

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only these two ids change sex; any other checked id leaves the previous value.
                if (radio0.getId() == checkedId) {
                    sex = 0;
                }
                if (radio1.getId() == checkedId) {
                    sex = 1;
                }
            }
        });

        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radiozoudu.getId() == checkedId) {
                    isStype = 0;
                }
                if (radiozhuxiao.getId() == checkedId) {
                    isStype = 1;
                }

            }
        });
        getDate();
    }

    private void getDate() {
        listener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                shengri.setText(DateUtils.getDateToString(millseconds));
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuce_xuesheng;
    }


    @OnClick({R.id.card_back_img, R.id.rela_jiazhang, R.id.baocun, R.id.shengri})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.rela_jiazhang:
                Intent intent = new Intent(this, AddJiazhangActivity.class);
                intent.putExtra("tag", "edit");
                // The cast works only if the current list is Serializable; the initial ArrayList
                // is.
                intent.putExtra("data", (Serializable) jiazhangDatas);
                startActivity(intent);
                break;
            case R.id.shengri:
                // The birthday picker uses the same range rule as the date pickers: from about 100
                // years before the tap to about 50 years after it.
                mDialogYearMonthDay = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(listener)
                        .setTitleStringId("选择时间")
                        .setMinMillseconds(System.currentTimeMillis() - hundredYears)
                        .setMaxMillseconds(System.currentTimeMillis() + fiftyYears)
                        .setThemeColor(getResources().getColor(R.color.blue))
                        .build();
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.baocun:
                baodun();
                break;
        }
    }

    private void baodun() {
        // The checks run in order: student name, card number, birthday, then the parent list. The
        // first one that fails shows its prompt and stops.
        if (TextUtils.isEmpty(xingming.getText().toString())) {
            disPlay("请输入学生姓名");
            return;
        }
        // An empty card number is allowed. Otherwise its trimmed length must be exactly 10; for
        // example, " 1234567890 " passes, and the untrimmed text is what gets sent.
        if (!TextUtils.isEmpty(kahao.getText().toString()) && 10 != kahao.getText().toString().trim().length()) {
            disPlay("请输入十位数的卡号");
            return;
        }
        if (TextUtils.isEmpty(shengri.getText().toString())) {
            disPlay("请选择生日日期");
            return;
        }
        PstudentModelNew pstudentModelNew = new PstudentModelNew();
        pstudentModelNew.setBirthday(shengri.getText().toString());
        // These invitation values are overwritten further down by classid and schoolid, so the
        // school and class chosen on screen are what is sent.
        pstudentModelNew.setClassId(data.getClassId());
        pstudentModelNew.setSchoolid(data.getSchoolid());
        pstudentModelNew.setSex(sex + "");
        pstudentModelNew.setStype(isStype + "");
        pstudentModelNew.setSname(xingming.getText().toString());
        pstudentModelNew.setSno(zhanghao.getText().toString());
        pstudentModelNew.setCardno(kahao.getText().toString());
        // This check comes after the model is built, so a missing parent list throws that model
        // away.
        if (jiazhangDatas == null || jiazhangDatas.size() <= 0) {
            disPlay("请添加家长信息");
            return;
        }
        pstudentModelNew.setJiazhang(jiazhangDatas);
        pstudentModelNew.setClassId(classid);
        pstudentModelNew.setSchoolid(schoolid);
        // The object must be set on the shared HttpRequest before getRequest is called; request
        // code 0 matches the check in onSucess.
        HttpRequest.intance().setObject(pstudentModelNew);
        HttpRequest.intance().getRequest(this, HTTP.OBJECT, 0, "http://school-api.example:7080/api/User/AddStudentZhuCe", this);

    }

    @Override
    public void onSucess(int requestCode, int resultType, String json) {
        if (requestCode == 0) {
            System.out.println("9999999 =========================" + json);

            ObjectResultOfVUserModel resultOfVUserModel = JSON.parseObject(json, ObjectResultOfVUserModel.class);

            // A null parse result or a non-zero code with a null result shows nothing; a non-zero
            // code with a result shows the server message.
            if (resultOfVUserModel != null && resultOfVUserModel.getResultCode() == 0) {
                Toast.makeText(ZhuceXueshengActivity.this, "添加成功,您的初始密码为DEFAULT_PASSWORD，用户名是家长的电话", Toast.LENGTH_LONG).show();
                BaseFlag baseFlag = new BaseFlag();
                // This flag closes YaoQingActivity, which is still waiting under this screen.
                baseFlag.setFlag("tianjaichenggong");
                EventBus.getDefault().post(baseFlag);
                finish();
            } else if (resultOfVUserModel != null)
                disPlay(resultOfVUserModel.getResultMessage() + "");
        }
    }

    /**
     * A failed request leaves the form as it is, with no message.
     */
    @Override
    public void onFail(int requestCode, int resultType, String json) {
    }
}
