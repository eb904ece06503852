package com.selmetia.shool.util;

import android.app.Dialog;
import android.content.Context;

/**
 * 带输入框的对话框 (MeFragment 只声明了这个类型, 实际用 CustomDialog)
 */
public class EditTextDialog extends Dialog {

    public EditTextDialog(Context context) {
        super(context);
    }
}
