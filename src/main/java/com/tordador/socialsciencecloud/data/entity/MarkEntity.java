/*
 * Holds a single label name, set at construction.
 */
package com.tordador.socialsciencecloud.data.entity;

/**
 * 存储标签实体
 */
public class MarkEntity extends BaseEntity {

    public String name;

    public MarkEntity(String name) {
        this.name = name;
    }
}
