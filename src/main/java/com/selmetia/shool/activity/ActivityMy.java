/*
 * Shows the account page: the user's children's names, links to the parent-child and
 * change-password screens, and logout. initActivity registers on EventBus and, if App.isLogin is
 * set, asks PersionBiz for user info. The reply arrives as a GetUsernameEvent in log(), which
 * fills the name view. logout resets the in-memory login state and the stored preference keys,
 * then closes the page.
 */
package com.selmetia.shool.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.app.App;
import com.selmetia.shool.app.ShoolEvent;
import com.selmetia.shool.entity.UserInfoEntity;
import com.selmetia.shool.net.PersionBiz;
import com.selmetia.shool.util.SharedPreferencesUtils;
import com.selmetia.shool.weight.XCRoundImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:我的账号
 */
public class ActivityMy extends ActivityBase {
    private ImageView mBtn_setting;//退出
    private XCRoundImageView mHiv_my_header;//头像
    private TextView mTv_mine_name;//名字
    private LinearLayout mLl_boss;//老板箱
    private LinearLayout mLl_mine_change;//修改密码
    private LinearLayout mLl_mine_relation;//亲子关系
    private LinearLayout mLl_mine_out;//退出登录
    private String name;


    @Override
    protected void addListener() {

    }

    @Override
    protected int contentViewById() {
        return R.layout.activity_my;
    }

    @Override
    protected void initActivity(Bundle b) {
        mBtn_setting = (ImageView) findViewById(R.id.btn_setting);
        mBtn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Registration happens before getUserInfo is called, so a reply posted at any point after
        // the request can reach log().
        EventBus.getDefault().register(this);


        mHiv_my_header = (XCRoundImageView) findViewById(R.id.hiv_my_header);
        mTv_mine_name = (TextView) findViewById(R.id.tv_mine_name);
        //老板箱
        mLl_boss = (LinearLayout) findViewById(R.id.ll_boss);
        //亲子关系

        mLl_mine_relation = (LinearLayout) findViewById(R.id.ll_mine_relation);
        mLl_mine_relation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityQinzi.class);
                // Sends whatever the name view shows at tap time, which depends on whether the
                // user-info event has already arrived.
                intent.putExtra("name", mTv_mine_name.getText().toString());
                startActivity(intent);
            }
        });

        //修改密码
        mLl_mine_change = (LinearLayout) findViewById(R.id.ll_mine_change);
        mLl_mine_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ActivityResetPassWord.class);
            }
        });

        //退出
        mLl_mine_out = (LinearLayout) findViewById(R.id.ll_mine_out);
        mLl_mine_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the "yes" button logs out; "cancel" has a null listener, so it just closes
                // the dialog.
                new AlertDialog.Builder(getActivity()).setTitle(
                        "请选择").setPositiveButton("是",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                logout();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });

        //获取名字  和 孩子名字
        if(App.isLogin){
            // The request runs only when App.isLogin is true and is keyed by App.number, the phone
            // that login stored.
            Map<String, String> map = new HashMap<>();
            map.put("account", App.number);
            PersionBiz persionBiz = new PersionBiz();
            persionBiz.getUserInfo(map);

        }

    }

    /**
     * Clears the App fields and the "islogin", "number" and "id" preferences, then only finishes
     * this page without opening another screen.
     */
    public void logout() {
        App.isLogin = false;
        App.number = "";
        SharedPreferencesUtils.setParam(this, "islogin", false);
        SharedPreferencesUtils.setParam(this, "number", "");
        SharedPreferencesUtils.setParam(this, "id", "");
        finish();
    }


    @Subscribe
    public void log(ShoolEvent.GetUsernameEvent e){
        // what == 1 marks success, with obj holding a UserInfoEntity; any other value puts an
        // error whose text is shown.
        if (e.what == 1) {
            UserInfoEntity userInfo = (UserInfoEntity) e.obj;
            // Two or more children show the first two names joined by a comma, for example "A,B";
            // exactly one shows that name; with none the text is left unchanged; entries after the
            // second are ignored.
            if(userInfo.getData().size()>1){
                mTv_mine_name.setText(userInfo.getData().get(0).getSname()+","+userInfo.getData().get(1).getSname());

            }else if (userInfo.getData().size() > 0) {
                mTv_mine_name.setText(userInfo.getData().get(0).getSname());
            }

        } else {
            disPlay(e.obj.toString());
        }
    }





}
