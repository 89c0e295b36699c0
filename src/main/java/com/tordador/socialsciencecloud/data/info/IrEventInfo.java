package com.tordador.socialsciencecloud.data.info;

/**
 * 重点关注事件
 */
public class IrEventInfo {
    public String id;
    public String taskNum; // 分析任务编号
    /**
     * eventStatus is an int, while eventType and eventLevel hold their codes as strings.
     */
    public int eventStatus; // 事件状态(1：登记；2：核查 ；3：审核)
    public String dcId; // 数据来源
    public String happenTime; // 发生时间
    public String happenAddr; // 发生地点
    public String eventType; // 事件类别(1：疫情；2：舆情；3：其他）
    public String typeName; // 事件类别名称
    public String eventLevel; // 事件等级(1：紧急；2：严重；3：一般)
    public String levelName; //事件等级名称
    public String eventBrief; // 事件简述
    public String editTime; // 流转到编辑的时间
    public String editContent; // 编辑处理意见
    public String editerId; // 编辑人ID
    public String auditId;
    public String auditTime;
    public String auditOpinion; // 备注
    /**
     * ispush is an int, not a boolean.
     */
    public int ispush;
    public String spreadAnalyId;
    public String examStatus; // 决策流转状态
    public String examerId; // 审核人id
    public String examTime; // 分流状态修改时间
    public String examOopinion; // 备注
    public String resLevel; // 舆情指标数
    public String eventNum; // 事件编号
}
