/*
 * Reads this app's versionName through App.context, returning an empty string when the package
 * lookup fails.
 */
package com.selmetia.shool.util;

import android.content.pm.PackageManager;

import com.selmetia.shool.app.App;

public class AppUtils {

    /**
     * 本应用的版本名
     */
    public static String getVersionName() {
        try {
            return App.context.getPackageManager().getPackageInfo(App.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
