/*
 * Detail screen for several kinds of school content, chosen by the int extra "type". initActivity
 * sets the title and, for most types, sends one detail request using the item id from the "id"
 * extra. The matching EventBus handler then fills the title and time views and renders the decoded
 * HTML body through loadHtmlData. All handlers write to the same shared views, and each shows a
 * toast when the result code is not 1.
 */
package com.selmetia.shool.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.constant.Url;
import com.selmetia.shool.app.App;
import com.selmetia.shool.app.ShoolEvent;
import com.selmetia.shool.entity.ClassActivityDetailEntity;
import com.selmetia.shool.entity.CommendDetail;
import com.selmetia.shool.entity.GrowFieldDetail;
import com.selmetia.shool.entity.HomeWorkDetails;
import com.selmetia.shool.entity.NoticeInfo;
import com.selmetia.shool.entity.OutInInfo;
import com.selmetia.shool.entity.ShoolFunInfo;
import com.selmetia.shool.net.PersionBiz;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityInfo extends ActivityBase{
    PersionBiz persionBiz;
    private ImageView back,imageView;
    private TextView title,textTitle,textTime,textDesc;
    int  type;
    String id;
    private WebView webView;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        title=(TextView)findViewById(R.id.title);
        textTitle=(TextView)findViewById(R.id.text_title);
        textTime=(TextView)findViewById(R.id.text_time);
        textDesc=(TextView)findViewById(R.id.text_desc);
        imageView=(ImageView)findViewById(R.id.imageView);
        webView=(WebView) findViewById(R.id.webview);
        persionBiz=new PersionBiz();
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EventBus.getDefault().register(this);
        // Defaults to 0 when the extra is missing, which selects the out/in record request.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        Map<String, String> mMap = new HashMap<>();
        // Types 2 and 8 send no request; type 2 only puts the "desc" extra in the title text. A
        // type outside 0 to 8 sends nothing and leaves the title as the layout set it.
        switch (type) {
            case 0: // 出入校
                mMap.put("recordId", id);
                title.setText("出入校详情");
                persionBiz.getOutInInfo(mMap);
                break;
            case 1: // 家庭作业
                // The homework, class activity, notice, fun-news and growth requests send the
                // account along with the id; the out/in and comment requests send only the id.
                mMap.put("account", App.number);
                mMap.put("homeworkId", id);
                title.setText("家庭作业");
                persionBiz.getHomeWorkDetail(mMap);
                break;
            case 2: // 成绩详情
                title.setText("成绩详情");
                textTitle.setText(getIntent().getStringExtra("desc"));
                break;
            case 3: // 教师评语
                mMap.put("commentId", id);
                title.setText("教师评语");
                persionBiz.getCommentDetail(mMap);
                break;
            case 4: // 班级活动
                mMap.put("account", App.number);
                mMap.put("noticeId", id);
                title.setText("班级活动");
                persionBiz.getClassActivityDetail(mMap);
                break;
            case 5: // 学校通知
                mMap.put("account",App.number);
                mMap.put("noticeId",id);
                title.setText("学校通知");
                persionBiz.getNoticeInfo(mMap);
                break;
            case 6: // 校园趣事
                mMap.put("account",App.number);
                mMap.put("noticeId",id);
                title.setText("校园趣事");
                persionBiz.getShoolFunInfo(mMap);
                break;
            case 7: // 成长天地
                mMap.put("account",App.number);
                mMap.put("id",id);
                title.setText("成长天地");
                persionBiz.getGrowFieldInfo(mMap);
                break;
            case 8:  // 课程安排
                mMap.put("account",App.number);
                mMap.put("id",id);
                title.setText("课程安排");
                break;
        }
    }

    @Subscribe
    public  void  homework(ShoolEvent.HomeWorkInfoEvent mEvent){
        if(mEvent.what==1){
            HomeWorkDetails mInfo=(HomeWorkDetails) mEvent.obj;
            textTitle.setText(mInfo.getTitle());
            textTime.setText(mInfo.getAddTime());
            try {
                 // The detail text arrives URL-encoded. URLDecoder turns %XX sequences into UTF-8
                 // characters and each '+' into a space before the HTML is rendered.
                 loadHtmlData(URLDecoder.decode(mInfo.getDetail(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The image view is shown only when a path exists. This path is appended to the image
            // server's address.
            if(mInfo.getImgPath()!=null) {
                imageView.setVisibility(View.VISIBLE);
                // The stored path is appended to Url.HOSTFORIMAGE, whereas the fun-news handler
                // loads its path as given.
                Picasso.with(getApplication()).load(Url.HOSTFORIMAGE+mInfo.getImgPath()).into(imageView);
            }

        }else{
            disPlay("家庭作业信息加载失败");
        }
    }

    @Subscribe
    public  void commend(ShoolEvent.GetCommentDetailEvent  mEvent){
        if(mEvent.what==1){
            CommendDetail mDetail=(CommendDetail) mEvent.obj;
            // A comment has no title or time, so the teacher's name goes in the title view and the
            // time view is left unchanged.
            textTitle.setText(mDetail.getTeacherName());
            try {
                loadHtmlData(URLDecoder.decode(mDetail.getComment(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else{
            disPlay("家长评语详情加载失败");
        }
    }
    @Subscribe
    public  void activity(ShoolEvent.getSchoolInfoEvent  mEvent){
        if(mEvent.what==1){
            // Handles the fun-news response. The class-activity handler below shares the method
            // name but takes a different event type, and EventBus tells them apart by parameter
            // type.
            ShoolFunInfo  mDetail=(ShoolFunInfo) mEvent.obj;
            textTitle.setText(mDetail.getTitle());
            textTime.setText(mDetail.getAddTime());
            try {
                loadHtmlData(URLDecoder.decode(mDetail.getDetail(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if(mDetail.getImgPath()!=null) {
                imageView.setVisibility(View.VISIBLE);
                // Loaded exactly as returned, without the image host prefix.
                Picasso.with(getApplication()).load(mDetail.getImgPath()).into(imageView);
            }
        }else{
            disPlay("校园趣事加载失败");
        }
    }
    @Subscribe
    public  void activity(ShoolEvent.GetClassActivityDetailEvent mEvent){
        if(mEvent.what==1){
            ClassActivityDetailEntity  mDetail=(ClassActivityDetailEntity) mEvent.obj;
            textTitle.setText(mDetail.getTitle());
            textTime.setText(mDetail.getAddTime());
            try {
                loadHtmlData(URLDecoder.decode(mDetail.getDetail(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }else{
            disPlay("班级活动详情加载失败");
        }
    }
    @Subscribe
    public  void  outin(ShoolEvent.getOutinDetailEvent mEvent){
        if(mEvent.what==1){
            OutInInfo mInfo=(OutInInfo) mEvent.obj;
            // Only the title is shown for out/in records; the time view and web view are left
            // unchanged.
            textTitle.setText(mInfo.getTitle());

        }else{
            disPlay("出入校详情加载失败");
        }
    }

    @Subscribe
    public  void GrowDetail(ShoolEvent.GetGrowFieldInfoEvent mEvent){
        if(mEvent.what==1){
            GrowFieldDetail  mInfo=(GrowFieldDetail) mEvent.obj;
            // Reads only the first entry of the data list, so the response must hold at least one
            // item.
            textTitle.setText(mInfo.getData().get(0).getTitle());
            textTime.setText(mInfo.getData().get(0).getAddTime());
            try {
                loadHtmlData(URLDecoder.decode(mInfo.getData().get(0).getDetail(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else{
            disPlay("成长天地详情加载失败");
        }
    }
    @Subscribe
    public  void notice(ShoolEvent.GetNoticeInfoEvent mEvent){
        if(mEvent.what==1){
            NoticeInfo mInfo=(NoticeInfo) mEvent.obj;
            textTitle.setText(mInfo.getTitle());
            textTime.setText(mInfo.getAddTime());
            try {
                loadHtmlData(URLDecoder.decode(mInfo.getDetail(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }else{
            disPlay("学校通知详情加载失败");
        }
    }
    @Override
    protected void addListener() {

    }
    @Override
    protected int contentViewById() {
        return R.layout.activity_info;
    }

    public void loadHtmlData(String mHtml) {

        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        String data = getHtmlData(mHtml);
        // With a null base URL the page loads as about:blank, so relative links and image paths in
        // the body have no host to resolve against.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    private  String getHtmlData(String bodyHTML) {

        // The viewport meta fits the page to the device width, and the img rule caps images at
        // 100% width so wide pictures shrink instead of scrolling sideways.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";

        return head + bodyHTML + "</body></html>";
    }
}
