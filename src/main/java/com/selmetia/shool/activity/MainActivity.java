/*
 * Hosts the app's main screen. On start, logged-in users get a background video service and a
 * scheduled job; for everyone it hooks screen on/off events, asks the server for the newest app
 * version and shows the first fragment under a bottom radio bar whose other buttons open separate
 * activities. EventBus delivers logout and download-progress events to the listback overloads,
 * which finish the screen or drive the progress dialog created during the version check. After
 * each state save, reflection reaches the fragment manager and calls noteStateNotSaved on it,
 * caching what it found for later saves.
 */
package com.selmetia.shool.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selmetia.shool.R;
import com.selmetia.shool.Service.DownloadApkService;
import com.selmetia.shool.Service.VideoService;
import com.selmetia.shool.app.App;
import com.selmetia.shool.app.ShoolEvent;
import com.selmetia.shool.entity.VersionEntity;
import com.selmetia.shool.net.base.iStringRequest;
import com.selmetia.shool.util.FragmentController;
import com.selmetia.shool.util.JobSchedulerManager;
import com.selmetia.shool.util.ScreenManager;
import com.selmetia.shool.util.ScreenReceiverUtil;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends ActivityBase {
    private FragmentController controller;
    private RadioGroup rgMain;
    private RadioButton rbmy, rbmessage, rbfriend, rbhome, rbpub;
    /**
     * Created and at once hidden by checkVersion; the DownLoadeEvent handler later shows and
     * dismisses it, so it must exist before such an event arrives.
     */
    private ProgressDialog progressDialog;
    private ScreenReceiverUtil mScreenListener;
    private ScreenManager mScreenManager;
    private AlertDialog alertDialog;
    private Gson gson;
    private JobSchedulerManager mJobManager;

    /**
     * Filled by the first reflective lookup in invokeFragmentManagerNoteStateNotSaved; while both
     * this and fragmentMgr are set, later saves skip the class walk.
     */
    private Method noteStateNotSavedMethod;
    private Object fragmentMgr;
    /**
     * Simple class names at which the reflective walk up the class hierarchy stops before it looks
     * for the mFragments field.
     */
    private String[] activityClassName = {  // 要兼容的Activity类名
            "MainActivity",
            "FragMain"
    };

    private Fragment[] fragments;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Only a logged-in user gets the video service and the scheduled job; onResume starts the
        // service again under the same check.
        if (App.isLogin) {
            startService(new Intent(this, VideoService.class));
            // 初始化JobScheduler管理类
            mJobManager = JobSchedulerManager.getJobSchedulerInstance(this);
            mJobManager.startJobScheduler();
        }
        //初始化开启的类和方法
        mScreenListener = new ScreenReceiverUtil(this);
        mScreenManager = ScreenManager.getScreenManagerInstance(this);
        // Screen events go to mScreenListenerer, which forwards them to mScreenManager, so
        // mScreenManager is set on the line before.
        mScreenListener.setScreenReceiverListener(mScreenListenerer);
        gson = new Gson();
        // Besides the network request, checkVersion creates progressDialog, which the
        // DownLoadeEvent handler relies on.
        checkVersion();
        rgMain = findViewById(R.id.rg_main);
        rbmy = findViewById(R.id.rb_main_my);
        rbmessage = findViewById(R.id.rb_main_message);
        rbfriend = findViewById(R.id.rb_main_friend);
        rbhome = findViewById(R.id.rb_main_home);
        // Registering here lets both listback methods receive LogOutEvent and DownLoadeEvent
        // posts.
        EventBus.getDefault().register(this);
        controller = FragmentController.getInstance(R.id.layout_content, this);
        // Fragment 0 is the page shown at start, and the home button shows it again.
        controller.showFragment(0);
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each case ends with clearCheck so the same button fires again on the next tap;
                // clearCheck itself re-enters this listener with -1, which matches no case and
                // does nothing.
                switch (checkedId) {
                    // My, message and friend open their own activities when logged in; otherwise
                    // disPlay shows a not-logged-in message and the login screen opens.
                    case R.id.rb_main_my:
                        if (App.isLogin) {
                            openActivity(ActivityMy.class);
                        } else {
                            disPlay("未登录请登录");
                            openActivity(ActivityLogin.class);
                        }
                        rgMain.clearCheck();
                        break;
                    case R.id.rb_main_message:
                        if (App.isLogin) {
                            Intent re = new Intent(getActivity(), ActivityList.class);
                            // ActivityList is told which list to show through the type extra, here
                            // 9.
                            re.putExtra("type", 9);
                            startActivity(re);
                        } else {
                            disPlay("未登录请登录");
                            openActivity(ActivityLogin.class);
                        }
                        rgMain.clearCheck();
                        break;
                    case R.id.rb_main_friend:
                        if (App.isLogin) {
                            openActivity(ActivityXinxiang.class);
                        } else {
                            disPlay("未登录请登录");
                            openActivity(ActivityLogin.class);
                        }
                        rgMain.clearCheck();
                        break;
                    case R.id.rb_main_home:
                        controller.showFragment(0);
                        rgMain.clearCheck();
                        break;
                }


            }
        });

    }

    @Override
    protected int contentViewById() {
        return R.layout.activity_main;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (App.isLogin) {
            startService(new Intent(this, VideoService.class));
        }
    }

    long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves the whole task to the background instead of finishing, so this activity
            // and its fragments stay alive.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A LogOutEvent with what equal to 1 closes the main screen; other values are ignored.
     */
    @Subscribe
    public void listback(ShoolEvent.LogOutEvent event) {
        if (event.what == 1) {
            finish();
        }
    }

    @Subscribe
    public void listback(ShoolEvent.DownLoadeEvent event) {
        if (event.what == 1) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });
        } else if (event.what == 2) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });

        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
            disPlay((String) event.obj);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so the fragment manager's state-saved flag, set during the save, is
        // cleared again.
        invokeFragmentManagerNoteStateNotSaved();
    }

    /**
     * Screen off asks mScreenManager to start its activity and screen on asks it to finish it;
     * user-present is ignored.
     */
    private ScreenReceiverUtil.SreenStateListener mScreenListenerer = new ScreenReceiverUtil.SreenStateListener() {
        @Override
        public void onSreenOn() {
            mScreenManager.finishActivity();
        }

        @Override
        public void onSreenOff() {
            mScreenManager.startActivity();
        }

        @Override
        public void onUserPresent() {

        }
    };


    private void checkVersion() {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        try {
            // Flag 0 asks for the basic package info; its versionName is what gets compared with
            // the server's version.
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            final String versioncode = packInfo.versionName;
            // Showing and dismissing at once leaves a ready dialog object for the download events.
            progressDialog = ProgressDialog.show(MainActivity.this, null, "正在下载");
            progressDialog.dismiss();
            iStringRequest request = new iStringRequest(
                    Request.Method.POST,
                    "http://shool.example:7094/service/appParent.asmx/getVersionNow",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Unwraps the response: drops the first 76 characters and every
                            // closing string tag, then keeps the text strictly between the first [
                            // and the last ]; for example a remaining body of [{...}] becomes
                            // {...}, which Gson maps to VersionEntity.
                            String json = response.toString().substring(76).replace("</string>", "");
                            json = json.substring(json.indexOf("[") + 1);
                            json = json.substring(0, json.lastIndexOf("]"));
                            VersionEntity versionEntity = gson.fromJson(json, VersionEntity.class);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                            alertDialogBuilder.setTitle("应用版本更新");
                            // Only a result equal to 1 is handled, and only the first data entry
                            // is read.
                            if (versionEntity.getRes().equals(1)) {
                                final String finalUrl = versionEntity.getData().get(0).getLink();
                                final String finalIsForce = versionEntity.getData().get(0).getState();
                                // Versions are compared as plain strings, so any difference, newer
                                // or older, prompts; equal strings show nothing.
                                if (!versioncode.equals(versionEntity.getData().get(0).getVerson_Code())) {
                                    // Confirm hands the first entry's link to DownloadApkService
                                    // as the apkUrl extra.
                                    alertDialogBuilder.setPositiveButton("确定",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //启动服务更新应用
                                                    Intent intent = new Intent(mContext, DownloadApkService.class);
                                                    intent.putExtra("apkUrl", finalUrl);
                                                    mContext.startService(intent);
                                                }
                                            });
                                    // A state of exactly True marks a forced update: the negative
                                    // button reads exit and finishes this activity; otherwise it
                                    // reads not now and only closes the dialog.
                                    alertDialogBuilder.setNegativeButton(finalIsForce.equals("True") ? "退出" : "暂不升级", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (finalIsForce.equals("True")) {
                                                finish();
                                            }
                                        }
                                    });
                                    alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();
                                    // Forced updates also block back presses and outside taps, so
                                    // the user must pick one of the two buttons.
                                    if (finalIsForce.equals("True")) {
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setCancelable(false);
                                    }
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                // Network errors are dropped, so no update dialog appears.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            // App.addVolleyRequest queues the request; the listener above runs when the response
            // comes back.
            App.addVolleyRequest(request);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Calls noteStateNotSaved on the fragment manager, clearing the flag that makes fragment
     * transactions after onSaveInstanceState throw. First call: from the runtime class it climbs
     * to the class named MainActivity or FragMain, finds mFragments there or above, reads its
     * value and looks up the no-argument method, caching both. Any reflection failure is
     * swallowed, so the save itself never fails here.
     */
    private void invokeFragmentManagerNoteStateNotSaved() {
        // Below Honeycomb the call is skipped entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        try {
            if (noteStateNotSavedMethod != null && fragmentMgr != null) {
                noteStateNotSavedMethod.invoke(fragmentMgr);
            } else {
                Class cls = getClass();
                while (!activityClassName[0].equals(cls.getSimpleName()) && !activityClassName[1].equals(cls.getSimpleName())) {
                    cls = cls.getSuperclass();
                }
                Field fragmentMgrField = prepareField(cls, "mFragments");
                if (fragmentMgrField != null) {
                    fragmentMgr = fragmentMgrField.get(this);
                    noteStateNotSavedMethod = getDeclaredMethod(fragmentMgr, "noteStateNotSaved");
                    if (noteStateNotSavedMethod != null) {
                        noteStateNotSavedMethod.invoke(fragmentMgr);
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Searches topCls and then each superclass for a declared field of that name, makes it
     * accessible and returns the first hit; once past the root it throws NoSuchFieldException,
     * which the caller's catch absorbs.
     */
    private Field prepareField(Class<?> topCls, String filedName) throws NoSuchFieldException {
        while (topCls != null) {
            try {
                Field field = topCls.getDeclaredField(filedName);
                if (field != null) {
                    field.setAccessible(true);
                    return field;
                }
            } catch (NoSuchFieldException e) {
                // 找不到时继续查找父类
            } finally {
                // The finally moves to the superclass even on success, but the return value is
                // already fixed, so only failed lookups use the new class.
                topCls = topCls.getSuperclass();
            }
        }
        throw new NoSuchFieldException();
    }

    /**
     * Looks for a declared method with these parameter types, starting at the object's runtime
     * class and climbing up to Object, which is never searched; returns the first match or null.
     * With no parameterTypes only a no-argument method matches.
     */
    private Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        for (Class<?> clazz = object.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
                return method;
            } catch (Exception e) {
                // 找不到时继续查找父类
            }
        }
        return null;
    }
}
