/*
 * Keeps the stored account logged in to the RTM service and turns incoming call invitations into
 * an incoming-call screen. onStart reads the app id and the "userName" account, logs in, installs
 * a call listener and registers a screen receiver once. Each unlock repeats the login and listener
 * setup. A received invitation is copied into static fields and starts CallActivity as an incoming
 * call. Accept, refuse, cancel and failure of a remote invitation call App.stoppleaer. A start
 * intent with LOGOUT set to true logs out and unregisters the receiver instead. onStartCommand
 * logs out whenever the stored account is empty.
 */
package com.selmetia.shool.Service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.selmetia.shool.R;
import com.selmetia.shool.activity.CallActivity;
import com.selmetia.shool.app.App;
import com.selmetia.shool.util.Constant;
import com.selmetia.shool.util.SPUtils;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmClient;

import rtc.sdk.impl.SdkService;

public class VideoService extends SdkService {
    private RtmClient mRtmClient;
    private RtmCallManager mRtmClientRtmCallManager;
    private String appID;
    /**
     * Static so the static openCall can read it; refreshed from the stored "userName" in onStart
     * and onStartCommand, and empty when nothing is stored.
     */
    private static String agoraccount;
    /**
     * Set to true by openCall and onRemoteInvitationReceived; nothing in this class sets it back
     * to false.
     */
    public static boolean iscalling = false;
    /**
     * Channel id and caller id of the latest received invitation, written in
     * onRemoteInvitationReceived and read back by openCall.
     */
    public static String channelName="";
    public static String accountname="";
    public static final String TAG = "VideoService";
    /**
     * Holds the latest RemoteInvitation in a static field so it outlives the listener callback
     * that delivered it.
     */
    public  static RemoteInvitation remoteInvitation1=null;

