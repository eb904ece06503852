/*
 * Voice message screen: a record button sends finished recordings to a server, and a web view
 * loaded from a bundled page lists the messages. init subscribes to the default EventBus, connects
 * the record button to this fragment, loads the page and asks for recording permissions. When a
 * recording ends, onFinish uploads it as request type 0. A success asks the page to refresh itself
 * through JavaScript, and a failure shows a toast. The page is loaded again on resume, on a login
 * success event and when the fragment is shown after being hidden.
 */
package com.selmetia.shool.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.media.MediaRecorder;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseFragment;
import com.selmetia.shool.newactivity.RecoderButton;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.weight.X6WebView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 留言Fragment
 */
public class LeaveMessageFragment extends NewBaseFragment implements RecoderButton.RecoderButtonListener, OnRequestListener {
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.btn_recoder)
    RecoderButton recoderButton;
    @BindView(R.id.voice_list_view)
    X6WebView webView;
    private String loadUrl = "file:///android_asset/dist/index.html#/voice";

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        cardBackTitle.setText("语音留言");
        recoderButton.setOnRecoderButtonListener(this);
        webView.loadUrl(loadUrl);
        this.requestPermisson();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the page on every resume, on top of the load in init.
        webView.loadUrl(loadUrl);
    }

    @SuppressLint("CheckResult")
    private void requestPermisson() {
        // The callback runs whatever granted is. It starts and stops a recorder writing a
        // timestamped .aac file under the app files dir; any exception is only logged, and the
        // recorder is released either way.
        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                .subscribe(granted -> {
                    MediaRecorder mMediaRecorder = new MediaRecorder();//创建MediaRecorder对象
                    try {
                        String path = getContext().getFilesDir() + "/voice_" + System.currentTimeMillis() + ".aac";
                        mMediaRecorder.setOutputFile(new File(path).getAbsolutePath());//设置路径
                        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);//录制的音频文件的格式
                        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//音频的编码格式
                        mMediaRecorder.prepare();
                        mMediaRecorder.start();
                        mMediaRecorder.stop();
                    } catch (Exception e) {
                        Log.d("TTTT", e.toString());
                    } finally {
                        mMediaRecorder.release();
                        System.gc();
                    }
                });
    }

    @Subscribe
    public void getEventBus(String string) {
        if (string.equals("shuaxin")) {
            // A "shuaxin" event only runs the page's own refresh function, while "loginSuccess"
            // reloads the whole page.
            getData();
        }
        if(string.equals("loginSuccess")){
            webView.loadUrl(loadUrl);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in init.
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        // A javascript: URL runs Hybrid.refresh() inside the page already loaded instead of
        // navigating away from it.
        webView.loadUrl("javascript:Hybrid.refresh()");
    }

    @Override
    public void onFinish(int timeSpan, String path) {
        // The recording path is passed as the "port" parameter; the upload itself happens only
        // when both member and student info are present.
        HttpRequest.intance().setParameter("port", path);
        if (SPUtils.getMemberInfo() != null && SPUtils.getDangInfo() != null) {
            String studentId = SPUtils.getDangInfo().getId();
            showWaitingDialog();
            // The recording length and student id go in the query string, and the waiting dialog
            // shown above is dismissed in onSucess or onFail.
            HttpRequest.intance().getRequest(getActivity(), HTTP.FILE, 0, "http://app.example:7080/api/Audio/ComAudioP?sTimeSpan=" + timeSpan + "&sObjID=" + studentId, this);
        }
    }

    @Override
    public void onSucess(int type, int code, String body) {
        dismissWaitingDialog();
        // Only type 0 is sent from this fragment, so a successful upload refreshes the message
        // list in the page.
        if (type == 0) {
            getData();
        }
    }

    @Override
    public void onFail(int type, int code, String error) {
        dismissWaitingDialog();
        if (type == 0) {
            // The toast text is fixed, so the error string from the request is not shown.
            Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the page currently in the web view is reloaded.
        if(!hidden){
            webView.reload();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liuyan;
    }
}
