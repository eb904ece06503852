/*
 * Sets up process-wide services when each process of the app starts, and exposes them through
 * static fields and accessors. onCreate builds the Volley queue, Fresco, Universal Image Loader,
 * the Agora RTM client and RTC engine, the vibrator and ring player, and restores the login values
 * from shared preferences. It then configures the downloader, the image selector, the X5 web
 * kernel and the Baidu map SDK, and starts the keep-alive service. Static helpers such as
 * getVibrator, stoppleaer, initpush and addVolleyRequest read fields assigned in onCreate, so they
 * assume it has already run. RTC engine events go to a single OnAgoraEngineInterface, while RTM
 * connection-state changes go to every registered listener.
 */
package com.selmetia.shool.app;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.selmetia.shool.R;
import com.selmetia.shool.Service.KeepAppLifeService;
import com.selmetia.shool.constant.FileContant;
import com.selmetia.shool.util.ApkHelper;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.util.SharedPreferencesUtils;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.smtt.sdk.QbSdk;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jni.util.Utils;

import org.wlf.filedownloader.FileDownloadConfiguration;
import org.wlf.filedownloader.FileDownloader;

import rtc.sdk.clt.RtcClientImpl;
import rtc.sdk.iface.ClientListener;
import rtc.sdk.iface.RtcClient;

public class App extends Application {
    /**
     * Set in onCreate and returned by instance(); it is null until the application object has been
     * created.
     */
    private static App app;
    /**
     * Shared Volley queue created in onCreate; addVolleyRequest dereferences it directly, so
     * requests can only be queued after onCreate.
     */
    public static RequestQueue mQueue;
    public static DisplayImageOptions options;
    /**
     * Unbuilt builder with the same disk and memory caching as options, so callers can add their
     * own settings before calling build.
     */
    public static  DisplayImageOptions.Builder builder;
    /**
     * Application context stored in onCreate; the push helpers and stoppleaer read it instead of
     * taking a context argument.
     */
    public static Context context;
    public static RtcClient mClt;
    public static boolean isLogin;
    /**
     * These initial values do not survive onCreate, which replaces them with the stored "id" and
     * "number" preferences, or with the empty string when nothing is stored.
     */
    public static String id = "1022", number = "13811111111";

    private static final String TAG = "App";
    /**
     * Created once in setupAgoraEngine; its own listener passes only connection-state changes on
     * to mListenerList.
     */
    private RtmClient mRtmClient;
    private RtcEngine mRtcEngine;
    /**
     * Single receiver for RTC engine events; each setOnAgoraEngineInterface call replaces the
     * previous one, and events are dropped while it is null.
     */
    private OnAgoraEngineInterface onAgoraEngineInterface;
    /**
     * Filled by registerListener; the internal RTM listener loops over it for
     * onConnectionStateChanged only.
     */
    private List<RtmClientListener> mListenerList = new ArrayList<>();

