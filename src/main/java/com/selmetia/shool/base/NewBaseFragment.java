/*
 * Abstract fragment base that inflates a layout chosen by the subclass in onCreateView, binds
 * views with ButterKnife, runs init and returns the root view. It keeps the Unbinder so
 * onDestroyView can release those bindings. It offers the same two loading indicators as the
 * activity base, always with an empty message, plus a toast helper.
 */
package com.selmetia.shool.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selmetia.shool.weight.LoadingDailog;
import com.selmetia.shool.weight.LoadingDialog;

public abstract class NewBaseFragment extends Fragment {
    private View mRootView;
    private Unbinder unbinder;
    private LoadingDailog dialog = null;
    private LoadingDialog mWaitingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        // The Unbinder is stored so onDestroyView can release the bindings made for this view
        // instance.
        unbinder = ButterKnife.bind(this, mRootView);
        init();
        return mRootView;
    }

    protected abstract int getLayoutId();

    public abstract void init();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showLoading() {
        cancelLoading();
        // The dialog takes getActivity() as its context, so it depends on the fragment being
        // attached when this runs.
        dialog = new LoadingDailog.Builder(getActivity())
                .setMessage("")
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
    protected void showWaitingDialog() {
        if (mWaitingDialog == null) {
            // Built once and then reused; dismissWaitingDialog only hides it and never clears the
            // field.
            mWaitingDialog = LoadingDialog.createDialog(getActivity(), "");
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

    protected void disPlay(String content) {
        // Unlike the activity version, this does not post to the UI thread and runs on whatever
        // thread calls it.
        Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
    }
}
