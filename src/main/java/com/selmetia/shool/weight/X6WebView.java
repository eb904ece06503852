/*
 * A WebView subclass that keeps every navigation inside itself and exposes itself to page scripts
 * under the name "Phone". Each constructor calls init, which installs the client, applies the
 * settings and registers the bridge. The client stores the URL of each page as it starts loading
 * in pageUrl. getAppConfig reads that field to decide whether to include the access token and
 * uuid. The other bridge methods return user ids as JSON, post an EventBus event, or show a login
 * dialog.
 */
package com.selmetia.shool.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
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
        // init runs after super because it uses getSettings and getView from the base class.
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
            // Loading the URL here and returning true keeps link clicks in this view instead of
            // opening another app.
            view.loadUrl(url);
            return true;
        }

        //记下正在加载的页面 (UI 线程), getAppConfig 据此判断是否为应用自己的页面
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageUrl = url;
        }
    };

    /**
     * Written from onPageStarted and read by getAppConfig; volatile makes the latest write visible
     * to whichever thread runs the bridge call.
     */
    private volatile String pageUrl;

    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();

        webSetting.setJavaScriptEnabled(true);                              //支持js
        webSetting.setDomStorageEnabled(true);
        // Page scripts call the annotated methods below through this object, for example
        // Phone.getUserModel().
        addJavascriptInterface(this, "Phone");
        webSetting.setAllowFileAccess(false);                       //不可访问文件 (file:///android_asset 的页面仍可加载)
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口
        webSetting.setLoadsImagesAutomatically(true);               //支持自动加载图片
        webSetting.setAllowUniversalAccessFromFileURLs(true);       //H5(与js交互): assets 里的页面要请求接口 host

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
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
        // The child id stays an empty string when no such record is stored.
        if(SPUtils.getDangInfo() != null) {
            childId = SPUtils.getDangInfo().getId();
        }


        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("childId", childId);
        // ischild is sent as "0" on every call.
        params.put("ischild", "0");

        return JSON.toJSONString(params);

    }


    /**
     * H5提供H5清除未读消息的位度提示
     */
    @JavascriptInterface
    public void updateWeidu(){

        // The event is a plain String, so only subscribers that take a String receive it.
        EventBus.getDefault().post("updateWeidu");
    }



    /**
     * 返回参数给H5; 令牌和设备 id 只给应用自己的页面 (assets 里的页面或接口 host 上的页面)
     */
    @JavascriptInterface
    public String getAppConfig(){
        Map<String, String> params = new HashMap<>();
        String url = pageUrl;
        boolean own = url != null && (url.startsWith("file:///android_asset/") || "school-api.example".equals(Uri.parse(url).getHost()));
        params.put("host", "http://school-api.example:7080");
        // A page that is not the app's own gets empty strings here and for uuid, with no "Bearer "
        // prefix.
        params.put("Authorization", own ? "Bearer " + SPUtils.getString(App.context, "access_token", "") : "");
        params.put("Device", "a");
        params.put("uuid", own ? SPUtils.getString(App.context, "uuid_token","") : "");
        return JSON.toJSONString(params);
    }


    @JavascriptInterface
    public void jumpLogin(String msg){
        //JSON字符串
        String parameters = JSON.parseObject(msg).getString("parameters");
        // msg must be a JSON object text, and only its parameters field is passed to the dialog.
        LogoutUtil.showDialog(App.context,parameters);
    }

}
