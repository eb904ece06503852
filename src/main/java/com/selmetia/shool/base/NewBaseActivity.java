/*
 * Abstract activity base that sets a layout chosen by the subclass, binds views with ButterKnife,
 * locks the screen to portrait and then hands off to init. It also offers two separate loading
 * indicators, a LoadingDailog that is rebuilt on each call and a LoadingDialog that is reused,
 * plus a toast helper that can be called off the main thread.
 */
package com.selmetia.shool.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.selmetia.shool.weight.LoadingDailog;
import com.selmetia.shool.weight.LoadingDialog;

public abstract class NewBaseActivity extends AppCompatActivity {
    /**
     * At most one LoadingDailog is held; showLoading cancels the current one before building its
     * replacement.
     */
    private LoadingDailog dialog = null;
    private LoadingDialog mWaitingDialog;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, which looks up views in it, and init runs last so
        // subclasses already see bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        init();
    }
    protected abstract int getLayoutId();

    public abstract void init();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    public void showLoading(String s) {
        cancelLoading();
        dialog = new LoadingDailog.Builder(this)
                .setMessage(s)
                .setCancelable(true)
                .setShowMessage(true)
                .setCancelOutside(false).create();
        dialog.show();
    }
    public void cancelLoading() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    /**
     * 显示等待提示
     */
    protected void showWaitingDialog(String text) {
        // Only the first call's text is used; later calls show the same instance with its original
        // message, because dismissWaitingDialog leaves the field set.
        if (mWaitingDialog == null) {
            mWaitingDialog = LoadingDialog.createDialog(this, text);
        }
        mWaitingDialog.show();
    }

    /**
     * 结束等待提示
     */
    protected void dismissWaitingDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
        }
    }

    protected void disPlay(final String  content) {
        // Posting to the UI thread lets background callbacks call this directly, and the
        // application context keeps the toast from holding this activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), content,
                        Toast.LENGTH_SHORT) .show();

            }
        });
    }




}
