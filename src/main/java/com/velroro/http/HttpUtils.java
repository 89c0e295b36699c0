/*
 * Wraps OkGo GET and POST requests so that each one carries the token header. Each request ends in
 * either onSuccess or onError on the JsonCallback, followed by onFinish, and both are posted to
 * the main thread through MAIN. init must run with the Application first, and until then getToken
 * returns an empty string.
 */
package com.velroro.http;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.Request;
import com.velroro.utils.SPs;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 网络请求：每个请求都带上保存的token（请求头 token），回调在主线程。
 */
public class HttpUtils {
    /** The key the app saves the login token under (UserCache). */
    public static final String TOKEN = "token";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context context;

    public static void init(Application application) {
        context = application;
        OkGo.getInstance().init(application);
    }

    public static String getToken() {
        // The token is looked up on every call rather than kept here, so one saved after login is
        // used by the next request and image load.
        return context == null ? "" : (String) SPs.get(context, TOKEN, "");
    }

    public static void get(String url, HttpParams params, Object tag, JsonCallback callback) {
        execute(OkGo.get(url), params, tag, callback);
    }

    public static void post(String url, HttpParams params, Object tag, JsonCallback callback) {
        execute(OkGo.post(url), params, tag, callback);
    }

    private static void execute(Request request, HttpParams params, Object tag, final JsonCallback callback) {
        // onStart runs synchronously on the caller's thread, before the request is sent.
        callback.onStart();
        request.tag(tag).params(params).headers(TOKEN, getToken()).execute(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, -1, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // For example, a 500 reply reaches onError(500, "服务器错误(500)").
                        error(callback, response.code(), "服务器错误(" + response.code() + ")");
                        return;
                    }
                    // A null result, such as from an empty body, counts as a parse failure below,
                    // and a body Gson rejects lands in the catch.
                    final Object data = callback.convert(response.body().string());
                    if (data == null) {
                        error(callback, -1, "数据解析失败");
                        return;
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                            callback.onFinish();
                        }
                    });
                } catch (Exception e) {
                    error(callback, -1, "数据解析失败");
                } finally {
                    // Closes the response on every path. The body was already read into a string,
                    // so posting the success afterwards is unaffected.
                    response.close();
                }
            }
        });
    }

    private static void error(final JsonCallback callback, final int code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, msg);
                callback.onFinish();
            }
        });
    }
}
