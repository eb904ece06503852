/*
 * A screen for changing the password. Save checks, in order, that both fields are filled, that
 * they match and that RegexUtils.checkPwd accepts the value, and otherwise shows the first failing
 * message. It then sends the new password in a GET request tagged 0. A success code in the reply
 * wipes the stored login data, resets push, tells VideoService to log out and opens the login
 * screen in a fresh task. The two eye checkboxes each toggle masking of one field.
 */
package com.selmetia.shool.newactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.R;
import com.selmetia.shool.Service.VideoService;
import com.selmetia.shool.activity.ActivityLogin;
import com.selmetia.shool.app.App;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.RegexUtils;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.weight.PayPsdInputView;

public class ResetPassActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.et_pass)
    PayPsdInputView etPass;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.pwd_new1)
    EditText pwd1;
    @BindView(R.id.pwd_new2)
    EditText pwd2;
    @BindView(R.id.eye1)
    CheckBox eye1;
    @BindView(R.id.eye2)
    CheckBox eye2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pass;
    }

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("修改密码");
        // Both fields start masked; onCheckedChanged reveals them.
        pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick({R.id.card_back_img, R.id.baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.baocun:
                // The checks run in order and only the first failure is shown: for example, "abc"
                // and "abd" report a mismatch and are never passed to the regex check.
                if (!TextUtils.isEmpty(pwd1.getText().toString()) && !TextUtils.isEmpty(pwd2.getText().toString())) {
                    if (pwd1.getText().toString().equals(pwd2.getText().toString())) {
                        if (RegexUtils.checkPwd(pwd2.getText().toString())) {
                            // Request code 0 is the only value onSucess acts on; this activity
                            // receives both callbacks.
                            HttpRequest.intance().getRequest(this, HTTP.GET, 0, "http://api.school.example:7080/api/User/Upadatepwd?pwd=" + pwd1.getText().toString(), this);
                        } else {
                            disPlay("需要将密码修改为8-16位字母数字的组合");
                        }
                    } else {
                        disPlay("两次输入的密码不一致");
                    }
                } else {
                    disPlay("密码不能为空。");
                }
                break;
        }
    }

    @Override
    public void onSucess(int what, int requestCode, String result) {
        // Replies tagged with any other request code are ignored.
        if (what == 0) {
            System.out.println("pwdpwdpwd===============" + result);
            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
            // Result code 0 means success; any other value shows the server's message, and
            // concatenating with "" turns a null message into the text "null".
            if (baseResult.getResultCode() == 0) {
                disPlay("修改密码成功,请重新登录");
                // Clearing the stored member info and preferences forces a fresh sign-in with the
                // new password.
                SPUtils.clearMemberInfo(getApplicationContext());
                SPUtils.clear(getApplicationContext());
                App.resetpush();
                Intent intent = new Intent(getApplicationContext(), VideoService.class);
                // The LOGOUT extra tells VideoService to end the session.
                intent.putExtra("LOGOUT", true);
                getApplicationContext().startService(intent);
                Intent intent2 = new Intent(this, ActivityLogin.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back
                // cannot return to signed-in screens.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent2);
                finish();
            } else {
                disPlay("" + baseResult.getResultMessage());
            }
        }
    }

    @Override
    public void onFail(int what, int requestCode, String result) {
        // Request failures show the raw text passed in.
        disPlay("" + result);
    }

    @OnCheckedChanged({R.id.eye1, R.id.eye2})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.eye1:
                if (isChecked) {
                    pwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.eye2:
                if (isChecked) {
                    pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }
}
