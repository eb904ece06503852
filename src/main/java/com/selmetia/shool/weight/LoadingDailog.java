/*
 * Builds a dialog with no title whose content is a centred vertical column: a spinner, then the
 * message text when it is wanted and not empty. The nested Builder holds the options. By default
 * the message is shown, the dialog is not cancelable and an outside touch does not close it.
 * create() passes the message settings to the constructor and the other two to the dialog's cancel
 * setters.
 */
package com.selmetia.shool.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框: a spinner with an optional message under it.
 */
public class LoadingDailog extends Dialog {

    protected LoadingDailog(Context context, String message, boolean showMessage) {
        super(context);
        // requestWindowFeature has to come before the setContentView call below, as Android
        // requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 20 density-independent pixels in device pixels, e.g. 40 at density 2.0; half of this, 20
        // there, spaces the text below the spinner.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        // An empty message leaves only the spinner.
        if (showMessage && !TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setPadding(0, pad / 2, 0, 0);
            layout.addView(text);
        }
        setContentView(layout);
    }

    public static class Builder {
        private Context context;
        private String message;
        private boolean isShowMessage = true;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /**
         * Each call makes a new dialog from the current settings, so one builder can produce
         * several dialogs.
         */
        public LoadingDailog create() {
            LoadingDailog dialog = new LoadingDailog(context, message, isShowMessage);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
