/*
 * Runs at start-up: it checks the microphone, camera and external-storage write permissions, then
 * opens the main screen when member info is stored or the login screen when it is not, and
 * finishes itself in both cases. On Android 6.0 and later, the missing permissions are requested
 * together and onRequestPermissionsResult decides what follows. If every permission is granted,
 * the next screen opens at once. A denial shows one of two dialogs, depending on whether the
 * system will still ask again. The dialogs either close the app, send the user to the app's
 * settings page, or call permissionRequest again, which repeats the whole check.
 */
package com.selmetia.shool.newactivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.selmetia.shool.R;
import com.selmetia.shool.activity.ActivityLogin;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends NewBaseActivity {

    /**
     * Request code that links the request below to its result in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQ_ID = 1;

    private final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void init() {

        permissionRequest();
    }

    private void permissionRequest(){
        // Below API 23, permissions are granted at install time, so only the delayed move to the
        // next screen runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < PERMISSIONS.length; i++) {
                if (ContextCompat.checkSelfPermission(this, PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                    // Collect permissions that have not been granted yet
                    list.add(PERMISSIONS[i]);
                }
            }

            if (list.isEmpty()) {   // All permissions already granted
                // The Handler is created on the main thread during init, so openNextActivty runs
                // there after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openNextActivty();
                    }
                },2000);

            } else {    // Request permissions
                // Only the missing permissions are requested, so the arrays passed to the result
                // callback follow this list, not PERMISSIONS.
                ActivityCompat.requestPermissions(this, list.toArray(new String[list.size()]), PERMISSION_REQ_ID);
            }
        }else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openNextActivty();
                }
            },2000);
        }
    }

    private void openNextActivty(){
        // the user has left the welcome screen (back) before its delay ran out
        if (isFinishing()) {
            return;
        }
        // Stored member info decides the target screen; the mainTag extra carries
        // "ActivityWelcome" to NewMainActivity.
        if(SPUtils.getMemberInfo()!=null){//登录
            Intent intent = new Intent(WelcomeActivity.this, NewMainActivity.class);
            intent.putExtra("mainTag","ActivityWelcome");
            startActivity(intent);
            // finish removes this screen from the back stack, so Back from the next screen does
            // not return here.
            finish();
        }else{
            startActivity(new Intent(WelcomeActivity.this, ActivityLogin.class));//首先需要登录
            finish();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSION_REQ_ID:
                // The first denied entry picks a dialog and returns, so later entries are not
                // checked and the next screen is not opened.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//用户同意了此次请求
                    } else {   //用户拒绝
                        //判断是否勾选禁止后不再询问
                        boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(WelcomeActivity.this, permissions[i]);
                        if (showRequestPermission) {//拒绝后，可以询问，此次权限请求允许被拒绝掉
                            showDialog();
                        }else{//引导用户前往设置允许权限
                            showSettingDialog();
                        }
                        return;
                    }
                }
                // Reached when every result is granted, or when grantResults is empty because the
                // request was interrupted; it runs without the two-second delay.
                openNextActivty();
                break;
            default:
                break;
        }
    }

    /**
     * Shown when the system will no longer ask. Yes (是) finishes and opens the app's settings
     * page, and No (否) only finishes.
     */
    private void showSettingDialog() {
        new AlertDialog.Builder(WelcomeActivity.this)
                .setMessage("录音或相机、读取存储权限未获取，请手动去设置中获取权限？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        goToAppSetting();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Shown while the system can still ask. The message asks whether to exit, since the app cannot
     * work without these permissions. Yes finishes; No runs permissionRequest again, which prompts
     * for whatever is still missing.
     */
    private void showDialog() {
        new AlertDialog.Builder(WelcomeActivity.this)
                .setMessage("未获取相关权限APP无法正常使用，是否退出？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        permissionRequest();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Opens the system details page for this package, where the user can grant the permissions by
     * hand.
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }
}
