/*
 * Dispatches push-library broadcasts by intent action. A registration event calls App.resetpush
 * and a custom message is only logged; for the other actions the EXTRA JSON is parsed into a
 * NoticeEntity first. When a notification arrives, the shared App MediaPlayer is rewound, and
 * "videocall" entities start it; "interact" and "videocall" entities are also posted to EventBus.
 * When a notification is opened, playback is stopped and an activity chosen by the entity's type
 * is launched. The static player reference carries state from the arrival broadcast to the later
 * open broadcast.
 */
package com.selmetia.shool.Receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.selmetia.shool.R;
import com.selmetia.shool.activity.MainActivity;
import com.selmetia.shool.activity.WeitongguoActivity;
import com.selmetia.shool.app.App;
import com.selmetia.shool.entity.NoticeEntity;
import com.selmetia.shool.newactivity.BusNoticeActivity;
import com.selmetia.shool.newactivity.ChooseChildActivity;
import com.selmetia.shool.newactivity.ChuRuActivity;
import com.selmetia.shool.newactivity.HomeworkActivity;
import com.selmetia.shool.newactivity.NewMainActivity;
import com.selmetia.shool.newactivity.SelectCjActivity;
import com.selmetia.shool.newactivity.TeacherCommentActivity;
import com.google.gson.Gson;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag used by every log call in this receiver.
     */
    private static final String TAG = "school";
    /**
     * Recreated on each onReceive call before any parsing.
     */
    private Gson gson;
    /**
     * Static, and set from App only when a "videocall" notification arrives.
     */
    private static Vibrator vibrator;
    /**
     * Static so that a player set on arrival is still visible when the open broadcast reaches a
     * new receiver instance. It is null until a notification has arrived in this process.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * Any exception is logged by the final catch and the rest of the handling is skipped; this
     * includes a null bundle, malformed EXTRA JSON and a null type.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any failure below is logged by the catch at the end, and the rest of the
        // handling is skipped. This includes a null bundle, bad EXTRA JSON and a null type.
        try {
            Bundle bundle = intent.getExtras();
            gson = new Gson();
            // printBundle runs before the action check, so a null bundle throws here for every
            // action.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                App.resetpush();
            } else {
                System.out.println("choosejiiii+" + bundle + "    iiii===============" + gson);
                if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                    Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

                    System.out.println("choosejiiii+    iiii222222222===============" + bundle.getString("cn.jpush.android.MESSAGE"));

                } else {
                    // Parsed once for all remaining actions, including CONNECTION and unknown
                    // ones, so malformed EXTRA aborts those too. A missing EXTRA gives a null
                    // entity, which throws only where getType is called.
                    NoticeEntity noticeEntity = gson.fromJson(bundle.getString("cn.jpush.android.EXTRA"), NoticeEntity.class);
                    if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                        // Rewinds the shared player to the start without looping, so a later start
                        // plays the ring once from the beginning.
                        mediaPlayer = App.getMediaPlayer();
                        mediaPlayer.setLooping(false);
                        mediaPlayer.seekTo(0);
                        Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                        int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                        Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                        System.out.println("choosejiiii+    iiii33333333333===============" + bundle.getString("cn.jpush.android.EXTRA"));
                        // These two checks are independent. A null type throws here and is caught
                        // at the end.
                        if (noticeEntity.getType().equals("interact")) {
                            EventBus.getDefault().post(noticeEntity);
                        }
                        if (noticeEntity.getType().equals("videocall")) {
                            // Playback starts before the entity is posted, so the ring begins
                            // whether or not any subscriber handles the event.
                            mediaPlayer.start();
                            vibrator = App.getVibrator();
                            EventBus.getDefault().post(noticeEntity);
                        }

                    } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                        Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                        System.out.println("choosejiiii+    iiii4444444===============" + bundle.getString("cn.jpush.android.EXTRA"));

                        // The null check covers the case where no notification arrived earlier in
                        // this process. App.stoppleaer is called only while the player is playing.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            App.stoppleaer();
                        }
                        // Each type maps to one target screen. For example, "work" opens
                        // HomeworkActivity with id and type 1. "notice", "call", "activity", "fun"
                        // and "videocall" all open NewMainActivity with mainTag "ActivityWelcome".
                        // A type matching no branch opens nothing.
                        if (noticeEntity.getType().equals("grow")) {
                            Intent i = new Intent(context, NewMainActivity.class);  //自定义打开的界面
                            i.putExtra("id", noticeEntity.getId());
                            i.putExtra("mainTag", "receiverGrow");
                            // NEW_TASK is required to start an activity from a receiver's
                            // non-Activity context. CLEAR_TOP finishes any activities above an
                            // existing instance of the target in its task.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (noticeEntity.getType().equals("income")) {
                            Intent i = new Intent(context, ChuRuActivity.class);  //自定义打开的界面
                            i.putExtra("id", noticeEntity.getId());
                            i.putExtra("type", 0);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (noticeEntity.getType().equals("comment")) {
                            Intent i = new Intent(context, TeacherCommentActivity.class);  //自定义打开的界面
                            i.putExtra("id", noticeEntity.getId());
                            i.putExtra("type", 9);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (noticeEntity.getType().equals("interact")) {
                            Intent i = new Intent(context, NewMainActivity.class);  //自定义打开的界面
                            i.putExtra("id", noticeEntity.getId());
                            i.putExtra("mainTag", "receiver");
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (noticeEntity.getType().equals("work")) {
                            Intent i = new Intent(context, HomeworkActivity.class);  //自定义打开的界面
                            i.putExtra("id", noticeEntity.getId());
                            i.putExtra("type", 1);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (noticeEntity.getType().equals("bus")) {
                            Intent i = new Intent(context, BusNoticeActivity.class);  //自定义打开的界面
                            i.putExtra("id", noticeEntity.getId());
                            i.putExtra("type", 10);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (noticeEntity.getType().equals("notice") || noticeEntity.getType().equals("call")) {
                            Intent i = new Intent(context, NewMainActivity.class);  //自定义打开的界面
                            i.putExtra("id", noticeEntity.getId());
                            i.putExtra("mainTag", "ActivityWelcome");
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (noticeEntity.getType().equals("score")) {
                            // Only this branch passes no id.
                            Intent i = new Intent(context, SelectCjActivity.class);  //自定义打开的界面
                            i.putExtra("type", 2);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (noticeEntity.getType().equals("activity")) {//活动
                            Intent i = new Intent(context, NewMainActivity.class);  //自定义打开的界面
                            i.putExtra("id", noticeEntity.getId());
                            i.putExtra("mainTag", "ActivityWelcome");
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (noticeEntity.getType().equals("fun")) {//快乐
                            Intent i = new Intent(context, NewMainActivity.class);  //自定义打开的界面
                            i.putExtra("id", noticeEntity.getId());
                            i.putExtra("mainTag", "ActivityWelcome");
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (noticeEntity.getType().equals("record")) {//留言
                            Intent i = new Intent(context, ChooseChildActivity.class);  //自定义打开的界面
                            // The entity id travels under "liuyanId" here, not "id".
                            i.putExtra("liuyanId", noticeEntity.getId());
                            i.putExtra("type", 6);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (noticeEntity.getType().equals("shenhehudong")) {//审核
                            Intent i = new Intent(context, WeitongguoActivity.class);  //自定义打开的界面
                            i.putExtra("liuyanId", noticeEntity.getId());
                            i.putExtra("type", 6);
                            // The rejection reason is taken from the notification's ALERT text,
                            // not from the EXTRA JSON.
                            i.putExtra("yuanyin", bundle.getString("cn.jpush.android.ALERT"));
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (noticeEntity.getType().equals("videocall")) {
                            Intent i = new Intent(context, NewMainActivity.class);  //自定义打开的界面
                            i.putExtra("id", noticeEntity.getId());
                            i.putExtra("mainTag", "ActivityWelcome");
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        } else if (noticeEntity.getType().equals("audio")) {
                            Intent i = new Intent(context, NewMainActivity.class);  //自定义打开的界面
                            i.putExtra("id", noticeEntity.getId());
                            i.putExtra("mainTag", "NewAudio");
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        }

                    } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                        Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
                        Intent i = new Intent(context, MainActivity.class);

                    } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                        // Defaults to false when the extra is absent.
                        boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                        Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
                    } else {
                        Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed", e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "\nkey:…, value:…" line per bundle key. NOTIFICATION_ID and CONNECTION_CHANGE
        // are read with their own typed getters, and other keys are read as strings.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA adds no line and only writes an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    // Each top-level JSON key gets its own line. For example, EXTRA
                    // {"type":"work","id":"5"} yields "value: [type - work]" and "value: [id - 5]"
                    // lines.
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed EXTRA contributes no lines, but the remaining bundle keys are
                    // still printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 根据自定义消息显示通知
    private void processCustomMessage(Context context, Bundle bundle) {
        // Posts a notification for a custom message that opens NewMainActivity with the whole push
        // bundle as extras.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);


        String title = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(extras)) {
            JSONObject js = null;
            try {
                js = new JSONObject(extras);
                if (js != null && js.length() > 0) {
                    // A custom sound is set only when "sound" is exactly "ring.mp3". A missing
                    // "sound" key makes getString throw, and the empty catch then leaves the
                    // builder without a sound.
                    if ("ring.mp3".equals(js.getString("sound"))) {
                        // Builds an android.resource URI from the package name and the raw
                        // resource id.
                        builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ring));
                    }
                }
            } catch (JSONException e) {

            }
        }

        Intent i = new Intent(context, NewMainActivity.class);
        // All push extras are copied, so the opened activity receives the same keys as this
        // broadcast.
        i.putExtras(bundle);
        // Request code 0 with flags 0 means repeated calls reuse a matching existing
        // PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i, 0);
        builder.setContentIntent(contentIntent);

        // Uses a fixed id of 2, so each notification posted here replaces the previous one.
        notificationManager.notify(2, builder.build());

    }
}
