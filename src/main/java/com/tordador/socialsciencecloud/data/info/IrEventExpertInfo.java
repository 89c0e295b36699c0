/*
 * Expert profile with personal, workplace and account fields, plus response fields that tie the
 * expert to an event, and a list of attachments.
 */
package com.tordador.socialsciencecloud.data.info;

import java.util.List;

public class IrEventExpertInfo {

    public String id;
    public String user_id;
    public String account;
    public String password;
    public String name;
    public String sex; // 性别(F:男 M:女)
    public String nation;
    public String work_place;
    public String profession;
    public String professional_title;
    public String type;
    public String study_area;
    public String mobile;
    public String dept;
    public String dept_id;
    public String rank;
    public String university;
    public String birth_date;
    /**
     * The long birthday sits beside the birth_date string; the two fields are separate.
     */
    public long birthday;
    public String political_status; // 政治面貌(M:民主党 G:共青团员 Z:中共党员 N:无)
    public String avatar;
    public int status;
    public String remark;
    /**
     * The create and update times are longs, while back_time is a string.
     */
    public long create_time;
    public long update_time;

    //辅助字段 专家响应
    public String event_id;
    public String expert_id;
    public String back_time; // 响应事件，反馈事件
    /**
     * isback is an int, not a boolean.
     */
    public int isback;
    public String feedback;
    public int sort;
    public String phone;

    /**
     * Has no initializer, so it is null until assigned.
     */
    public List<AttachInfo> attrlist;
}
