/*
 * Shows the video-call talk time and the call records for a chosen date range. init fills the date
 * views with a default one-month range. It then requests the time total (code 1) using the text of
 * those views, and the record list (code 2) using startTime and endTime, and onSucess dispatches
 * on the code. Picking a date in the shared dialog rewrites the chosen view and, through
 * queryData, requests both again for the new range. Only the huafei view is kept, showing the
 * total, while the other two summary views are hidden.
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
import com.selmetia.shool.Adapter.TongHuaRvAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseFragment;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.entity.CollectionResultOfVTongHuaModel;
import com.selmetia.shool.entity.VTongHuaModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SpacesItemDecoration;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VideoRecordFragment extends NewBaseFragment implements OnRequestListener,
        DatePickerDialog.OnDateSetListener, View.OnClickListener {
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
    private int selectTextIndex = 0;  // 1: start date, 2: end date
    private String videoCallTime;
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
        // setDefaultDate must run before setTongHuaShiChang and setDefaultTime, which both read
        // the date views, and startTime and endTime must be set before getData.
        initSelectDate();
        setDefaultDate();
        setTongHuaShiChang();
        setDefaultTime(startDate.getText(), endDate.getText());
        getData();

    }

    private void initSelectDate() {
        calendar = Calendar.getInstance();
        // Created once with today's date and shared by both date views; selectTextIndex, set in
        // onClick, tells onDateSet which view to fill.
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

        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        if (selectTextIndex == 1) {
            // month + 1 because DatePicker months start at 0; the text is unpadded, so the fifth
            // of March gives year-3-5.
            startDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
        } else if (selectTextIndex == 2) {
            endDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
        }
        queryData();
    }

    @Override
    public void onSucess(int requestCode, int status, String responseString) {
        System.out.println("leiji============"+responseString);

        // Code 1 is the total requested by setTongHuaShiChang.
        if (requestCode == 1) {
            BaseResult result = JSON.parseObject(responseString, BaseResult.class);
            if (result.getResultCode() == 0) {
                // ResultDate1 is divided by 60 and rounded up, so 59 gives 1 and 150 gives 3,
                // shown in minutes.
                videoCallTime = String.valueOf((int) Math.ceil(Double.parseDouble(result.getResultDate1())/60));
                huafei.setText("通话时长：" + videoCallTime + "分钟");
                // The huafei view now carries the total, so the two other summary views are
                // hidden.
                tonghua.setVisibility(View.GONE);
                shengyu.setVisibility(View.GONE);
            } else {
                disPlay("" + result.getResultMessage());
            }
        }
        // Code 2 is the record list requested by getData; a non-zero result code shows the
        // server's message.
        if (requestCode == 2) {
            CollectionResultOfVTongHuaModel model = JSON.parseObject(responseString, CollectionResultOfVTongHuaModel.class);
            if (model.getResultCode() == 0) {
                setView(model.getDatas());
            } else {
                disPlay("" + model.getResultMessage());
            }

        }
    }

    private void setView(List<VTongHuaModel> datas) {
        // A fresh adapter for each reply replaces the list instead of adding to it.
        TongHuaRvAdapter adapter = new TongHuaRvAdapter(R.layout.mingxi_item, getActivity());
        video_record.setAdapter(adapter);
        adapter.addData(datas);
    }

    @Override
    public void onFail(int requestCode, int status, String errString) {

    }

    public void getData() {

        // No studentId is sent here, only the two date strings copied by setDefaultTime.
        HttpRequest.intance().setParameter("startDate", startTime);
        HttpRequest.intance().setParameter("endDate", endTime);
        HttpRequest.intance().getRequest(getActivity(), HTTP.GET, 2, "http://campus-server.example:7080/api/Other/TongHuaJiLu", this);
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
        // getYear counts from 1900 and getMonth from 0, so the end date is today in the same
        // year-month-day text.
        endDate.setText((defaultDate.getYear() + 1900) + "-" + (defaultDate.getMonth() + 1) + "-" + defaultDate.getDate());
    }

    public void setTongHuaShiChang() {
        // Reads the date views directly, so it sees a newly picked date even before setDefaultTime
        // runs.
        HttpRequest.intance().setParameter("startDate", startDate.getText().toString());
        HttpRequest.intance().setParameter("endDate", endDate.getText().toString());
        HttpRequest.intance().getRequest(getActivity(), HTTP.GET, 1, "http://campus-server.example:7080/api/Other/VideoTimeSum", this);
    }

    private void queryData() {
        // startTime and endTime must be refreshed from the views before getData, which sends those
        // fields rather than the view text.
        setDefaultTime(startDate.getText(), endDate.getText());
        getData();
        setTongHuaShiChang();
        setDefaultTime(startDate.getText(), endDate.getText());
        getData();
        setTongHuaShiChang();
    }

}
