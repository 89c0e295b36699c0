/*
 * Message category with its type code, name and first message.
 */
package com.tordador.socialsciencecloud.data.info;

/**
 * 消息类型
 */
public class MsgTypeInfo {

    public String msg_type;
    public String name;
    public MsgDetailInfo firstMsg;
}
