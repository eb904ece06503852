/*
 * Reads and writes typed values in the shool_config file, choosing the typed preference call from
 * the runtime type of the value or default.
 */
package com.selmetia.shool.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按默认值的类型读写 SPUtils 的同一个文件
 */
public class SharedPreferencesUtils {

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = SPUtils.sp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type, such as Double, is stored as its text; a null value passed to
            // putString removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = SPUtils.sp(context);
        // The stored type must match the default's type, e.g. a key saved as Integer 3 and read
        // with default 0L throws ClassCastException.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
