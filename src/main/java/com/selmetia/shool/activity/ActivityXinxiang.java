/*
 * Shows the principal's mailbox page: a banner of images plus the principal phone, school phone,
 * school name and mail address. initActivity fires two PersionBiz requests for App.number, and
 * each reply arrives as its own event type: ListBannerEvent feeds the banner, and
 * SchoolXinXiangEvent feeds initView. Tapping either phone number starts a call to the text it
 * currently shows.
 */
package com.selmetia.shool.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selmetia.shool.R;
import com.selmetia.shool.app.App;
import com.selmetia.shool.app.ShoolEvent;
import com.selmetia.shool.entity.HeadMailEntity;
import com.selmetia.shool.entity.MainBanner;
import com.selmetia.shool.net.PersionBiz;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:校长信箱
 */
public class ActivityXinxiang extends ActivityBase {

    private TextView tel;
    private TextView  schoolName;

    private TextView telSchool;
    private TextView  mail;

    private TextView title;
    private ImageView back;
    BGABanner bgaBanner;
    PersionBiz persionBiz;


    @Override
    protected void addListener() {
    }

    @Override
    protected int contentViewById() {
        return R.layout.activity_xiaozhangxinxiang;
    }

    @Override
    protected void initActivity(Bundle b) {

        tel = (TextView) findViewById(R.id.tel);
        telSchool = (TextView) findViewById(R.id.tel_school);
        schoolName = (TextView) findViewById(R.id.school_name);
        mail = (TextView) findViewById(R.id.school_mail);

        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials directly instead of opening the dialer, and Android requires
                // the CALL_PHONE permission for it.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel.getText().toString()));
                startActivity(intent);
            }
        });
        telSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telSchool.getText().toString()));
                startActivity(intent);
            }
        });

        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Registration comes before either request is sent, so both reply events can be delivered
        // to the subscribers below.
        EventBus.getDefault().register(this);
        persionBiz = new PersionBiz();

        bgaBanner = (BGABanner) findViewById(R.id.banner_main_depth);
        Map<String, String> map= new HashMap<>();
        map.put("account", App.number);
        map.put("btype", "8");
        ShoolEvent.ListBannerEvent listBannerEvent = new ShoolEvent.ListBannerEvent();
        // The banner request is given its own event object, so its reply arrives as a
        // ListBannerEvent rather than the mail event.
        persionBiz.getMainBanner(map,listBannerEvent);

        Map<String, String> map2= new HashMap<>();
        map2.put("account", App.number);

        persionBiz.getSchoolMail(map2);

    }

    @Subscribe
    public void log(ShoolEvent.ListBannerEvent event){

        if (event.what == 1) {
            MainBanner bean = (MainBanner) event.obj;
            ImageLoader.getInstance();
            // Each banner item is one URL string; it goes through Uri.parse and back to a string,
            // then Picasso loads it into that page's image view.
            bgaBanner.setAdapter(new BGABanner.Adapter<LinearLayout, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, LinearLayout itemView, String model, int position) {
                    ImageView simpleDraweeView = (ImageView) itemView.findViewById(R.id.sdv_item_fresco_content);
                    final Uri uri = Uri.parse(model);
                    Picasso.with(getApplication())
                            .load(String.valueOf(uri))
                            .into(simpleDraweeView);


                }
            });
            // Image URLs are collected in data order; an empty data list gives an empty banner.
            List<String> imageUrls = new ArrayList<String>();
            for (int i = 0; i < bean.getData().size(); i++) {
                imageUrls.add(bean.getData().get(i).getImg());
            }

            // Each page is inflated from item_image, and no tip texts are passed.
            bgaBanner.setData(R.layout.item_image,imageUrls, null);
        } else {
            disPlay("轮播图数据加载失败");
        }

    }

    @Subscribe
    public void logs(ShoolEvent.SchoolXinXiangEvent event){
        if (event.what == 1) {
            HeadMailEntity bean = (HeadMailEntity) event.obj;
            initView(bean);
        }else {
            disPlay("校长信箱数据加载失败");

        }

    }

    private void initView(HeadMailEntity bean) {

        // Only the first entry is shown; an empty list leaves all four views unchanged.
        if(bean.getData().size()>0){
            tel.setText(bean.getData().get(0).getHeadphone());
            telSchool.setText(bean.getData().get(0).getSchoolphone());
            schoolName.setText(bean.getData().get(0).getSchoolName());
            mail.setText(bean.getData().get(0).getHeadmail());
        }

    }

}
