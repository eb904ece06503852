/*
 * Shows the parent-child relation page. It registers on EventBus, requests user info for
 * App.number, and fills up to two lines from the GetUsernameEvent reply, each line with a child's
 * name, class and head teacher.
 */
package com.selmetia.shool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.app.App;
import com.selmetia.shool.app.ShoolEvent;
import com.selmetia.shool.entity.UserInfoEntity;
import com.selmetia.shool.net.PersionBiz;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:亲子关系
 */
public class ActivityQinzi extends ActivityBase {

    private TextView title;
    private ImageView back;
    private TextView name;
    private TextView  name2;
    @Override
    protected void addListener() {
    }

    @Override
    protected int contentViewById() {
        return R.layout.activity_qiziguanxi;
    }

    @Override
    protected void initActivity(Bundle b) {
        EventBus.getDefault().register(this);

        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        name = (TextView) findViewById(R.id.name);
        name2 = (TextView) findViewById(R.id.name2);

        // The request is sent on every open, with no check of App.isLogin, using whatever
        // App.number currently holds.
        Map<String, String> map = new HashMap<>();
        map.put("account", App.number);
        PersionBiz persionBiz = new PersionBiz();
        persionBiz.getUserInfo(map);
    }
    @Subscribe
    public void log(ShoolEvent.GetUsernameEvent e){
        if (e.what == 1) {
            UserInfoEntity userInfo = (UserInfoEntity) e.obj;
            // Each line is filled on its own: entry 0 goes to name and entry 1 to name2, and later
            // entries are ignored. The name and class are joined with no separator, then " 班主任"
            // (head teacher) and the teacher's name follow, for example "A" + "3班" gives "A3班
            // 班主任T".
            if(userInfo.getData().size()>0){
                name.setText(userInfo.getData().get(0).getSname()+userInfo.getData().get(0).getClassName() +" 班主任"+userInfo.getData().get(0).getTeacherName());
            }
            if(userInfo.getData().size()>1){
                name2.setText(userInfo.getData().get(1).getSname()+userInfo.getData().get(1).getClassName() +" 班主任"+userInfo.getData().get(1).getTeacherName());
            }

        } else {
            disPlay(e.obj.toString());
        }
    }

}
