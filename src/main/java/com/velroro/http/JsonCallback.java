package com.velroro.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 请求回调：把返回的JSON解析成T。onStart、onSuccess、onError、onFinish 都在主线程调用。
 */
public abstract class JsonCallback<T> {
    private static final Gson GSON = new Gson();
    private final Type type;

    public JsonCallback(Class<T> clazz) {
        type = clazz;
    }

    public JsonCallback(TypeToken<T> typeToken) {
        type = typeToken.getType();
    }

    /** Parses the body; null when it is empty. Gson throws on a body that is not this type. */
    T convert(String body) {
        return GSON.fromJson(body, type);
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public abstract void onSuccess(T data);

    /**
     * @param errcode HTTP状态码，网络或解析失败时为 -1
     * @param errmsg  错误信息
     */
    protected void onError(int errcode, String errmsg) {
    }
}
