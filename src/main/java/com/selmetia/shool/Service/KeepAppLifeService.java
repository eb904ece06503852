/*
 * Runs as a foreground service so the app's process gets a higher priority while it lives.
 * onCreate builds a notification that opens the app's launch activity, posts it and calls
 * startForeground with the same id. On Android 8 and above it first creates a "default" channel,
 * because notifications there must belong to one. Below that it uses the builder without a channel
 * and marks the notification ongoing. onDestroy cancels the notification by the same id, and
 * onBind returns null, so the service can only be started, not bound.
 */
package com.selmetia.shool.Service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.selmetia.shool.R;

/**
 *前台服务
 * 该服务的进程保活作用基于：
 创建前台服务可以提高应用的优先级，在内存不足时比后台服务不容易被系统回收，但是效果有限
 */

public class KeepAppLifeService extends Service {

    private NotificationManager notificationManager;
    /**
     * A string resource id is reused as the notification id; startForeground needs a nonzero id,
     * and notify and cancel use this same value.
     */
    private  int NOTIFICATION = R.string.notification_live_start;
    private static final String TAG = "NotificationService";
    public NotificationManager mmNotificationManager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) { // （1）必须实现的方法
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Fetched again into mmNotificationManager in showNotification; both fields hold the
        // system notification service, and the channel is created through the second one.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        showNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With the base behaviour, the service asks the system to recreate it after its process is
        // killed (START_STICKY for current target levels).
        return super.onStartCommand(intent, flags, startId);
    }

    private NotificationCompat.Builder mBuilder;

    @SuppressLint("NewApi")
    private void showNotification() {

        // Request code 0 and flags 0; tapping the notification starts the app's launcher intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this,0,
                getPackageManager().getLaunchIntentForPackage(getPackageName()),0);


        mmNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8以上特殊样式
            // The channel id "default" here, in setChannelId and in the NotificationChannel below
            // must match, or the notification has no channel to post to.
            mBuilder = new NotificationCompat.Builder(this, "default");

            //小的图标设置
            //app icon作为大图标
            mBuilder.setContentTitle("校微通服务运行中...")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.logo_round)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logos))
                    .setChannelId("default");
            mBuilder.setOnlyAlertOnce(true);
            mBuilder.setContentIntent(contentIntent);
            // Creating a channel that already exists with this id does not make a duplicate, so
            // repeated onCreate calls are harmless here.
            NotificationChannel notificationChannel = new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(false);
            mmNotificationManager.createNotificationChannel(notificationChannel);

            notificationManager.notify(NOTIFICATION, mBuilder.build()); // 在状态栏中发通知(id 不能为0)，id 相同的通知会覆盖掉前面的通知
            // Uses the same id as the notify call just above, so the foreground notification
            // replaces that one instead of adding a second.
            startForeground(R.string.notification_live_start,mBuilder.build());
        } else {
            // The builder without a channel id is only taken below Android 8, where channels do
            // not exist.
            mBuilder = new NotificationCompat.Builder(this);
            mBuilder.setWhen(System.currentTimeMillis()) //通知的显示时间
                    .setContentIntent(contentIntent)  //点击通知时的跳转
                    .setPriority(Notification.PRIORITY_DEFAULT)          //设置此通知的优先级
                    .setOngoing(true) //常驻通知
                    .setSmallIcon(R.drawable.touxiang); //通知的图标
            mBuilder.setContentTitle("校微通服务运行中...").setTicker("运行中");  //设置通知的标题和滚动条提示文字
            mBuilder.setAutoCancel(true);//允许自动取消
            notificationManager.notify(NOTIFICATION, mBuilder.build()); // 在状态栏中发通知(id 不能为0)，id 相同的通知会覆盖掉前面的通知
            // Same id as the notify above; from here the notification is tied to the service's
            // foreground state.
            startForeground(R.string.notification_live_start,mBuilder.build());
        }

    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the notification posted under NOTIFICATION in showNotification.
        notificationManager.cancel(NOTIFICATION);
    }

}
