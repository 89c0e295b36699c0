/*
 * Sends the message center requests as GET calls to the IM host: one for the list of message types
 * and one for a page of messages of one type. A single shared instance is created lazily under a
 * class lock.
 */
package com.tordador.socialsciencecloud.model;

import com.velroro.http.HttpUtils;
import com.velroro.http.JsonCallback;
import com.tordador.socialsciencecloud.data.api.HostConfig;
import com.tordador.socialsciencecloud.model.base.BaseModel;
import com.lzy.okgo.model.HttpParams;

/**
 * 消息中心的请求，发往 IM 服务器
 */
public class MessageModel extends BaseModel {

    /**
     * Read once when the class initializes, so a later change to the host is not picked up.
     */
    private static final String IM_URL = HostConfig.getImHost();

    private static MessageModel messageModel;

    private MessageModel() {
    }

    public static synchronized MessageModel newInstance() {
        if (messageModel == null) {
            messageModel = new MessageModel();
        }
        return messageModel;
    }

    private static final String LIST_MSG_TYPE_URL = "/message/getMsgTypeList"; //消息类型及最新一条消息

    public void listMsgType(JsonCallback callback) {
        // The relative path is also passed as the third argument to HttpUtils.get.
        HttpUtils.get(IM_URL + LIST_MSG_TYPE_URL, new HttpParams(), LIST_MSG_TYPE_URL, callback);
    }

    private static final String LIST_MSG_URL = "/message/getMsgListPage"; //某类型的消息列表

    public void listMsg(int page, int limit, String msgType, JsonCallback callback) {
        HttpParams params = new HttpParams();
        params.put("msg_type", msgType);
        // The page and limit values go out unchanged, and the model keeps no paging state.
        params.put("page", page);
        params.put("limit", limit);
        HttpUtils.get(IM_URL + LIST_MSG_URL, params, LIST_MSG_URL, callback);
    }
}
