/*
 * Lets the user pick a start date and an end date, then posts them on the default EventBus as a
 * BaseFlag tagged "homework" and closes the screen. init shows the back arrow, sets the title and
 * calls getDate, which builds the two date listeners once. Each tap on rela_kaishi or rela_jieshu
 * builds a new picker dialog wired to the matching listener, and that listener writes the
 * formatted date into kaishishijain or jieshushijian. The save tap requires both date labels to be
 * non-empty; xingming may be empty.
 */
package com.selmetia.shool.newactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.util.DateUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class WorkSelectActivity extends NewBaseActivity {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.xingming)
    EditText xingming;
    @BindView(R.id.kaishishijain)
    TextView kaishishijain;
    @BindView(R.id.rela_kaishi)
    RelativeLayout relaKaishi;
    @BindView(R.id.jieshushijian)
    TextView jieshushijian;
    @BindView(R.id.rela_jieshu)
    RelativeLayout relaJieshu;
    @BindView(R.id.baocun123)
    TextView baocun;
    /**
     * Replaced on every row tap, so it holds only the most recently built dialog.
     */
    TimePickerDialog mDialogYearMonthDay;
    /**
     * Both are built in getDate during init, so they exist before either row can be tapped.
     */
    OnDateSetListener startListener,endListener;
    /**
     * 3,600,000 ms per hour × 24 × 365 gives 31,536,000,000 ms per year, which is too large for an
     * int, so the long literal keeps the whole product in long; × 50 = 1,576,800,000,000 ms. Leap
     * days are not counted.
     */
    long fiftyYears = 3600000L *24 *365 * 50;
    long hundredYears = 3600000L *24 *365 * 100;
    private Calendar cal;
    private int year;
    private int month;
    private int day;

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("作业查询");

        getDate();
    }

    /**
     * Fetches nothing; it only creates the two callbacks used by the picker dialogs.
     */
    private void getDate() {
        startListener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // The label holds whatever DateUtils.getDateToString returns, and that string is
                // what gets posted later.
                kaishishijain.setText(DateUtils.getDateToString(millseconds));
            }
        };

        endListener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                jieshushijian.setText(DateUtils.getDateToString(millseconds));
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_select;
    }


    @OnClick({R.id.card_back_img, R.id.rela_kaishi, R.id.rela_jieshu, R.id.baocun123})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.rela_kaishi:
                // The allowed range is worked out from the clock at tap time: from about 100 years
                // before now to about 50 years after now.
                mDialogYearMonthDay = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(startListener)
                        .setTitleStringId("选择时间")
                        .setMinMillseconds(System.currentTimeMillis() - hundredYears)
                        .setMaxMillseconds(System.currentTimeMillis() + fiftyYears)
                        .setThemeColor(getResources().getColor(R.color.blue))
                        .build();
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.rela_jieshu:
                mDialogYearMonthDay = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(endListener)
                        .setTitleStringId("选择时间")
                        .setMinMillseconds(System.currentTimeMillis() - hundredYears)
                        .setMaxMillseconds(System.currentTimeMillis() + fiftyYears)
                        .setThemeColor(getResources().getColor(R.color.blue))
                        .build();
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.baocun123:
                // The start date is checked first, so if both are missing only the start-date
                // message shows; nothing is posted.
                if (TextUtils.isEmpty(kaishishijain.getText().toString())) {
                    disPlay("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(jieshushijian.getText().toString())) {
                    disPlay("请选择结束时间");
                    return;
                }
                System.out.print("string2Timestampsstring2Timestamps===" + kaishishijain.getText().toString());
                // data1 carries the xingming text, data2 the start date and data3 the end date,
                // all as the displayed strings.
                BaseFlag baseFlag = new BaseFlag();
                baseFlag.setFlag("homework");
                baseFlag.setData1(xingming.getText().toString());
                baseFlag.setData2(kaishishijain.getText().toString());
                baseFlag.setData3(jieshushijian.getText().toString());
                // Posted before finish, so subscribers registered at that moment get the flag
                // while this screen is still closing.
                EventBus.getDefault().post(baseFlag);
                finish();
                break;
        }
    }

}
