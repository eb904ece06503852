// Stand-in for the Agora RTC SDK (the call engine is not on this host): only the members this app calls.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The call engine: it keeps the channel the app is in and the remote video views it set up, and reports
 * joining and leaving to the handler on the main thread, after the call returns (as the real engine
 * reports from its own thread). No media is sent or received here.
 */
public class RtcEngine {
    /** Returned by joinChannel for an empty channel name or when already in a channel. */
    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, VideoCanvas> remoteVideos = new HashMap<>();
    private String channel;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteVideos.put(canvas.uid, canvas);
        return 0;
    }

    public VideoCanvas getRemoteVideo(int uid) {
        return remoteVideos.get(uid);
    }

    /** uid 0 lets the engine choose the user id, which onJoinChannelSuccess reports. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        final String joined = channelName;
        final int uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        channel = joined;
        joinedAt = SystemClock.elapsedRealtime();
        mainHandler.post(() -> handler.onJoinChannelSuccess(joined, uid, (int) (SystemClock.elapsedRealtime() - joinedAt)));
        return 0;
    }

    public int leaveChannel() {
        if (channel != null) {
            final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            channel = null;
            remoteVideos.clear();
            mainHandler.post(() -> handler.onLeaveChannel(stats));
        }
        return 0;
    }

    /** The peer's side: a user in the channel sends its video, reported as onFirstRemoteVideoDecoded. */
    public void deliverRemoteVideo(final int uid, final int width, final int height) {
        if (channel != null) {
            mainHandler.post(() -> handler.onFirstRemoteVideoDecoded(uid, width, height, (int) (SystemClock.elapsedRealtime() - joinedAt)));
        }
    }

    /** The channel the app is in, null when none. */
    public String getCurrentChannel() {
        return channel;
    }
}
