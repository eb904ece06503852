/*
 * Volley StringRequest that carries its own header and form-parameter maps, filled through chained
 * add methods and returned by getHeaders and getParams. Volley's default getBody encodes
 * getParams, so the parameters become the body for methods that send one.
 */
package com.selmetia.shool.net.base;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求封装
 */

public class iStringRequest extends StringRequest {

    private Map<String, String> params = new HashMap<>();
    /**
     * Both maps start empty, so a request with nothing added sends no extra headers or parameters.
     */
    private Map<String, String> header = new HashMap<>();

    public iStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public iStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    /**
     * 获取请求头
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return header;
    }

    /**
     * 获取请求参数
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    /**
     * The key must be non-empty, while the value may be empty or null (null is sent as empty).
     */
    public iStringRequest addParams(String key, String values) {
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException("iStringRequest addParams 中的 key 必须不能为空");
        }
        params.put(key, values == null ? "" : values);
        return this;
    }

    public iStringRequest addHeaders(String key, String values) {
        // Unlike parameters, a header needs a non-empty value as well as a non-empty key.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(values)) {
            throw new RuntimeException("iStringRequest addHeaders 中的 key valse 必须不能为空");
        }
        header.put(key, values);
        return this;
    }

    /**
     * Replaces the whole map instead of merging, dropping earlier entries; later single-key adds
     * then write into the map passed here.
     */
    public iStringRequest addHeaders(Map<String, String> header) {
        this.header = header;
        return this;
    }

    /**
     * Follows the same replacement rule as addHeaders(Map): earlier parameters are dropped.
     */
    public iStringRequest addParams(Map<String, String> params) {
        this.params = params;
        return this;
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        return super.getBody();
    }
}
