/*
 * Runs the login screen: it reads the phone and password, posts an OAuth password-grant token
 * request, stores the returned tokens, then fetches the user profile and, when the server's result
 * code is 0, saves the member data and login flags before loginSucess routes onward. Both requests
 * report back to this activity as its own OnRequestListener, and the request code (0 for the
 * token, 1 for the profile) tells onSucess which step answered. The remember-account checkbox sets
 * jizhuTag, which loginSucess reads to either store or clear the saved phone. A password that
 * fails RegexUtils.checkPwd after login sends the user to the reset screen instead of the main
 * screen.
 */
package com.selmetia.shool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.R;
import com.selmetia.shool.app.App;
import com.selmetia.shool.entity.LoginPojo;
import com.selmetia.shool.entity.ObjectResultOfVUserModel;
import com.selmetia.shool.newactivity.ChongZhiPassActivity;
import com.selmetia.shool.newactivity.NewMainActivity;
import com.selmetia.shool.newactivity.ResetPassActivity;
import com.selmetia.shool.newactivity.YaoQingActivity;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.JobSchedulerManager;
import com.selmetia.shool.util.NetworkUtil;
import com.selmetia.shool.util.RegexUtils;
import com.selmetia.shool.util.SPUtils;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class ActivityLogin extends ActivityBase implements OnRequestListener {

    private TextView forget;
    /**
     * Holds "true" or "false" as text and is compared with equals in loginSucess; it only changes
     * when the checkbox reports a change, so the starting "true" applies until the user toggles
     * the box.
     */
    private String jizhuTag ="true";

    private TextView tv_zhuce;
    private CheckBox radioButton;

    @Override
    protected void addListener() {
    }

    @Override
    protected void initActivity(Bundle b) {
        initViews();
    }

    @Override
    protected int contentViewById() {
        return R.layout.activity_login;
    }

    private String mPhone;
    private String mPassword;

    private EditText etPhone;
    private EditText etPassword;

    private TextView finish;

    private CheckBox cbEye;

    private Button btnLogin;
    private JobSchedulerManager mJobManager;

    private void initViews() {

        forget = (TextView) findViewById(R.id.forget);
        tv_zhuce = (TextView) findViewById(R.id.tv_zhuce);
        radioButton = (CheckBox) findViewById(R.id.radio_jizhu);
        etPhone = (EditText) findViewById(R.id.phone);
        etPassword = (EditText) findViewById(R.id.password);

        // Starts masked; the eye checkbox below switches between HideReturnsTransformationMethod
        // (plain text) and PasswordTransformationMethod (dots).
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        finish = (TextView) findViewById(R.id.tv_finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cbEye = (CheckBox) findViewById(R.id.cb_eye);
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        btnLogin = (Button) findViewById(R.id.login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Pre-fills the phone from the "userName" value that loginSucess writes when
        // remember-account is on, or an empty string if nothing is stored.
        etPhone.setText(SPUtils.getZhanghaoString(this,"userName",""));



        // Makes the activity itself the click listener, replacing the empty listener set above, so
        // taps on the login button reach onClick(View) below.
        btnLogin.setOnClickListener(this);

        //记住账号密码功能
        //设置CheckBox选择事件
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  if(isChecked){
                      jizhuTag="true";
                      System.out.println("CompoundButtonCompoundButton111111==="+isChecked);
                  }else{
                      jizhuTag="false";
                      System.out.println("CompoundButtonCompoundButton22222==="+isChecked);
                  }

            }
        });


        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent  = new Intent(ActivityLogin.this, ChongZhiPassActivity.class);
                // Passes whatever is typed in the phone field at tap time, which may be empty.
                intent.putExtra("phone",etPhone.getText().toString());
                startActivity(intent);

            }
        });

        tv_zhuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                注册  tag=zhuce
                Intent intent = new Intent(ActivityLogin.this, YaoQingActivity.class);
                intent.putExtra("tag","zhuce");
                startActivity(intent);

            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login: {
                // With no network the request is never built; only a "please check the network"
                // message is shown.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    loginAction();
                } else {
                    disPlay("请检查网络");
                }
            }
        }
    }

    private void loginAction() {
        mPhone = etPhone.getText().toString();
        mPassword = etPassword.getText().toString();
        // The empty check uses the untrimmed text, so input made only of spaces passes and is
        // sent.
        if (!"".equals(mPhone) && !"".equals(mPassword)) {
            showWaitingDialog("");

            // Every parameter is set through HttpRequest.intance() before getRequest sends them;
            // request code 0 marks this as the token call for onSucess.
            HttpRequest.intance().setParameter("grant_type","password");
            HttpRequest.intance().setParameter("client_id","YOUR_CLIENT_ID");
            HttpRequest.intance().setParameter("client_secret","YOUR_CLIENT_SECRET");
            HttpRequest.intance().setParameter("username",mPhone);
            HttpRequest.intance().setParameter("password",mPassword);
            HttpRequest.intance().setParameter("type","2");
            // A new random UUID is generated on each login attempt.
            String uuid = UUID.randomUUID().toString();
            HttpRequest.intance().setParameter("uuid",uuid);
            HttpRequest.intance().getRequest(this, HTTP.POST,0,  "http://api.school.example:7080/OAuth/Token",this);

        } else {
            disPlay("手机号或密码为空!");
        }

    }




    //登陆成功增加标签判断密码是否符合规范
    private void loginSucess() {
        // The entered password is stored before any other check, whether or not it meets the
        // format rule below.
        SPUtils.setCurrentPwd("pwd", mPassword);
       // Remember on: the trimmed phone is saved under "userName", the key initViews reads back.
       // Remember off: the stored phone is cleared.
       if(jizhuTag.equals("true")){
           SPUtils.setZhanghaoString("userName",etPhone.getText().toString().trim());
       }else{
           SPUtils.clearphone(this);
       }


        // A password that fails the format check (the message asks for an 8-16 character mix of
        // letters and digits) sets "validate" to false and opens ResetPassActivity without
        // finishing this screen.
        if (!RegexUtils.checkPwd(mPassword)) {
            disPlay("需要将密码修改为8-16位字母数字的组合");
            dismissWaitingDialog();
            SPUtils.setValidateFlag("validate",false);
            Intent intent = new Intent(getApplicationContext(), ResetPassActivity.class);
            startActivity(intent);
        } else {
            dismissWaitingDialog();//隐藏dialog
            SPUtils.setValidateFlag("validate",true);
            disPlay("登录成功");
            // The push alias is the account taken from the member info that onSucess saved just
            // before calling this method, so this step depends on that order.
            JPushInterface.setAlias(ActivityLogin.this, 0, SPUtils.getMemberInfo().getU_account());
            App.resumepush();
            isShow = true;

            Intent intent = new Intent(ActivityLogin.this, NewMainActivity.class);
            intent.putExtra("mainTag", "ActivityWelcome");
            startActivity(intent);
            // The screen is finished first, and then the plain string "loginSuccess" is posted on
            // EventBus for any subscribers.
            finish();
            EventBus.getDefault().post("loginSuccess");
        }
    }

    @Override
    public void onSucess(int requestCode, int index, String result) {

        // Step 1: the token response is parsed, its four fields are stored as strings, and the
        // profile GET is sent with request code 1.
        if (requestCode == 0) {
            System.out.println("zhuce1777777777777777777 =========================");
            LoginPojo loginpojo = JSON.parseObject(result, LoginPojo.class);
            SPUtils.setString(ActivityLogin.this, "access_token", loginpojo.getAccess_token());
            SPUtils.setString(ActivityLogin.this, "token_type", loginpojo.getToken_type());
            SPUtils.setString(ActivityLogin.this, "expires_in", loginpojo.getExpires_in());
            SPUtils.setString(ActivityLogin.this, "refresh_token", loginpojo.getRefresh_token());
            HttpRequest.intance().getRequest(this, HTTP.GET, 1, "http://api.school.example:7080/api/User/Userinfo", this);
        }
        if (requestCode == 1) {

            System.out.println("88888888888888888 ========================="+result);
            // A null parse result or a non-zero result code leaves bRet false, and the block
            // further down then shows the server's message, or an empty string if parsing gave
            // null.
            ObjectResultOfVUserModel resultofvusermodel = JSON.parseObject(result, ObjectResultOfVUserModel.class);

            boolean bRet = false;
            if (null != resultofvusermodel) {
                if (resultofvusermodel.getResultCode() == 0) {
                    bRet = true;
                    SPUtils.setMemberInfo(ActivityLogin.this, resultofvusermodel.getData());
                    // Only the first student is saved as the current one, and only when the list
                    // exists and is non-empty.
                    if(resultofvusermodel.getData().getStudents()!=null&&resultofvusermodel.getData().getStudents().size()>0){
                        SPUtils.setDangInfo(ActivityLogin.this, resultofvusermodel.getData().getStudents().get(0));
                    }
                    System.out.println("888888888888888884444444 ========================="+ SPUtils.getMemberInfo());
                    SPUtils.setBoolen(ActivityLogin.this, "islogin", true);
                    // The assignment inside the argument sets App.number and stores the same phone
                    // under "number" in one step.
                    SPUtils.setString(ActivityLogin.this, "number", App.number = mPhone);
                    App.isLogin = true;
                    loginSucess();
                }
            }

            if (!bRet) {
                dismissWaitingDialog();
                disPlay("" + (resultofvusermodel != null ? resultofvusermodel.getResultMessage() : ""));
            }
        }
    }

    @Override
    public void onFail(int requestCode, int status, String errorMessage) {
        dismissWaitingDialog();
        // Status -1 shows the network message; every other failure status, from either request,
        // shows "incorrect username or password".
        disPlay(status == -1 ? "请检查网络" : "用户名密码不正确");
    }

}
