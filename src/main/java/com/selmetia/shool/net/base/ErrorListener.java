/*
 * Volley error listener that turns any failure into one message string and hands it to the
 * subclass's onError.
 */
package com.selmetia.shool.net.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Error 错误统一处理
 */
public abstract class ErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        // If there is no networkResponse, for example on a timeout, onError gets "错误未知".
        try {
            String msg = "错误未知";
            // A 400 body is read as UTF-8 JSON and its "description" is used; if parsing fails,
            // "错误未知" stays. Codes other than 400 and 503, such as 404, also give "错误未知".
            switch (error.networkResponse == null ? 0 : error.networkResponse.statusCode) {
                case 400:
                    try {
                        msg =  new JSONObject(new String(error.networkResponse.data, "utf-8")).getString("description");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 503:
                    msg = "请求接口超过调用频率限制, 即 接口被限流.";
                    break;
            }
            // Any exception thrown by onError is caught by the outer catch and never reaches
            // Volley.
            onError(msg);//抽象回调
        } catch (Exception e) {

        }
    }

    protected abstract void onError(String error);
}
