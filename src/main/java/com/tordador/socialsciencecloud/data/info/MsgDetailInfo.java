/*
 * A single message: type, title, content, creation time, int status, app code, creator and eId.
 */
package com.tordador.socialsciencecloud.data.info;

/**
 * 消息详情
 */
public class MsgDetailInfo {
    public String id;
    public String type;
    public String title;
    public String content;
    public String createtime;
    public int status;
    public String app_code;
    public String create_user;
    public String eId;
}
