/*
 * Shows a student's phone balance, remaining minutes, total talk time and the call records between
 * two dates. init fills both date views with a default one-month range and copies them into
 * startTime and endTime. It then sends three requests tagged 0, 1 and 2, and onSucess dispatches
 * each reply by that tag into the matching view or list. Tapping a date view stores which field is
 * being picked in selectTextIndex and opens the shared date dialog. onDateSet writes the picked
 * date back and reloads only the record list through queryData.
 */
package com.selmetia.shool.fragment;

import android.app.DatePickerDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.Adapter.PhoneRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseFragment;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.entity.CollectionResultOfVTongHuaModel;
import com.selmetia.shool.entity.VCardModel;
import com.selmetia.shool.entity.VPhoneModel;
import com.selmetia.shool.entity.VTongHuaModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.util.SpacesItemDecoration;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PhoneRecordFragment extends NewBaseFragment implements OnRequestListener, DatePickerDialog.OnDateSetListener, View.OnClickListener {
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.huafei)
    TextView huafei;
    @BindView(R.id.tonghuashichang)
    TextView tonghua;
    @BindView(R.id.shengyushijian)
    TextView shengyu;
    @BindView(R.id.video_recycle)
    RecyclerView video_record;
    private LinearLayoutManager linearLayoutManager;
    private String endTime;
    private String startTime;
    private Date defaultDate;
    private Calendar calendar;
    private DatePickerDialog dialog;  // 时间选择器
    private List<VCardModel> datas;
    private int selectTextIndex = 0;  // 1: start date, 2: end date
    private String phoneCharge;
    private String phoneRemainingTime;
    private String phonePer;
    private String phoneTemp;
    private String phoneCallTime;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_record;
    }
    @Override
    public void init() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        video_record.setNestedScrollingEnabled(false);
        video_record.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(1);
        video_record.addItemDecoration(itemDecoration);
        startDate.setOnClickListener(this);
        endDate.setOnClickListener(this);
        // The order matters: setDefaultDate must fill the date views before setDefaultTime copies
        // their text, and startTime and endTime must be set before getData sends them as
        // parameters.
        initSelectDate();
        setDefaultDate();
        setHuaFei();
        setTongHuaShiChang();
        setDefaultTime(startDate.getText(), endDate.getText());
        getData();
    }

    private void initSelectDate() {
        calendar = Calendar.getInstance();
        // The dialog is built once, opening on today's date, and both date views share it;
        // selectTextIndex tells onDateSet which view to fill.
        dialog = new DatePickerDialog(getActivity(), R.style.ThemeDialog, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_date:
                selectTextIndex = 1;
                dialog.show();
                break;
            case R.id.end_date:
                selectTextIndex = 2;
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        if (selectTextIndex == 1) {
            // DatePicker months start at 0, hence month + 1, and nothing is zero-padded, so the
            // fifth of March is written year-3-5, the same shape setDefaultDate uses.
            startDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
        } else if (selectTextIndex == 2) {

            endDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);

        }
        // Re-reads both views so the record list is fetched for the new range; the balance and
        // talk-time totals are not requested again.
        queryData();
    }

    @Override
    public void onSucess(int requestCode, int status, String responseString) {
        System.out.println("leiji============" + responseString);
        // Code 0 is the balance reply requested by setHuaFei.
        if (requestCode == 0) {
            VPhoneModel phoneModel = JSON.parseObject(responseString, VPhoneModel.class);
            if (phoneModel.getResultCode() == 0) {
                phoneCharge = phoneModel.getData().getCurBalance();
                phoneRemainingTime = phoneModel.getData().getRemainingTime();

                phonePer = SPUtils.getString(getActivity(), "HuaFei", "");
                // Remaining minutes are the balance divided by the rate stored under key HuaFei,
                // times 10, plus the server's remaining time, rounded down: balance 5, rate 2 and
                // remaining 3 give 5 / 2 * 10 + 3 = 28.
                phoneTemp = String.valueOf((int) Math.floor(Double.parseDouble(phoneCharge) / Double.parseDouble(phonePer) * 10 + Double.parseDouble(phoneRemainingTime)));
                huafei.setText("话费余额：" + phoneCharge + "元");
                shengyu.setText("剩余时长：" + phoneTemp + "分钟");
            } else {
                disPlay("" + phoneModel.getResultMessage());
            }

        }
        // Code 1 is the talk-time total requested by setTongHuaShiChang.
        if (requestCode == 1) {
            BaseResult result = JSON.parseObject(responseString, BaseResult.class);
            if (result.getResultCode() == 0) {
                // ResultDate2 is divided by 60 and rounded up to whole minutes, so 61 gives 2 and
                // 120 gives 2.
                phoneCallTime = String.valueOf((int) Math.ceil(Double.parseDouble(result.getResultDate2()) / 60));
                tonghua.setText("通话时长：" + phoneCallTime + "分钟");
            } else {
                disPlay("" + result.getResultMessage());
            }
        }
        // Code 2 is the record list requested by getData; a non-zero result code shows the server
        // message instead.
        if (requestCode == 2) {
            CollectionResultOfVTongHuaModel model = JSON.parseObject(responseString, CollectionResultOfVTongHuaModel.class);
            if (model.getResultCode() == 0) {
                setView(model.getDatas());
            } else {
                disPlay("" + model.getResultMessage());
            }

        }

    }

    /**
     * A new adapter is created for every reply, so the list is replaced rather than appended to.
     */
    private void setView(List<VTongHuaModel> datas) {
        PhoneRvAdapter adapter = new PhoneRvAdapter(R.layout.mingxi_item, getActivity());
        video_record.setAdapter(adapter);
        adapter.addData(datas);
    }

    @Override
    public void onFail(int requestCode, int status, String errString) {

    }

    /**
     * Parameters are set on the request object before getRequest is issued. studentId is added
     * only when SPUtils holds student info, and the dates come from startTime and endTime, not
     * from the views directly.
     */
    public void getData() {
        if (SPUtils.getDangInfo() != null) {
            HttpRequest.intance().setParameter("studentId", SPUtils.getDangInfo().getId());
        }

        HttpRequest.intance().setParameter("startDate", startTime);
        HttpRequest.intance().setParameter("endDate", endTime);
        HttpRequest.intance().getRequest(getContext(), HTTP.GET, 2, "http://campus-server.example:7080/api/Other/YuYinTongHuaJiLu", this);
    }

    public void setDefaultTime(CharSequence start, CharSequence end) {
        startTime = start.toString();
        endTime = end.toString();
    }

    public void setDefaultDate() {

        defaultDate = new Date();
        // The start date is one calendar month before today, on that month's last day when it is
        // shorter: January 15 gives December 15 of the year before, March 31 the end of February.
        Calendar start = Calendar.getInstance();
        start.setTime(defaultDate);
        start.add(Calendar.MONTH, -1);
        startDate.setText(start.get(Calendar.YEAR) + "-" + (start.get(Calendar.MONTH) + 1) + "-" + start.get(Calendar.DAY_OF_MONTH));
        // Date.getYear counts from 1900 and getMonth from 0, so both are corrected to give today's
        // date as year-month-day text.
        endDate.setText((defaultDate.getYear() + 1900) + "-" + (defaultDate.getMonth() + 1) + "-" + defaultDate.getDate());
    }

    public void setHuaFei() {
        if (SPUtils.getDangInfo() != null) {
            HttpRequest.intance().setParameter("studentId", SPUtils.getDangInfo().getId());
        }
        // The reply returns to onSucess as code 0.
        HttpRequest.intance().getRequest(getActivity(), HTTP.GET, 0, "http://campus-server.example:7080/api/Other/PhoneCharge", this);
    }

    public void setTongHuaShiChang() {
        // Sets no parameters of its own; the reply returns as code 1.
        HttpRequest.intance().getRequest(getActivity(), HTTP.GET, 1, "http://campus-server.example:7080/api/Other/TimeSum", this);
    }

    private void queryData() {
        setDefaultTime(startDate.getText(), endDate.getText());
        getData();
    }

}
