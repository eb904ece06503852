package com.selmetia.shool.newnet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.util.DownloadUtil;
import com.selmetia.shool.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HttpRequest 的实现, 基于 okhttp3 (OkHttpUtils 的共享 client)
 */
public class OkHttp2_6_2 {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OkHttp2_6_2() {
    }

    public void okHttp(Context context, HTTP http, final int id, int page, String url,
                       Map<String, String> params, Map<String, Object> objects, String json,
                       final OnRequestListener listener) {
        // HttpRequest 调用后立即清空这两个 map, 先复制
        Map<String, String> p = new HashMap<String, String>(params);
        Object object = objects.get("key");
        Request request;
        try {
            Request.Builder builder = builder(context);
            switch (http) {
                case GET:
                    builder.url(appendQuery(url, p));
                    break;
                case POST:
                    builder.url(url).post(form(p));
                    break;
                case OBJECT:
                    builder.url(url).post(RequestBody.create(JSON_TYPE, JSON.toJSONString(object)));
                    break;
                case JSON:
                    builder.url(url).post(RequestBody.create(JSON_TYPE, json == null ? "" : json));
                    break;
                case FILE:
                    MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (Map.Entry<String, String> e : p.entrySet()) {
                        String value = e.getValue() == null ? "" : e.getValue();
                        File file = new File(value);
                        if (!value.isEmpty() && file.isFile()) {
                            multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(FILE_TYPE, file));
                        } else {
                            multipart.addFormDataPart(e.getKey(), value);
                        }
                    }
                    builder.url(url).post(multipart.build());
                    break;
                default:
                    builder.url(url).method(http.name(), http == HTTP.HEAD ? null : form(p));
                    break;
            }
            request = builder.build();
        } catch (RuntimeException e) {
            fail(listener, id, -1, String.valueOf(e.getMessage()));
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    fail(listener, id, -1, String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (call.isCanceled()) {
                    return;
                }
                if (code == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSucess(id, code, body);
                        }
                    });
                } else {
                    fail(listener, id, code, body);
                }
            }
        });
    }

    public void downLoadFile(Context context, final int id, String url, String path,
                             final OnProgressListener onProgressListener) {
        File file = new File(path);
        DownloadUtil.get().download(url, file.getParent(), file.getName(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
            }

            @Override
            public void onDownloading(int progress) {
                if (onProgressListener != null) {
                    onProgressListener.onProgress(id, progress);
                }
            }

            @Override
            public void onDownloadFailed(Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void downLoadPhoto(Context context, String url, String path) {
        downLoadFile(context, 0, url, path, null);
    }

    /**
     * 每个请求都以 HttpRequest 为 tag (clearRequest 据此取消), 有 token 时带上 Authorization
     */
    private Request.Builder builder(Context context) {
        Request.Builder builder = new Request.Builder().tag(HttpRequest.intance());
        String token = SPUtils.getString(context, "access_token", "");
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }
        return builder;
    }

    private static RequestBody form(Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return form.build();
    }

    private static String appendQuery(String url, Map<String, String> params) {
        if (params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        if (url.indexOf('?') < 0) {
            sb.append('?');
        } else if (!url.endsWith("?") && !url.endsWith("&")) {
            sb.append('&');
        }
        boolean first = true;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private void fail(final OnRequestListener listener, final int id, final int code, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(id, code, message);
            }
        });
    }
}
