/*
 * Every method goes through sp, which resolves a Context and opens the same private preferences
 * file. Writes use apply, which updates memory at once and saves to disk in the background. Model
 * getters parse the stored fastjson text back into VUserModel or VStudentModel.
 */
package com.selmetia.shool.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.app.App;
import com.selmetia.shool.entity.VStudentModel;
import com.selmetia.shool.entity.VUserModel;

import java.util.Map;

/**
 * 本地存储 (一个 SharedPreferences 文件, SharedPreferencesUtils 也用它).
 * 不带 Context 的方法用 App.context, 没有时用最近一次传入的 Context.
 * 用户信息和当前学生以 fastjson 的 JSON 字符串保存.
 */
public class SPUtils {

    static final String FILE_NAME = "shool_config";
    private static final String MEMBER_INFO = "memberInfo";
    private static final String DANG_INFO = "dangInfo";
    private static final String USER_NAME = "userName";

    /**
     * Last application context passed to sp; the fallback when App.context is null.
     */
    private static Context context;

    /**
     * A non-null Context is cached as its application context; with null, App.context or that
     * cache is used, and if both are null the call throws NullPointerException.
     */
    static SharedPreferences sp(Context c) {
        if (c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        } else {
            c = App.context != null ? App.context : context;
        }
        return c.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static VUserModel getMemberInfo() {
        String json = sp(null).getString(MEMBER_INFO, null);
        // Null when nothing has been stored under memberInfo.
        return json == null ? null : JSON.parseObject(json, VUserModel.class);
    }

    public static void setMemberInfo(Context c, VUserModel user) {
        // Overwrites any earlier stored user; the whole model is serialized.
        sp(c).edit().putString(MEMBER_INFO, JSON.toJSONString(user)).apply();
    }

    /**
     * 用户信息和当前学生
     */
    public static void clearMemberInfo(Context c) {
        sp(c).edit().remove(MEMBER_INFO).remove(DANG_INFO).apply();
    }

    /**
     * 当前选中的学生
     */
    public static VStudentModel getDangInfo() {
        String json = sp(null).getString(DANG_INFO, null);
        // Null when no student has been selected.
        return json == null ? null : JSON.parseObject(json, VStudentModel.class);
    }

    public static void setDangInfo(Context c, VStudentModel student) {
        sp(c).edit().putString(DANG_INFO, JSON.toJSONString(student)).apply();
    }

    public static String getString(String key, String def) {
        return sp(null).getString(key, def);
    }

    public static String getString(Context c, String key, String def) {
        return sp(c).getString(key, def);
    }

    public static void setString(String key, String value) {
        sp(null).edit().putString(key, value).apply();
    }

    public static void setString(Context c, String key, String value) {
        sp(c).edit().putString(key, value).apply();
    }

    /**
     * Stores a boolean; SharedPreferencesUtils.getParam with a Boolean default reads it back.
     */
    public static void setBoolen(Context c, String key, boolean value) {
        sp(c).edit().putBoolean(key, value).apply();
    }

    /**
     * 记住的账号
     */
    public static String getZhanghaoString(Context c, String key, String def) {
        return sp(c).getString(key, def);
    }

    public static void setZhanghaoString(String key, String value) {
        sp(null).edit().putString(key, value).apply();
    }

    public static void clearphone(Context c) {
        // Removes only the userName key, the one entry clear keeps.
        sp(c).edit().remove(USER_NAME).apply();
    }

    /**
     * 当前登录的密码
     */
    public static void setCurrentPwd(String key, String pwd) {
        sp(null).edit().putString(key, pwd).apply();
    }

    public static String getCurrentPwd(Context c, String key, String def) {
        return sp(c).getString(key, def);
    }

    public static void setValidateFlag(String key, boolean value) {
        sp(null).edit().putBoolean(key, value).apply();
    }

    /**
     * 退出登录: 清除全部, 只留下记住的账号 (登录页的"记住账号"自己写入或清除它)
     */
    public static void clear(Context c) {
        SharedPreferences.Editor editor = sp(c).edit();
        // Removals are collected on one editor from a snapshot of getAll and applied together, so
        // every key except userName is dropped, including ones written through
        // SharedPreferencesUtils.
        for (Map.Entry<String, ?> e : sp(c).getAll().entrySet()) {
            if (!USER_NAME.equals(e.getKey())) {
                editor.remove(e.getKey());
            }
        }
        editor.apply();
    }
}
