/*
 * Shows the details of one growth record that arrives in the intent as a serialized
 * VgrowFieldModel. init sends two GET requests through the shared HttpRequest: one to
 * ReadGrowField with the record id (request id 0x00), and one to ChengZhangTianDiNew with the
 * record id and student id (0x01). Only the 0x01 reply is acted on. A result code of 0 makes its
 * resultDate1 the URL loaded into the WebView; any other code shows the server message.
 */
package com.selmetia.shool.newactivity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.entity.VgrowFieldModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;

public class GrowDetailsActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Sent as "0" when no saved student info exists.
     */
    private String studentId="0";
    /**
     * Read from the intent in init; both requests use its id, so it must be set before setData and
     * getData run.
     */
    private VgrowFieldModel content;

    @Override
    public void init() {
        if(SPUtils.getDangInfo()!=null) {
            studentId = SPUtils.getDangInfo().getId();
        }
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("详情内容");
        content = (VgrowFieldModel) getIntent().getSerializableExtra("content");
        setData();
        getData();

    }


    /**
     * Both parameters are set on the shared HttpRequest instance before getRequest is called with
     * id 0x01, the id onSucess uses to route the reply.
     */
    private void getData() {
        HttpRequest.intance().setParameter("id", content.getId());
        HttpRequest.intance().setParameter("studentid", studentId);
        HttpRequest.intance().getRequest(this, HTTP.GET, 0x01, "http://school-api.example:7080/api/Index/ChengZhangTianDiNew", this);
    }


    private void setData() {
        // The id is appended to the URL by hand rather than set as a parameter; onSucess has no
        // branch for id 0x00.
        HttpRequest.intance().getRequest(this,HTTP.GET,0x00,"http://school-api.example:7080/api/Index/ReadGrowField"+"?id="+content.getId(),this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_details;
    }

    @Override
    public void onSucess(int requestId, int code, String content) {
        // Replies are told apart by the request id that was passed to getRequest.
        if(requestId==0x01){
            BaseResult baseResult=JSON.parseObject(content,BaseResult.class);
            if(baseResult.getResultCode()==0){
                initWeb(baseResult.getResultDate1());
                Log.i("tag2","url:"+baseResult.getResultDate1());
            }else{
                disPlay(""+baseResult.getResultMessage());
            }
        }
    }

    @Override
    public void onFail(int requestId, int code, String content) {

    }
    private void initWeb(String url){
        //WebView加载web资源
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url)
            {
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
            }

        });

        //启用支持Javascript
        WebSettings settings = webView.getSettings();
        // JavaScript and script-opened windows are enabled for the loaded page, and the cache is
        // bypassed so each load fetches from the network.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);      //支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        settings.setAllowFileAccess(true);      //设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);    //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.loadUrl(url);
    }
    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }
}
