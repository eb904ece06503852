/*
 * Answers an incoming call. Engine callbacks arrive off the UI thread, so each one is moved onto
 * it before the screen changes: a successful join updates the status, the first decoded remote
 * frame adds the remote view, and the remote user going offline ends the call. Refuse, hang up, a
 * failed answer and an offline remote user all run end. end clears this activity as the App's
 * engine listener, calls App.stoppleaer, resets VideoService.iscalling and finishes.
 */
package com.selmetia.shool.activity;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.Service.VideoService;
import com.selmetia.shool.app.App;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * An incoming video call (VideoService opens it with the caller as "subscriber" and the channel as
 * "channelName"): accept answers VideoService.remoteInvitation1 and, once the signalling took the
 * answer, joins the channel with video; refuse refuses it, hang up leaves the channel.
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
                // Registered before the answer goes out, so the engine callbacks from the later
                // join reach this activity.
                App.instance().setOnAgoraEngineInterface(this);
                App.instance().getRtmClient().getRtmCallManager().acceptRemoteInvitation(VideoService.remoteInvitation1, accepted);
                // The buttons swap at once, before the answer is confirmed; if the answer fails,
                // accepted closes the screen through end.
                findViewById(R.id.call_accept).setVisibility(View.GONE);
                findViewById(R.id.call_refuse).setVisibility(View.GONE);
                findViewById(R.id.call_hangup).setVisibility(View.VISIBLE);
                callState.setText("正在接通…");
                break;
            case R.id.call_refuse:
                // The refusal is sent and the screen closes without waiting for the result;
                // callback only logs a failure.
                App.instance().getRtmClient().getRtmCallManager().refuseRemoteInvitation(VideoService.remoteInvitation1, callback);
                end();
                break;
            case R.id.call_hangup:
                // end does not call leaveChannel, so hang up leaves the channel first.
                App.instance().getmRtcEngine().leaveChannel();
                end();
                break;
        }
    }

    /** A failure means the caller cancelled meanwhile: the call is over. */
    private ResultCallback<Void> accepted = new ResultCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            runOnUiThread(() -> join());
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            log("call answer failed: " + errorInfo);
            runOnUiThread(() -> end());
        }
    };

    /**
     * Runs on the UI thread, because it adds a SurfaceView to the layout.
     */
    private void join() {
        RtcEngine engine = App.instance().getmRtcEngine();
        engine.enableVideo();
        engine.setupLocalVideo(new VideoCanvas(videoView(R.id.call_local), VideoCanvas.RENDER_MODE_HIDDEN, 0));
        // The arguments are no token, the stored channel name, empty optional info and uid 0,
        // which lets the engine assign a uid.
        engine.joinChannel(null, channelName, "", 0);
    }

    private SurfaceView videoView(int frame) {
        // Each call creates another renderer view and adds it to the given frame.
        SurfaceView view = RtcEngine.CreateRendererView(this);
        ((FrameLayout) findViewById(frame)).addView(view);
        return view;
    }

    /**
     * Result of a refusal; on success nothing more is needed, since the screen is already closing.
     */
    private ResultCallback<Void> callback = new ResultCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            log("call answer failed: " + errorInfo);
        }
    };

    /**
     * The listener is cleared first, so engine callbacks that arrive later no longer reach this
     * finishing activity.
     */
    private void end() {
        App.instance().setOnAgoraEngineInterface(null);
        App.stoppleaer();
        VideoService.iscalling = false;
        finish();
    }

    /**
     * The engine reports on its own thread, so the screen is changed on the UI thread.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        runOnUiThread(() -> callState.setText("通话中"));
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        // The remote view is set up only once the first frame from that uid has been decoded, and
        // it is bound to that uid.
        runOnUiThread(() -> {
            App.instance().getmRtcEngine().setupRemoteVideo(new VideoCanvas(videoView(R.id.call_remote), VideoCanvas.RENDER_MODE_HIDDEN, uid));
            callState.setText("视频通话中");
        });
    }

    /**
     * The caller hung up: leave the channel too.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        runOnUiThread(() -> {
            App.instance().getmRtcEngine().leaveChannel();
            end();
        });
    }

    /**
     * Changes to the remote user's video mute are ignored.
     */
    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
    }
}
