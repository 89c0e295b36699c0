package com.velroro.http;

/**
 * 服务器返回数据的统一格式 (JSON envelope of every answer):
 * {"code": 0, "message": "...", "data": ...}
 * code 0 means success (isSuccess); any other code is a failure whose text is in message.
 *
 * @param <T> data 的类型
 */
public class ResponseData<T> {
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
