package com.tordador.socialsciencecloud.data.entity;

/**
 * 综合审批实体
 */
public class ExamAndApprovalEntity extends BaseEntity {
}
