/*
 * Shrinks its window to 1×1 pixel at the top-left corner and registers itself with ScreenManager
 * so finishActivity can close it.
 */
package com.selmetia.shool.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 锁屏期间的 1 像素界面, 由 ScreenManager 打开和关闭
 */
public class SinglePixelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        // Attributes must be set back on the window for the new size to apply.
        window.setAttributes(params);
        ScreenManager.setSingleActivity(this);
    }
}