    /**
     * Tracks registration because unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered, and onStart may run many times.
     */
    private boolean receiverRegistered;
    // 解锁时重新登录RTM并设置呼叫监听
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // USER_PRESENT fires after the user unlocks the device; the session is re-established
            // by logging in again and reinstalling the call listener.
            if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                Log.e(TAG, "亮屏啦，，");
                agoraDefaultLogin(appID, agoraccount, mRtmClient);
                System.out.println("lslVideoServiceVideoService===onStart" + iscalling);
                addCallback();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                // Screen off only logs; the session is left as it is.
                Log.e(TAG, "亮屏啦，，suoping2");
            }
        }
    };



    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("lslVideoServiceVideoService===onCreate");
        Log.d(TAG, "onCreate() executed");
    }

    /**
     * Opens the incoming-call screen again from the static fields of the last invitation; it
     * starts from an Activity, so no NEW_TASK flag is needed.
     */
    public static void openCall(Activity activity ){
        Intent intent = new Intent(activity, CallActivity.class);
        System.out.println("lslVideoServiceVideoService===tanchu");
        VideoService.iscalling=true;
        intent.putExtra("account",agoraccount);
        intent.putExtra("channelName",VideoService.channelName);
        intent.putExtra("subscriber",VideoService.accountname);
        intent.putExtra("type",Constant.CALL_IN);
        activity.startActivity(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        appID = getString(R.string.agora_app_id);
        // An empty string comes back when no account is stored; login is still attempted with it
        // on the branch below.
        agoraccount = SPUtils.getZhanghaoString(getBaseContext(), "userName", "");

        mRtmClient = App.instance().getRtmClient();
        mRtmClientRtmCallManager=mRtmClient.getRtmCallManager();
        // Logout path: logs out without a callback and unregisters the screen receiver, but leaves
        // the call listener installed.
        if (intent != null && intent.getBooleanExtra("LOGOUT", false) == true){
            mRtmClient.logout(null);
            stopReceiver();
        }else {
            agoraDefaultLogin(appID, agoraccount, mRtmClient);
            System.out.println("lslVideoServiceVideoService===onStart" + iscalling);
            addCallback();

            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // Guards against registering the same receiver again on later start requests;
            // stopReceiver clears the flag so a later login start can register it anew.
            if (!receiverRegistered) {
                registerReceiver(receiver, filter);
                receiverRegistered = true;
            }
        }
        // The base call runs after the login or logout work on both branches.
        super.onStart(intent, startId);
    }


    private void removeCallback(){
        mRtmClientRtmCallManager.setEventListener(null);
    }

    private void addCallback(){
        // Each call passes a fresh anonymous listener to the call manager. The local-invitation
        // callbacks below only log, while the remote-invitation callbacks drive the call screen.
        mRtmClientRtmCallManager.setEventListener(new RtmCallEventListener() {
            @Override
            public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
                Log.i(TAG, "onInviteReceivedByPeer"
                        + "  channelID = " + localInvitation.getChannelId()
                        + "  account = " + localInvitation.getCalleeId());
            }

            @Override
            public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
                Log.i(TAG, "onLocalInvitationAccepted"
                        + "  channelID = " + localInvitation.getChannelId()
                        + "  account = " + localInvitation.getCalleeId());
            }

            @Override
            public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
                Log.i(TAG, "onLocalInvitationRefused"
                        + "  channelID = " + localInvitation.getChannelId()
                        + "  account = " + localInvitation.getCalleeId());
            }

            @Override
            public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
                Log.i(TAG, "onLocalInvitationCanceled"
                        + "  channelID = " + localInvitation.getChannelId()
                        + "  account = " + localInvitation.getCalleeId());
            }

            @Override
            public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
                Log.i(TAG, "onLocalInvitationFailure"
                        + "  channelID = " + localInvitation.getChannelId()
                        + "  account = " + localInvitation.getCalleeId());
            }

            @Override
            public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
                Log.i(TAG, "onRemoteInvitationReceived"
                        + "  channelID = " + remoteInvitation.getChannelId()
                        + "  account = " + remoteInvitation.getCallerId());
                // Stored before the activity starts, so other code reading the static fields sees
                // the new invitation.
                remoteInvitation1=remoteInvitation;
                Intent intent = new Intent(VideoService.this.getBaseContext(), CallActivity.class);
                System.out.println("lslVideoServiceVideoService===tanchu");
                VideoService.iscalling=true;
                VideoService.channelName= remoteInvitation.getChannelId();
                VideoService.accountname= remoteInvitation.getCallerId();
                // NEW_TASK is required to start an activity from a service context; CLEAR_TOP
                // clears activities above an existing CallActivity in its task, and
                // EXCLUDE_FROM_RECENTS keeps the call screen out of the recents list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                intent.putExtra("account",agoraccount);
                intent.putExtra("channelName",remoteInvitation.getChannelId());
                intent.putExtra("subscriber",remoteInvitation.getCallerId());
                intent.putExtra("type",Constant.CALL_IN);
                VideoService.this.startActivity(intent);
            }

            @Override
            public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
                // Accept, refuse, cancel and failure of a remote invitation all go through
                // stopPlear to App.stoppleaer before logging.
                stopPlear();
                Log.i(TAG, "onRemoteInvitationAccepted"
                        + "  channelID = " + remoteInvitation.getChannelId()
                        + "  account = " + remoteInvitation.getCallerId());
            }

            @Override
            public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
                stopPlear();
                Log.i(TAG, "onRemoteInvitationRefused"
                        + "  channelID = " + remoteInvitation.getChannelId()
                        + "  account = " + remoteInvitation.getCallerId());
            }

            @Override
            public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
                stopPlear();
                Log.i(TAG, "onRemoteInvitationCanceled"
                        + "  channelID = " + remoteInvitation.getChannelId()
                        + "  account = " + remoteInvitation.getCallerId());
            }

            @Override
            public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
                stopPlear();
                Log.i(TAG, "onRemoteInvitationFailure"
                        + "  channelID = " + remoteInvitation.getChannelId()
                        + "  account = " + remoteInvitation.getCallerId());
            }
        });
    }


    /**
     * 默认登录
     */
    public static void agoraDefaultLogin(String appID, String account, RtmClient rtmClient) {
        System.out.println("lslVideoServiceVideoService===rtmDefaultLogin");
        // Static and given the client explicitly, so it works without an instance; the result is
        // only logged, with no retry, and login is attempted again on each onStart and each
        // unlock.
        rtmClient.login(appID, account, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                Log.e("VideoService", "RTM登陆成功");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e("VideoService", "RTM登陆失败");
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand() executed");
        // Re-read on every start command, so a cleared account is noticed even when onStart takes
        // the login branch.
        agoraccount = SPUtils.getZhanghaoString(getBaseContext(), "userName", "");
        try {
            // An empty stored account triggers a logout; the callbacks are empty, and any
            // exception thrown here is swallowed by the empty catch.
            if (agoraccount.equals("")) {
                mRtmClient.logout(new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {

                    }
                });
            }
        } catch (Exception e){
        }
        // The base call runs after the account check, whichever way it went.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("VideoServiceVideoService===onDestroy");
        Log.d(TAG, "onDestroy() executed");
        // Safe to call after a LOGOUT start has already unregistered the receiver, because the
        // flag makes the second call a no-op.
        stopReceiver();
    }

    // 注销解锁广播 (退出登录或服务结束时), 下次登录启动时再注册
    private void stopReceiver() {
        if (receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    public void stopPlear(){
        // Delegates to the static App.stoppleaer; every remote-invitation outcome except a new
        // invitation passes through here.
        App.stoppleaer();
    }
}
