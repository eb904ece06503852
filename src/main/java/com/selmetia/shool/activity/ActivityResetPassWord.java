/*
 * Runs the change-password form: it reads the phone, old and new passwords and, only when all
 * three are non-empty, passes them in one map to PersionBiz. The outcome comes back as a
 * SetPassWordEvent in log(), which closes the screen on success or shows the error text. Views are
 * looked up in initActivity, and addListener attaches their handlers.
 */
package com.selmetia.shool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.app.ShoolEvent;
import com.selmetia.shool.net.PersionBiz;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:重置密码
 */
public class ActivityResetPassWord extends ActivityBase {
    private ImageView mBack;//返回
    private TextView mTitle;//标题
    private EditText etPhone;//手机号
    private EditText etOldpassword;//旧密码
    private EditText etNewpassword;//新密码
    private Button mReset;         //重置
    private PersionBiz persionBiz;

    private String mPhone;
    private String mOldpassword;
    private String mNewpassword;

    @Override
    protected void addListener() {

        // mBack and mReset are assigned in initActivity, so this method works only if it is called
        // after initActivity.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });

    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mBack = (ImageView) findViewById(R.id.back);
        mTitle = (TextView) findViewById(R.id.title);
        etPhone = (EditText) findViewById(R.id.phone);
        etOldpassword = (EditText) findViewById(R.id.oldpassword);
        etNewpassword = (EditText) findViewById(R.id.newpassword);
        mReset = (Button) findViewById(R.id.reset);

        persionBiz = new PersionBiz();

        EventBus.getDefault().register(this);

    }





    @Override
    protected int contentViewById() {
        return R.layout.activity_reset_password;
    }


    public void reset() {
        mPhone = etPhone.getText().toString();
        mOldpassword = etOldpassword.getText().toString();
        mNewpassword = etNewpassword.getText().toString();

        // The three fields are checked only for being non-empty, without trimming and without
        // comparing the old and new passwords.
        if (!"".equals(mPhone) && !"".equals(mOldpassword)&&!"".equals(mNewpassword)) {
            Map<String, String> map = new HashMap<>();
            map.put("phone",mPhone);
            map.put("oldPwd", mOldpassword);
            map.put("newPwd", mNewpassword);

            persionBiz.login(map);
            persionBiz.setNewPassWord(map);


        } else {
            disPlay("手机号或密码为空!");
        }

    }



    @Subscribe
    public void log(ShoolEvent.SetPassWordEvent e){
        // The waiting dialog is dismissed on both outcomes; on success the screen closes,
        // otherwise the event's obj text is shown.
        dismissWaitingDialog();
        if (e.what==1){
            disPlay("修改完成");
            finish();
        }else {
            disPlay(e.obj.toString());
        }
    }


}
