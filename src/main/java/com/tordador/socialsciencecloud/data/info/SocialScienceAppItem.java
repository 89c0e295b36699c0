/*
 * Adds title, cover, content text and type to BaseEntity.
 */
package com.tordador.socialsciencecloud.data.info;

import com.tordador.socialsciencecloud.data.entity.BaseEntity;

public class SocialScienceAppItem extends BaseEntity {

    public String title;
    public String cover;
    public String contentTxt;
    public String type;
}
