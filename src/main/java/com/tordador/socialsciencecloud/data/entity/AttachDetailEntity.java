/*
 * Wraps one AttachInfo as a BaseEntity so that attachment detail data can sit among the other
 * entity types.
 */
package com.tordador.socialsciencecloud.data.entity;

import com.tordador.socialsciencecloud.data.info.AttachInfo;

/**
 * 附件详情实体
 */
public class AttachDetailEntity extends BaseEntity {

    public AttachInfo attachInfo;

    public AttachDetailEntity(AttachInfo attachInfo) {
        this.attachInfo = attachInfo;
    }
}
