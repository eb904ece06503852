package com.selmetia.shool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.Service.VideoService;
import com.selmetia.shool.app.App;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * An incoming video call (VideoService opens it with the caller as "subscriber" and the channel as
 * "channelName"): accept answers VideoService.remoteInvitation1 and joins the channel, refuse
 * refuses it, hang up leaves the channel.
 */
public class CallActivity extends ActivityBase implements App.OnAgoraEngineInterface {
    private TextView callState;
    private String channelName;

    @Override
    protected int contentViewById() {
        return R.layout.activity_call;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        channelName = getIntent().getStringExtra("channelName");
        ((TextView) findViewById(R.id.call_name)).setText(getIntent().getStringExtra("subscriber"));
        callState = (TextView) findViewById(R.id.call_state);
    }

    @Override
    protected void addListener() {
        addClick(R.id.call_accept).addClick(R.id.call_refuse).addClick(R.id.call_hangup);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_accept:
                App.instance().setOnAgoraEngineInterface(this);
                App.instance().getRtmClient().getRtmCallManager().acceptRemoteInvitation(VideoService.remoteInvitation1, callback);
                App.instance().getmRtcEngine().joinChannel(null, channelName, "", 0);
                findViewById(R.id.call_accept).setVisibility(View.GONE);
                findViewById(R.id.call_refuse).setVisibility(View.GONE);
                findViewById(R.id.call_hangup).setVisibility(View.VISIBLE);
                callState.setText("正在接通…");
                break;
            case R.id.call_refuse:
                App.instance().getRtmClient().getRtmCallManager().refuseRemoteInvitation(VideoService.remoteInvitation1, callback);
                end();
                break;
            case R.id.call_hangup:
                App.instance().getmRtcEngine().leaveChannel();
                end();
                break;
        }
    }

    private ResultCallback<Void> callback = new ResultCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            log("call answer failed: " + errorInfo);
        }
    };

    private void end() {
        App.instance().setOnAgoraEngineInterface(null);
        App.stoppleaer();
        VideoService.iscalling = false;
        finish();
    }

    /**
     * The engine reports on its own thread, so the screen is changed on the UI thread.
     */
    private void show(final String state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callState.setText(state);
            }
        });
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        show("通话中");
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        show("视频通话中");
    }

    /**
     * The caller hung up: leave the channel too.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                App.instance().getmRtcEngine().leaveChannel();
                end();
            }
        });
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
    }
}
