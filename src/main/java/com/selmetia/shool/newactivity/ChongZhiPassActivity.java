/*
 * Reset-password screen: the user enters a phone number, asks for a verification code, then
 * submits the phone and the typed code to reset the password. Both network calls go through the
 * shared HttpRequest instance and come back to onSucess or onFail, which branch on the request id
 * (0 for the code, 1 for the reset). A successful code request stores the server's result message
 * in validata and starts a 60-second DownTimer that keeps the code button disabled. The reset
 * request sends validata back with the typed code, so it depends on an earlier successful code
 * request.
 */
package com.selmetia.shool.newactivity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;

public class ChongZhiPassActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.get_auth_btn)
    TextView getAuthBtn;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Created anew on each code response; kept so onDestroy can cancel it.
     */
    private DownTimer timer;
    /**
     * Result message of the last successful code request; null until one arrives, and sent as
     * yanzhengmamessage on reset.
     */
    private String validata;

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("重置密码");//设置标题
        // A phone number passed in by the caller pre-fills the field.
        if (getIntent().getStringExtra("phone") != null)   //判断是否传入了手机号
        {
            phone.setText(getIntent().getStringExtra("phone"));//赋值
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chong_zhi_pass;
    }

    @OnClick({R.id.card_back_img, R.id.get_auth_btn, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img://返回
                finish();
                break;
            case R.id.get_auth_btn://获取验证码
                // Disabled before the request so repeated taps don't send several codes; the
                // empty-phone, failure and error-result paths re-enable it, and a success leaves
                // it to the timer.
                getAuthBtn.setEnabled(false);
                getAuthCode();
                break;
            case R.id.login://重置密码
                chongzhi();
                break;
        }
    }

    private void chongzhi() {//重置密码
        if (TextUtils.isEmpty(phone.getText().toString())) {   //判断手机号输入是否为空
            disPlay("手机号不能为空");
            return;
        }
        // The field named password holds the verification code the user typed.
        if (TextUtils.isEmpty(password.getText().toString())) {//判断验证码输入是否为空
            disPlay("验证码不能为空");
            return;
        }
        HttpRequest.intance().setParameter("phone", phone.getText().toString());//输入参数
        HttpRequest.intance().setParameter("yanzhangma", password.getText().toString());
        HttpRequest.intance().setParameter("yanzhengmamessage", validata);//验证码
        HttpRequest.intance().getRequest(this, HTTP.GET, 1, "http://school-api.example:7080/api/User/ChongZhipwd", this);//发送请求
    }

    private void getAuthCode() {//获取验证码
        // With an empty phone no request is sent and no message is shown; only the button is
        // restored.
        if (TextUtils.isEmpty(phone.getText().toString()))//判断手机号是否为空
        {
            getAuthBtn.setEnabled(true);
            getAuthBtn.setText("获取验证码");
            return;
        }
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "http://school-api.example:7080/api/User/Valicode?phone=" + phone.getText().toString(), this);//发送请求
    }

    @Override
    public void onSucess(int request_id, int index, String body) {
        if (request_id == 0) {
            // The timer is built before the result is checked, so the error branch cancels a timer
            // that never started.
            timer = new DownTimer(60000, 1000);
            BaseResult baseResult = JSON.parseObject(body, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                validata = baseResult.getResultMessage();
                timer.start();//开始计时
            } else {
                timer.cancel();//停止计时
                disPlay("" + baseResult.getResultMessage());
                getAuthBtn.setEnabled(true);
            }
        }
        if (request_id == 1) {
            System.out.println("chongzhi22222222========" + body);
            BaseResult baseResult = JSON.parseObject(body, BaseResult.class);
            // On success the toast is shown and the screen closes; any other result code shows the
            // server message and leaves the form as it is.
            if (baseResult.getResultCode() == 0) {
                Toast.makeText(this, "重置成功，初始密码为gdxx123", Toast.LENGTH_LONG).show();//输出
                finish();
            } else {
                disPlay("" + baseResult.getResultMessage());
            }
        }
    }

    @Override
    public void onFail(int request_id, int index, String body) {
        // Only the code request restores the button; a failed reset shows nothing.
        if (request_id == 0) {
            getAuthBtn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to the button after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    //验证码按钮的倒计时
    private class DownTimer extends CountDownTimer {
        public DownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Shows whole seconds left by integer division, e.g. 59998 ms becomes 59. Disabling
            // again on each tick keeps the button off for the whole count.
            getAuthBtn.setText(l / 1000 + "");
            getAuthBtn.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // At zero the button is restored so a new code can be requested.
            getAuthBtn.setEnabled(true);
            getAuthBtn.setText("获取验证码");
        }
    }
}
