/*
 * Form screen that either adds a student or edits one, chosen by the "tag" intent extra: "bianji"
 * means edit the student given by the "id" extra; anything else seeds school and class from a
 * serialized invitation model in "data". In edit mode init requests the student (request code 1)
 * and onSucess fills the form. Saving validates the fields, builds a PstudentModelNew, and posts
 * it with code 0 (add) or 2 (edit). Success of either fetches user info (code 3), refreshes the
 * SPUtils cache, posts EventBus events and finishes. EventBus events from other screens update the
 * school, class and parent list; registration happens in init and is undone in onDestroy.
 */
package com.selmetia.shool.newactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.entity.JiaZhang;
import com.selmetia.shool.entity.ObjectResultOfVStudentModel;
import com.selmetia.shool.entity.ObjectResultOfVUserModel;
import com.selmetia.shool.entity.PstudentModelNew;
import com.selmetia.shool.entity.VStudentModel;
import com.selmetia.shool.entity.VYaoQingMaModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.DateUtils;
import com.selmetia.shool.util.SPUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddStudentsActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.xingming)
    EditText xingming;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.zhanghao)
    EditText zhanghao;
    @BindView(R.id.shengri)
    TextView shengri;
    @BindView(R.id.xuexiao)
    TextView xuexiao;
    @BindView(R.id.rela_xuexiao)
    RelativeLayout relaXuexiao;
    @BindView(R.id.banji)
    TextView banji;
    @BindView(R.id.rela_banji)
    RelativeLayout relaBanji;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.jiazhang)
    TextView jiazhang;
    @BindView(R.id.radiozoudu)
    RadioButton radiozoudu;
    @BindView(R.id.radiozhuxiao)
    RadioButton radiozhuxiao;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.kahao)
    EditText kahao;

    /**
     * 0 when radio0 is checked, 1 when radio1 is; sent to the server as the string "0" or "1".
     */
    private int sex = 0;
    /**
     * 0 for radiozoudu, 1 for radiozhuxiao; sent as "0" or "1" like sex.
     */
    private int isStype = 0;
    /**
     * Parent list sent on save. It stays null until a "jiaaddjiazhang" event or a code 1 response
     * sets it, and baodun passes it on as is.
     */
    private List<JiaZhang> jiazhangDatas;
    TimePickerDialog mDialogYearMonthDay;
    /**
     * The 365l literal makes the product a long: 365*24*60*60 = 31,536,000 seconds, *50 =
     * 1,576,800,000, *1000 = 1,576,800,000,000 ms, which exceeds the int range; leap days are
     * ignored.
     */
    long fiftyYears = 365l * 24 * 60 * 60 * 50 * 1000;
    /**
     * 3,153,600,000,000 ms, used as the lower bound of the birthday picker.
     */
    long hundredYears = 2 * fiftyYears;
    OnDateSetListener listener;
    /**
     * Set from the intent, a "yaoqingchenggong" event or the code 1 response; baodun refuses to
     * save while it is empty.
     */
    String schoolid;  //学校的id
    String classid;   //班级的id


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_students;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(BaseFlag flag) {
        // For this flag, data1 and data4 carry the school and class ids, and data2 and data3 the
        // names shown in the form.
        if (flag.getFlag().equals("yaoqingchenggong")) {
            schoolid = flag.getData1();
            xuexiao.setText(flag.getData2());
            classid = flag.getData4();
            banji.setText(flag.getData3());
        }
        if(flag.getFlag().equals("jiaaddjiazhang")){
            // Replaces the whole parent list and shows its size as the parent label.
            jiazhangDatas = flag.getDatas();
            jiazhang.setText(""+jiazhangDatas.size());
            System.out.println("1111datasdatasdatasdatas===="+jiazhangDatas.size());
        }
    }

    /**
     * Only set in add mode, from the "data" intent extra.
     */
    VYaoQingMaModel yaodata;
    /**
     * Only set by a successful code 1 response; the parent row checks it before use.
     */
    private VStudentModel data;

    @Override
    public void init() {
        // Registered before any request so that events posted by screens opened from here are
        // received.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("添加信息");
        // Every branch calls equals on the "tag" extra, so the intent must always carry it.
        if (getIntent().getStringExtra("tag").equals("bianji")) {
            getStudentData(getIntent().getStringExtra("id"));

        } else {
            // Add mode requires the "data" extra to be a VYaoQingMaModel; its school and class
            // become the initial selection.
            yaodata = (VYaoQingMaModel) getIntent().getSerializableExtra("data");

            xuexiao.setText(yaodata.getSchoolname());
            banji.setText(yaodata.getClassname());
            schoolid = yaodata.getSchoolid();
            classid = yaodata.getClassId();
        }


        // Keeps sex in step with the radios when the user taps them; the code 1 response sets both
        // the radio and the field itself.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
        // Only prepares the date callback; the picker dialog is built on each birthday tap.
        getDate();
        // The card number cannot be typed; it is filled only from a loaded student.
        kahao.setEnabled(false);
    }


    /**
     * 得到学生信息
     */
    private void getStudentData(String studentId) {
        // Request code 1 routes the response to the matching branch of onSucess.
        HttpRequest.intance().getRequest(AddStudentsActivity.this, HTTP.GET, 1, "http://api.example:7080/api/User/StudentInfo?studentid=" + studentId, AddStudentsActivity.this);
    }


    /**
     * 时间控件相关的
     */
    private void getDate() {
        listener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // The formatted date string is what baodun sends as the birthday.
                shengri.setText(DateUtils.getDateToString(millseconds));
            }
        };
    }


    /**
     * rela_jiazhang has no bound field, only this click binding.
     */
    @OnClick({R.id.rela_jiazhang, R.id.card_back_img, R.id.rela_xuexiao, R.id.rela_banji, R.id.baocun, R.id.shengri})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baocun:
                // In edit mode a confirm dialog runs before saving; the negative button just
                // dismisses it.
                if (getIntent().getStringExtra("tag").equals("bianji")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddStudentsActivity.this);
                    builder.setMessage("如果您变更了家长的电话，为避免查询不到您的孩子信息，请重新登录").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            baodun();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    baodun();
                }
                break;
            case R.id.card_back_img:
                finish();
                break;
            case R.id.rela_banji:
                Intent intent = new Intent(AddStudentsActivity.this, YaoQingActivity.class);
                // Passes the current school id along so the next screen knows which school is
                // selected.
                intent.putExtra("schoolid", schoolid);
                intent.putExtra("tag", "bianjiXuesheng");
                startActivity(intent);
                break;
            case R.id.rela_jiazhang:
                if (getIntent().getStringExtra("tag").equals("bianji")) {

                    // data is set only by the classCode 1 response, so until the student has
                    // loaded the tap does nothing.
                    if (data == null) break;
                    Intent intentjiazhang = new Intent(AddStudentsActivity.this, AddJiazhangActivity.class);
                    intentjiazhang.putExtra("data", (Serializable) data.getParentsNew());
                    intentjiazhang.putExtra("tag", "edit");
                    startActivity(intentjiazhang);
                } else {
                    // Add mode opens the parent screen with no existing list.
                    Intent intentjiazhang = new Intent(AddStudentsActivity.this, AddJiazhangActivity.class);
                    intentjiazhang.putExtra("tag", "new");
                    startActivity(intentjiazhang);
                }


                break;
            case R.id.rela_xuexiao:
                Intent inte = new Intent(AddStudentsActivity.this, YaoQingActivity.class);
                inte.putExtra("tag", "bianjiXuesheng");
                startActivity(inte);
                break;
            case R.id.shengri:
                // A new dialog is built on each tap, limited to between 100 years before and 50
                // years after the current time.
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
        }
    }

    /**
     * 保存或编辑学生信息
     */
    private void baodun() {
        // Checks run in order and the first failure shows its message and stops; the card number
        // and parent list are not checked.
        if (TextUtils.isEmpty(xingming.getText().toString())) {
            disPlay("请输入学生姓名");
            return;
        }
        if (TextUtils.isEmpty(zhanghao.getText().toString())) {
            disPlay("请输入学生身份证号");
            return;
        }

        if (TextUtils.isEmpty(shengri.getText().toString())) {
            disPlay("请选择生日日期");
            return;
        }
        if (TextUtils.isEmpty(schoolid)) {
            disPlay("请选择学校");
            return;
        }

        if (TextUtils.isEmpty(classid)) {
            disPlay("请选择班级");
            return;
        }

        PstudentModelNew pmn = new PstudentModelNew();
        pmn.setBirthday(shengri.getText().toString());
        pmn.setClassId(classid);
        pmn.setSchoolid(schoolid);
        pmn.setSex(sex + "");
        pmn.setStype(isStype + "");
        pmn.setSname(xingming.getText().toString());
        pmn.setSno(zhanghao.getText().toString());
        pmn.setCardno(kahao.getText().toString());
        pmn.setJiazhang(jiazhangDatas);
        // Edit mode adds the student id and posts with code 2; add mode posts with code 0. The
        // body is set on the shared HttpRequest instance before each request.
        if (getIntent().getStringExtra("tag").equals("bianji")) {
            pmn.setId(getIntent().getStringExtra("id"));
            HttpRequest.intance().setObject(pmn);
            HttpRequest.intance().getRequest(AddStudentsActivity.this, HTTP.OBJECT, 2, "http://api.example:7080/api/User/BaoCunStudentNew", AddStudentsActivity.this);
        } else {
            HttpRequest.intance().setObject(pmn);
            HttpRequest.intance().getRequest(AddStudentsActivity.this, HTTP.OBJECT, 0, "http://api.example:7080/api/User/AddStudentNew", AddStudentsActivity.this);
        }
    }


    @Override
    public void onSucess(int classCode, int code, String obj) {
        // Each request code has its own branch; a resultCode of 0 means success.
        if (classCode == 0) {
            System.out.println("yidu==========" + obj);
            BaseResult result = JSON.parseObject(obj, BaseResult.class);
            if (result.getResultCode() == 0) {
                getInfo();
            } else {
                disPlay("" + result.getResultMessage());
            }
        }
        if (classCode == 1) {
            System.out.println("yidu222==========" + obj);
            ObjectResultOfVStudentModel model = JSON.parseObject(obj, ObjectResultOfVStudentModel.class);
            if (model.getResultCode() == 0) {
                data = model.getData();
                // The server's parent list becomes the list sent on the next save unless an event
                // replaces it.
                jiazhangDatas = data.getParentsNew();
                // Any sex value other than "0" is treated as 1; the same holds for stype below.
                if (model.getData().getSex().equals("0")) {
                    radio0.setChecked(true);
                    sex = 0;
                } else {
                    radio1.setChecked(true);
                    sex = 1;
                }
                if (model.getData().getStype().equals("0")) {
                    radiozoudu.setChecked(true);
                    isStype = 0;
                } else {
                    radiozhuxiao.setChecked(true);
                    isStype = 1;
                }
                xingming.setText(model.getData().getSname());
                zhanghao.setText(model.getData().getSno());
                kahao.setText(model.getData().getCardno());
                shengri.setText(model.getData().getBirthday());
                xuexiao.setText(model.getData().getSchoolname());
                // The class label is the enroll year, the literal 级, then the class name, or a
                // placeholder when either part is null.
                if (model.getData().getEnrollYear() != null && model.getData().getGclassname() != null) {
                    banji.setText(model.getData().getEnrollYear() + "级" + model.getData().getGclassname());
                } else {
                    banji.setText("未设置");
                }
                jiazhang.setText("" + model.getData().getParentsNew().size());
                // Taking the ids from the response lets a save succeed without reselecting school
                // or class.
                schoolid = model.getData().getSid();
                classid = model.getData().getClassId();
            } else {
                disPlay("" + model.getResultMessage());
            }
        }
        if (classCode == 2) {
            System.out.println("yidu==========" + obj);
            BaseResult result = JSON.parseObject(obj, BaseResult.class);
            if (result.getResultCode() == 0) {
                getInfo();

            } else {
                disPlay("" + result.getResultMessage());
            }
        }

        if (classCode == 3) {
            System.out.println("9999999 =========================" + obj);
            // Code 3 refreshes the cached user, replaces the cached current student with its fresh
            // copy, posts three events and closes the form.
            ObjectResultOfVUserModel result = JSON.parseObject(obj, ObjectResultOfVUserModel.class);
            if (result != null) {
                if (result.getResultCode() == 0) {
                    SPUtils.setMemberInfo(AddStudentsActivity.this, result.getData());
                    if (result.getData().getStudents() != null && result.getData().getStudents().size() > 0) {
                        for (int i = 0; i < result.getData().getStudents().size(); i++) {
                            // The cached current student is replaced only when the fresh list
                            // contains a student with the same id.
                            if (SPUtils.getDangInfo() != null && SPUtils.getDangInfo().getId().equals(result.getData().getStudents().get(i).getId())) {
                                SPUtils.setDangInfo(AddStudentsActivity.this, result.getData().getStudents().get(i));
                            }
                        }
                    }
                    disPlay("保存成功");
                    BaseFlag basef = new BaseFlag();
                    basef.setFlag("addxuesheng");
                    // Posts a flag event, a plain string event and a second flag event;
                    // subscribers elsewhere decide what to refresh.
                    EventBus.getDefault().post(basef);
                    EventBus.getDefault().post("shuaxin");
                    BaseFlag basef0 = new BaseFlag();
                    basef0.setFlag("tianjaichenggong");
                    EventBus.getDefault().post(basef0);
                    finish();
                } else {
                    disPlay("" + result.getResultMessage());
                }
            }

        }
    }

    @Override
    public void onFail(int classCode, int code, String error) {
        // Every failed request, whatever its code, shows the same message and leaves the form
        // open.
        disPlay("请求服务失败。");
    }

    /**
     * Request code 3 sends the response to the branch that refreshes the cache and finishes.
     */
    private void getInfo() {

        HttpRequest.intance().getRequest(AddStudentsActivity.this, HTTP.GET, 3, "http://api.example:7080/api/User/Userinfo", AddStudentsActivity.this);
    }
}
