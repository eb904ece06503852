/*
 * Builds a password-entry dialog entirely in code: a title, a password field and a row of two
 * equal-width buttons. Callers attach click handlers with setOnExitListener ("确定") and
 * setOnCancelListener ("取消") and read the typed text with getEt. The buttons do not dismiss the
 * dialog themselves.
 */
package com.selmetia.shool.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入当前密码的对话框: 输入框, "取消" 和 "确定" 两个按钮
 */
public class CustomDialog extends Dialog {
    private EditText et;
    private Button btnExit;
    private Button btnCancel;

    public CustomDialog(Activity activity) {
        super(activity);
        // Must come before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels, e.g. 32 px at density 2.0.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("请输入当前密码");
        root.addView(title);
        et = new EditText(activity);
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(et);
        LinearLayout buttons = new LinearLayout(activity);
        btnCancel = new Button(activity);
        btnCancel.setText("取消");
        btnExit = new Button(activity);
        btnExit.setText("确定");
        // Zero width with weight 1 splits the row evenly between the two buttons.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnExit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    public void setOnExitListener(View.OnClickListener listener) {
        btnExit.setOnClickListener(listener);
    }

    /**
     * Overloads Dialog.setOnCancelListener with a button click listener; it does not react to
     * back-press cancellation.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        btnCancel.setOnClickListener(listener);
    }

    /**
     * 输入的密码
     */
    public String getEt() {
        return et.getText().toString();
    }
}
