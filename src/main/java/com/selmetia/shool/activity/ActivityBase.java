/*
 * Common base for the app's screens. onCreate locks the screen to portrait, inflates the layout
 * the subclass names, and then calls initActivity and addListener in that order, so subclasses can
 * look up views inside initActivity. It also offers navigation helpers, dp/px conversion, two
 * kinds of loading dialog and a toast helper. On destroy it unregisters the activity from EventBus
 * if a subclass registered it.
 */
package com.selmetia.shool.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.selmetia.shool.weight.LoadingDailog;
import com.selmetia.shool.weight.LoadingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import org.greenrobot.eventbus.EventBus;

public abstract  class ActivityBase extends AutoLayoutActivity implements View.OnClickListener {
	protected DisplayMetrics metrics;
	private static final boolean debug = true;
	/**
	 * Static, so every instance shares it, and it holds the simple name of whichever activity was
	 * created most recently.
	 */
	public static String TAG;
	/**
	 * Filled in onResume with the window's visible display frame.
	 */
	protected Rect outRect = new Rect();
	public Context mContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		TAG = getClass().getSimpleName();
		setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// When contentViewById returns 0, setContentView is skipped and the subclass must set its
		// own view.
		if (contentViewById() != 0) {
			setContentView(contentViewById());
		}
		// A subclass can override isSettingManager to return false and skip initActivity;
		// addListener still runs either way.
		if (isSettingManager()) {
			initActivity(savedInstanceState);
		}
		addListener();
	}

	protected abstract void addListener();

	protected abstract int contentViewById();

	protected abstract void initActivity(Bundle savedInstanceState);

	protected boolean isSettingManager() {
		return true;
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void setTranslucentStatus(boolean on, Activity activity) {
		Window win = activity.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		// Only the translucent-status bit is set or cleared; all other window flags are kept as
		// they were.
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	protected void openActivity(Class<?> targetClazz) {
		openActivity(targetClazz, null);
	}

	public  DisplayMetrics obtainMetrice() {
		WindowManager windowManager = getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
	protected void openActivity(Class<?> targetClazz, Bundle bundle) {
		Intent intent = new Intent(this, targetClazz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	protected void openActivity(String action) {
		openActivity(action, null);
	}

	protected void openActivity(String action, Bundle bundle) {
		Intent intent = new Intent(action);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	protected void disPlay(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Null messages are dropped; any other message is logged at info level under the shared TAG
	 * while debug is true.
	 */
	protected void log(String message) {
		if (message == null)
			return;
		if (debug)
			Log.i(TAG, message);
	}

	public static void log(String TAG, String message) {

		Log.i(TAG, message);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 子类在 initActivity 中注册了 EventBus 的, 在此注销
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	public ActivityBase addClick(int id) {
		// Sends the view's clicks to this activity's onClick, which does nothing here, so a
		// subclass must override onClick to react. It returns this so calls can be chained.
		findViewById(id).setOnClickListener(this);
		return this;
	}

	@Override
	public void onClick(View v) {

	}

	public ActivityBase addClickForBack(int id) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		return this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Computed only once per instance; later resumes keep the first metrics and visible frame.
		if(metrics==null){
			WindowManager windowManager = getWindowManager();
			metrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(metrics);
			getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
		}
	}
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest value, e.g. 45 px at density 2.0
		// gives 22.5 + 0.5 = 23 dp.
		return (int) (pxValue / scale + 0.5f);
	}
	/***
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public  int dip2px(float dpValue) {
		return dip2px(this, dpValue);
	}

	/***
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Uses the same rounding: 10 dp at density 1.5 gives 15 + 0.5 = 15.5, which is cast to 15
		// px.
		return (int) (dpValue * scale + 0.5f);
	}
	public  int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		// getIdentifier returns 0 when the system has no such dimen, and the method then returns
		// 0.
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}


	/**
	 * 和UI相关的
	 */
	protected void showWaitingDialog(String msg) {
		// The dialog is created only on the first call; later calls reuse it and keep the first
		// message.
		if (mWaitingDialog == null) {
			mWaitingDialog = LoadingDialog.createDialog(getActivity(), msg);
		}
		mWaitingDialog.show();
	}

	protected void dismissWaitingDialog() {
		if (mWaitingDialog != null) {
			mWaitingDialog.dismiss();
		}
	}

	private LoadingDialog mWaitingDialog;
	@Override
	public void onPause() {
		super.onPause();
	}

	public Activity getActivity(){
		return this;
	}

	protected void toggleSoftInput() {
		InputMethodManager inputMethodManager = (InputMethodManager)
				getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Only hides the keyboard. With no focused view there is no window token, so the method
		// returns without doing anything.
		View focus = getCurrentFocus();
		if (focus == null) {
			return;
		}
		inputMethodManager.hideSoftInputFromWindow(
				focus.getWindowToken(), 0);
	}

	private LoadingDailog dialog = null;

	public boolean isShow=true;
	public void showLoading(){
		// Each call builds a new dialog and overwrites the field, so cancelLoading cancels only
		// the most recent one.
		dialog=new LoadingDailog.Builder(this)
				.setMessage("")
				.setCancelable(true)
				.setShowMessage(true)
				.setCancelOutside(false)
				.create();
		dialog.show();
	}

	public void cancelLoading(){
		if (dialog != null) {
			dialog.cancel();
			// Clearing the field makes a second cancelLoading call do nothing.
			dialog=null;
		}
	}


}
