/*
 * Fetches a page address from the server, appends the current class, school and phone as query
 * values, and shows the page in a com.tencent.smtt WebView. JavaScript, DOM storage, alerts and
 * file picking are handled by the app. A loading indicator runs from getUrl until onPageFinished
 * or a failure. File requests from the page arrive through the single-Uri openFileChooser
 * overloads or through onShowFileChooser. Each path stores its callback in a field and starts a
 * picker with its own request code, and onActivityResult hands the picked file back and clears
 * that field.
 */
package com.selmetia.shool.newactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class FabuHuoActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.fabu_huodong_web)
    WebView webView;
    /**
     * There is one field per callback kind, so a new chooser request replaces any callback still
     * pending.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * These request codes let onActivityResult tell which callback field a picker result belongs
     * to.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabu_huo;
    }
    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        // The back click is wired here because the binding class only looks views up.
        cardBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cardBackTitle.setText("我参与");

        // Without DangInfo no request is sent and the loading indicator is never shown.
        if (SPUtils.getDangInfo() != null) {
            getUrl();
        }
    }
    private void getUrl(){
        showLoading("");
        HttpRequest.intance().getRequest(this,HTTP.GET,0,"http://school-api.example:7080/api/Index/QueRen",this);
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onSucess(int requestId,int code, String result) {
        if (requestId == 0){
            System.out.println("url11111111111111======================" + result);
            BaseResult result2 = JSON.parseObject(result, BaseResult.class);
            if (result2.getResultCode() == 0){
                if (SPUtils.getDangInfo() != null){
                    // With resultDate1 "P", class 3, school 7 and account A, the page loaded is
                    // "P?classId=3&schoolId=7&type=1&phone=A". Loading stays visible until
                    // onPageFinished.
                    initWeb(result2.getResultDate1() + "?classId=" + SPUtils.getDangInfo().getClassId() + "&schoolId=" + SPUtils.getDangInfo().getSid() + "&type=1&phone=" + SPUtils.getMemberInfo().getU_account());
                }
            }else {
                // No page will load on this path, so the indicator is cancelled here.
                cancelLoading();
                disPlay(result2.getResultMessage());
            }
        }
    }
    @Override
    public void onFail(int requestId, int code, String msg) {
        // A failed request also ends loading and shows the failure message.
        cancelLoading();
        disPlay("" + msg);
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initWeb(String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            // The three overloads differ only in extras that are ignored; all pass the single-Uri
            // callback to openFileChooserImpl.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooserImpl(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooserImpl(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooserImpl(uploadMsg);
            }
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                onenFileChooseImpleForAndroid(filePathCallback);
                return true;
            }
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, final JsResult jsResult) {
                AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
                builder.setTitle("提示").setMessage(s1).setPositiveButton("确定", null);
                builder.setCancelable(false);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.create().show();
                jsResult.confirm();
                return true;

            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return false;
            }
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Runs on every page that finishes, including pages reached through links.
                cancelLoading();
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.loadUrl(url);
    }
    public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        // Asks for any openable content of any MIME type.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    public void onenFileChooseImpleForAndroid(ValueCallback<Uri[]> filePathCallback) {
        mUploadMessageForAndroid5 = filePathCallback;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("*/*");
        // Wraps the content request in a titled chooser so the user picks the app that supplies
        // the file.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            // A cancelled pick or a missing intent delivers null to the page.
            Uri result = intent == null || resultCode != RESULT_OK ? null: intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5)
                return;
            Uri result = (intent == null || resultCode != RESULT_OK) ? null: intent.getData();
            // On cancel the page gets an empty array rather than null.
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            // Clearing the field means a late or repeated result for this code returns early at
            // the null check.
            mUploadMessageForAndroid5 = null;
        }
    }


}
