/*
 * Requests the current student's class schedule and shows the page address returned by the server
 * in a WebView. init sends request 0 only when stored DangInfo exists. onSucess takes that reply
 * and passes its resultDate1 value to setWeb, which configures the WebView and loads it. The back
 * image closes the screen.
 */
package com.selmetia.shool.newactivity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;

/**
 * 课程表
 */
public class ClassActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.web_view)
    WebView webView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_class;
    }
    @Override
    public void init() {
        cardBackTitle.setText("课程安排");
        cardBackImg.setVisibility(View.VISIBLE);
        // Without stored DangInfo no request is made and the web view stays blank. Its id goes
        // into the query string, and the request is tagged 0 so onSucess can recognise the reply.
        if (SPUtils.getDangInfo() != null) {
            HttpRequest.intance().getRequest(this, HTTP.GET,0, "http://school-api.example:7080/api/Index/Kechengbiao?id=" + SPUtils.getDangInfo().getId(), this);
        }

    }

    @OnClick({R.id.card_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
        }
    }
    @Override
    public void onSucess(int requestId,int code, String result) {
        // Only request id 0 is ever sent from here. Result code 0 means resultDate1 holds the page
        // address to load; any other code sends the server message to disPlay.
        if (requestId == 0){
            BaseResult result2 = JSON.parseObject(result, BaseResult.class);
            if (result2.getResultCode() == 0){
                setWeb(result2.getResultDate1());
            }else {
                // Concatenating with "" turns a null message into the text "null" rather than
                // passing null on.
                disPlay("" + result2.getResultMessage());
            }
        }
    }
    /**
     * Wide viewport plus overview mode fit the page to the screen width when it loads. Pinch zoom
     * is allowed while the on-screen zoom buttons stay hidden, and access to file URLs is switched
     * off.
     */
    private void setWeb(String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);  //设定支持viewport
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true);   //设定支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
        webView.loadUrl(url);
    }

    @Override
    public void onFail(int requestId, int code, String msg) {
    }
}
