package com.selmetia.shool.newnet;

/**
 * 请求结果回调, 总在主线程调用
 */
public interface OnRequestListener {

    /**
     * HTTP 200: body 为返回内容
     */
    void onSucess(int requestId, int code, String body);

    /**
     * 其他状态码 (网络错误时 code 为 -1)
     */
    void onFail(int requestId, int code, String message);
}
