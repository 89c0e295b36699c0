package com.velroro.http;

import com.alibaba.fastjson.JSONObject;

/**
 * 请求参数
 */
public class RequestParams extends JSONObject {
}
