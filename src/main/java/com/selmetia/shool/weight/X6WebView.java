package com.selmetia.shool.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.app.App;
import com.selmetia.shool.util.SPUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("SetJavaScriptEnabled")
public class X6WebView extends WebView {
    public X6WebView(Context context) {
        super(context);
        init() ;
    }

    public X6WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init() ;
    }

    public X6WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init() ;
    }

    public X6WebView(Context context, AttributeSet attrs, int defStyle, Map<String, Object> javascriptInterfaces, boolean privateBrowsing) {
        super(context, attrs, defStyle, javascriptInterfaces, privateBrowsing);
        init() ;
    }

    public X6WebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        init() ;
    }

    private void init() {
        this.setWebViewClient(client);
        initWebViewSettings();
        this.getView().setClickable(true);
    }

    private WebViewClient client = new WebViewClient() {
        //返回true，表示不调用系统浏览器，由WebView自身加载网页
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();

        webSetting.setJavaScriptEnabled(true);                              //支持js
        webSetting.setDomStorageEnabled(true);
        addJavascriptInterface(this, "Phone");
        webSetting.setAllowFileAccess(true);                        //设置可以访问文件
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口
        webSetting.setLoadsImagesAutomatically(true);               //支持自动加载图片
        webSetting.setAllowUniversalAccessFromFileURLs(true);       //H5(与js交互)

        if (Build.VERSION.SDK_INT >= 19) {
            setWebContentsDebuggingEnabled(true);
        }
    }




    /**
     * 返回当前用户信息给H5
     */

    @JavascriptInterface
    public String getUserModel(){
        String userId = SPUtils.getMemberInfo().getU_id();
        String childId = "";
        if(SPUtils.getDangInfo() != null) {
            childId = SPUtils.getDangInfo().getId();
        }


        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("childId", childId);
        params.put("ischild", "0");

        String json = JSON.toJSONString(params);


        return json;

    }


    /**
     * H5提供H5清除未读消息的位度提示
     */
    @JavascriptInterface
    public void updateWeidu(){

        EventBus.getDefault().post("updateWeidu");
    }



    /**
     * 返回参数给H5
     */
    @JavascriptInterface
    public String getAppConfig(){
        Map<String, String> params = new HashMap<>();
        params.put("host", "http://school-api.example:7080");
        params.put("Authorization", "Bearer " + SPUtils.getString(App.context, "access_token", ""));
        params.put("Device", "a");
        params.put("uuid", SPUtils.getString(App.context, "uuid_token",""));
        String json = JSON.toJSONString(params);
        return json;
    }


    @JavascriptInterface
    public void jumpLogin(String msg){
        //JSON字符串
        String parameters = JSON.parseObject(msg).getString("parameters");
        LogoutUtil.showDialog(App.context,parameters);
    }

}
