package com.tordador.socialsciencecloud.data.entity;

/**
 * 焦点响应的实体类
 */
public class FocusResponseEntity extends BaseEntity {
}
