/*
 * Gathers request fields in one shared instance and hands them, with the chosen HTTP kind, to a
 * new OkHttp2_6_2 object for each call. Callers set fields with setParameter, setObject or
 * setJsonStr and then call getRequest, which passes the current fields and afterwards clears them,
 * so fields set before a request belong to that request only. Downloads take no fields and leave
 * the stored ones untouched.
 */
package com.selmetia.shool.newnet;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    private static HttpRequest request;
    private Map<String, String> parameter = new HashMap<String, String>();
    /**
     * Holds at most one object: setObject always writes under the fixed key "key", so a second
     * call replaces the first.
     */
    private Map<String, Object> objectHashMap = new HashMap<String, Object>();
    /**
     * Starts as "" but clearParameter sets it to null, so after the first request it is null until
     * setJsonStr runs again.
     */
    private String jsonStr = "";

    private HttpRequest() {

    }

    /**
     * 设置请求字段
     *
     * @param key
     * @param value
     */
    public void setParameter(String key, String value) {
        parameter.put(key, value);
    }

    public void setObject(Object value) {
        objectHashMap.put("key", value);
    }

    public void setJsonStr(String value){
        jsonStr = value;
    }


    /**
     * 清空字段
     */
    public void clearParameter() {
        parameter.clear();
        objectHashMap.clear();
        jsonStr = null;
    }

    /**
     * get instance
     */
    public static HttpRequest intance() {
        // Created on first use; every caller then shares the same instance and therefore the same
        // pending fields.
        if (null == request) {
            request = new HttpRequest();
        }
        return request;
    }

    /**
     * 发起请求
     *
     * @param context
     * @param http
     * @param id
     * @param url
     * @param onRequestListener
     */
    public void getRequest(Context context, final HTTP http, int id, String url,
                           final OnRequestListener onRequestListener) {

        // Page is passed as 0 in this overload; clearParameter runs after the call, so set fields
        // first and call getRequest once per request.
        new OkHttp2_6_2().okHttp(context, http, id, 0, url, parameter,objectHashMap,jsonStr,
                onRequestListener);
        clearParameter();
    }

    /**
     * 发起请求
     *
     * @param context
     * @param http
     * @param id
     * @param page
     * @param url
     * @param onRequestListener
     */
    public void getRequest(Context context, final HTTP http, int id, int page,
                           String url, final OnRequestListener onRequestListener) {

        // Same flow as the other overload but forwards the caller's page number.
        new OkHttp2_6_2().okHttp(context, http, id, page, url, parameter,objectHashMap,jsonStr,
                onRequestListener);
        clearParameter();
    }

    /**
     * 下载文件
     *
     * @param context
     * @param id
     * @param url
     * @param path
     */
    public void downLoadFile(Context context, int id, String url, String path,

                             OnProgressListener onProgressListener) {
        // Does not read or clear the stored fields, so any set before a download stay pending for
        // the next getRequest.
        new OkHttp2_6_2().downLoadFile(context, id, url, path, onProgressListener);
    }

    /**
     * 下载图片
     *
     * @param context
     * @param url
     * @param path
     */
    public void downLoadPhoto(Context context, String url, String path) {
        new OkHttp2_6_2().downLoadPhoto(context, url, path);
    }

    /**
     * 取消请求
     */
    public void clearRequest(Context context) {
        // Cancels OkHttpUtils calls tagged with this singleton instance; calls that carry a
        // different tag are not affected.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