    /**
     * Callbacks that mRtcEventHandler passes through with the exact arguments the engine supplied.
     */
    public interface OnAgoraEngineInterface{
        void onJoinChannelSuccess(String channel, int uid, int elapsed);
        void onUserOffline(int uid, int reason);
        void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);
        void onUserMuteVideo(int uid, boolean muted);

    }

    private static Vibrator vibrator;

    public static App instance() {
        return app;
    }

    /**
     * Ring sound prepared in onCreate; stoppleaer replaces it with a fresh instance after each
     * stop.
     */
    private static MediaPlayer mediaPlayer;

    public static MediaPlayer getMediaPlayer() {

        return mediaPlayer;
    }

    /**
     * Starts vibrating on every call rather than only returning the service: the pattern is 2000
     * ms off, 1000 ms on, 2000 ms off, 1000 ms on, and repeat index 0 loops it from the start
     * until cancel is called, as stoppleaer does.
     */
    public static Vibrator getVibrator() {
        long[] patter = {2000, 1000, 2000, 1000};
        vibrator.vibrate(patter, 0);
        return vibrator;
    }

    /**
     * Stops the ring and the looping vibration, then recreates the player, because a stopped
     * MediaPlayer must be prepared again before it can play; the new instance from
     * MediaPlayer.create is ready for the next start.
     */
    public static void stoppleaer() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        vibrator.cancel();
        mediaPlayer = null;
        mediaPlayer = MediaPlayer.create(context, R.raw.ring);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mQueue = Volley.newRequestQueue(this);
        Fresco.initialize(this);
        // context and app must be assigned before the vibrator and MediaPlayer lookups below,
        // which go through App.context.
        context = this;
        app = this;
        //全局初始化Univeralimageloader
        initImageloader();

        // Throws a RuntimeException if either Agora SDK fails to initialise, so application
        // start-up stops here rather than running without the clients.
        setupAgoraEngine();
        vibrator = (Vibrator) App.context.getSystemService(Context.VIBRATOR_SERVICE);
        mediaPlayer = MediaPlayer.create(App.context, R.raw.ring);

        // Defaults are false and the empty string, so a fresh install starts logged out with an
        // empty id and number.
        isLogin = (boolean) SharedPreferencesUtils.getParam(this, "islogin", false);
        number = (String) SharedPreferencesUtils.getParam(this, "number", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        /**
         * 下载
         */
        initDownload();

        /**
         * 初始化图片加载器，支持图片从本地 路径 网络下载并显示
         */
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                // Glide loads local file paths and network URLs through the same call, which is
                // why the selector can show both.
                Glide.with(context).load(path).into(imageView);
            }
        });

        initX5WebView();
        SDKInitializer.initialize(getApplicationContext());//初始化百度sdk
        // 获取当前进程的进程名
        String processName = ApkHelper.getProcessName(this.getApplicationContext());
        // 根据进程的名字来进行过滤
        if ("com.selmetia.shool".equals(processName)) {
            Log.d("wsh-daemon", "启动主进程");
        } else if ("com.selmetia.shool:work".equals(processName)) {
            Log.d("wsh-daemon", "启动了工作进程");
        } else if ("com.selmetia.shool:watch".equals(processName)) {
            Log.d("wsh-daemon", "启动了看门狗进程");
        }

        // Started from every process that runs onCreate, not only the main one.
        startService(new Intent(this, KeepAppLifeService.class));//开启保活service

    }

    /**
     * Begins loading the X5 web kernel; the callback only logs whether the view kernel finished
     * loading, and core-init completion is ignored.
     */
    private void initX5WebView() {
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                //x5内核加载完成的回调
                Log.d("app", " x5内核加载成功 " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }


    /**
     * volley请求队列，统一添加请求
     */
    public static Request addVolleyRequest(@NonNull Request request) {

        // Returns the request that was passed in, now queued; mQueue must already have been
        // created by onCreate.
        return mQueue.add(request);
    }

    /**
     * 初始化Universal imageloader
     */
    private void initImageloader() {
        // The memory cache is limited to 2 * 1000 * 1000 = 2,000,000 bytes and evicts the least
        // frequently used images first; the disk cache in FileContant.CACHE is an unlimited cache
        // with no size cap of its own.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).memoryCache(new UsingFreqLimitedMemoryCache(2 * 1000 * 1000)) // You can pass your own memory cache implementation/你可以通过自己的内存缓存实现
                .discCacheFileCount(100) // 缓存的文件数量
                .diskCache(new UnlimitedDiskCache(new File(FileContant.CACHE))).build());
        // options is shared ready-built; builder below starts from the same two caching flags but
        // is left open.
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();
        builder = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true);
    }



    /**
     * Registers notification style 1, which cancels itself when tapped and uses the default sound,
     * vibration and lights, then starts the push service; it relies on App.context, so it must run
     * after onCreate.
     */
    public static void initpush() {
        JPushInterface.setDebugMode(true);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setPushNotificationBuilder(1, builder); //设置极光推送通知栏样式
        JPushInterface.init(context);
    }

    /**
     * Like initpush, this relies on App.context from onCreate, and it can be called again later to
     * rebind the alias.
     */
    public static void resetpush() {
        JPushInterface.setDebugMode(true);
        // 0 is the sequence number that identifies this alias call in the push result callback.
        // The alias is the stored user's account, as the login sets it; with no user stored it is
        // left as it was.
        if (SPUtils.getMemberInfo() != null) {
            JPushInterface.setAlias(context, 0, SPUtils.getMemberInfo().getU_account());
        }
        JPushInterface.init(context);

    }

    /**
     * stoppush and resumepush only pause and restart delivery through App.context; no notification
     * style or alias is set here.
     */
    public static void stoppush() {
        JPushInterface.stopPush(context);
    }

    public static void resumepush() {
        JPushInterface.resumePush(context);
    }


    /**
     * After release, mClt is left pointing at the released client, so initRtcClientImpl reuses
     * that same object instead of creating a new one.
     */
    public static void deleteRtc() {
        if (mClt != null) {
            mClt.release();
        }
    }

    /**
     * Creates the client at most once, then branches on the storage permission check: one branch
     * initialises the client and the other shows the settings dialog.
     */
    private void initRtcClientImpl() {
        if (mClt == null) {
            mClt = new RtcClientImpl();
        }

        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            mClt.initialize(this, new ClientListener() {
                @Override
                public void onInit(int status) {
                    Utils.PrintLog(5, "ClientListener", "onInit,result=" + status);
                    // The audio codec, video codec and video attributes are set only when init
                    // reports status 0; any other status is just logged.
                    if (status == 0) {
                        mClt.setAudioCodec(0);
                        mClt.setVideoCodec(1);
                        mClt.setVideoAttr(2);

                    }
                }
            });
        } else {
            showDialogTipUserRequestPermission();
        }
    }

    /**
     * There is no activity window here, so the dialog gets a system alert window type.
     * setCancelable(false) stops back presses from dismissing it. The positive button opens this
     * app's settings page, and the negative button only closes the dialog.
     */
    private void showDialogTipUserRequestPermission() {

        AlertDialog alertDialog =
                new AlertDialog.Builder(this).setTitle("存储权限不可用")
                        .setMessage("请在-应用设置-权限-中，允许校微通使用存储权限来保存用户数据")
                        .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                goToAppSetting();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setCancelable(false).create();
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alertDialog.show();
    }

    private void goToAppSetting() {
        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from the Application,
        // a non-activity context.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Runs from onCreate in every process; all settings feed one configuration that
     * FileDownloader.init receives.
     */
    private void initDownload() {
        //1.创建Builder
        FileDownloadConfiguration.Builder builder = new FileDownloadConfiguration.Builder(this);
        //2.配置Builder
        //配置下载文件保存的文件夹
        builder.configFileDownloadDir(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "FileDownloader");
        //配置同时下载任务数量
        builder.configDownloadTaskSize(3);
        // 配置失败时尝试重试的次数
        builder.configRetryDownloadTimes(5);
        // 开启调试模式
        builder.configDebugMode(true);
        // 配置连接网络超时时间
        builder.configConnectTimeout(25000);// 25秒
        //3.使用配置文件初始化FileDownloader
        FileDownloadConfiguration configuration = builder.build();
        FileDownloader.init(configuration);


    }

    /**
     * 安装MultiDex
     */
    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the secondary dex files are installed before
        // any library class used in onCreate is loaded.
        super.attachBaseContext(base);
        //MultiDex最后安装
        MultiDex.install(base);
    }


    /**
     * Creates the RTM client and then the RTC engine, both with the app id from the agora_app_id
     * string resource. Its listener forwards connection-state changes and ignores messages, media
     * progress, token expiry and presence updates.
     */
    public void setupAgoraEngine() {
        String appId = getString(R.string.agora_app_id);

        try {
            mRtmClient = RtmClient.createInstance(this, appId, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    for (RtmClientListener listener : mListenerList) {
                        listener.onConnectionStateChanged(state, reason);
                    }
                }

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, String peerId) {

                }

                @Override
                public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

                }

                @Override
                public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {

                }

                @Override
                public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                }

                @Override
                public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                }

                @Override
                public void onTokenExpired() {

                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

                }
            });

            // mRtcEventHandler is a field initialiser, so it already exists by the time onCreate
            // calls this method.
            mRtcEngine = RtcEngine.create(getBaseContext(), appId, mRtcEventHandler);

        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            // Rethrown unchecked, so a failed SDK start aborts onCreate with the full stack trace
            // in the exception message.
            throw new RuntimeException("NEED TO check rtm sdk init fatal error\n" + Log.getStackTraceString(e));
        }


    }

    public void setOnAgoraEngineInterface(OnAgoraEngineInterface onAgoraEngineInterface) {
        this.onAgoraEngineInterface = onAgoraEngineInterface;
    }

    public RtcEngine getmRtcEngine() {
        return mRtcEngine;
    }

    public RtmClient getRtmClient() {
        return mRtmClient;
    }

    /**
     * The list accepts duplicates, so a listener added twice receives each connection-state change
     * twice.
     */
    public void registerListener(RtmClientListener listener) {
        mListenerList.add(listener);
    }

    /**
     * remove takes out only the first occurrence, so a listener registered twice needs two calls
     * to stop receiving events.
     */
    public void unregisterListener(RtmClientListener listener) {
        mListenerList.remove(listener);
    }

    /**
     * Each override forwards to onAgoraEngineInterface when it is set, so events that arrive
     * before setOnAgoraEngineInterface is called are lost.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        /**
         * Occurs when the local user joins a channel.
         */

        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            if (onAgoraEngineInterface != null)
                onAgoraEngineInterface.onJoinChannelSuccess(channel, uid, elapsed);
        }

        /**
         * Occurs when a remote user (Communication)/host (Live Broadcast) leaves
         * the channel.
         *
         * @param uid     ID of the user who goes offline.
         * @param reason  Reason why the user goes offline:
         *                <ul>
         *                <li>USER_OFFLINE_QUIT(0): The user left the current channel.</li>
         *                <li>USER_OFFLINE_DROPPED(1): The SDK timed out and the user dropped
         *                offline because no data packet was received within a certain
         *                period of time.</li>
         *                <li>USER_OFFLINE_BECOME_AUDIENCE(2): (Live broadcast only.) The
         *                client role switched from the host to the audience.</li>
         *                </ul>
         */
        @Override
        public void onUserOffline(final int uid, int reason) {
            if (onAgoraEngineInterface != null)
                onAgoraEngineInterface.onUserOffline(uid, reason);

        }

        /**
         * Occurs when the first remote video frame is received and decoded.
         *
         * @param uid     User ID of the remote user sending the video stream.
         * @param width   The width (px) of the video frame
         * @param height  The height (px) of the video stream
         * @param elapsed The elapsed time (ms)
         */
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            if (onAgoraEngineInterface != null)
                onAgoraEngineInterface.onFirstRemoteVideoDecoded(uid, width, height, elapsed);

        }


        /**
         * Occurs when a remote user stops/resumes sending the video stream.
         *
         * @param muted Whether or not the user's video is muted:
         *              <ul>
         *              <li>true: The user stopped sending the video stream.</li>
         *              <li>false: The user is sending the video stream.</li>
         *              </ul>
         */
        @Override
        public void onUserMuteVideo(int uid, final boolean muted) {
            if (onAgoraEngineInterface != null)
                onAgoraEngineInterface.onUserMuteVideo(uid, muted);
        }
    };
}
