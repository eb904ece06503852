package com.selmetia.shool.weight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import com.selmetia.shool.Service.VideoService;
import com.selmetia.shool.activity.ActivityLogin;
import com.selmetia.shool.app.App;
import com.selmetia.shool.util.SPUtils;

/**
 * Asks whether to log out (the page's message as the title) and, on "退出", logs out as MeFragment
 * does and opens the login screen in a fresh task.
 */
public class LogoutUtil {

    public static void showDialog(final Context context, final String msg) {
        // The web page calls in on its JavaScript thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle(TextUtils.isEmpty(msg) ? "是否退出登录？" : msg)
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logout(context);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                // Shown from the Application context it needs an overlay window, as App does.
                if (!(context instanceof Activity)) {
                    dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                dialog.show();
            }
        });
    }

    private static void logout(Context context) {
        SPUtils.clearMemberInfo(context);
        SPUtils.clear(context);
        App.stoppush();
        Intent stop = new Intent(context, VideoService.class);
        stop.putExtra("LOGOUT", true);
        context.startService(stop);
        // A new task without the screens of the old session.
        Intent login = new Intent(context, ActivityLogin.class);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(login);
    }
}
