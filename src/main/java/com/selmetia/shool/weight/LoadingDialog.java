package com.selmetia.shool.weight;

import android.content.Context;

/**
 * 等待提示: the spinner dialog with its message, closed by the back key.
 */
public class LoadingDialog extends LoadingDailog {

    private LoadingDialog(Context context, String msg) {
        super(context, msg, true);
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog createDialog(Context context, String msg) {
        return new LoadingDialog(context, msg);
    }
}
