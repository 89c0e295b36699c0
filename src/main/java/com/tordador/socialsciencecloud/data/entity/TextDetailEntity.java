/*
 * Pairs a label with its value for one line of text detail.
 */
package com.tordador.socialsciencecloud.data.entity;

/**
 * 文本详情实体
 */
public class TextDetailEntity extends BaseEntity {
    public String mark;
    public String value;

    public TextDetailEntity(String mark, String value) {
        this.mark = mark;
        this.value = value;
    }
}
