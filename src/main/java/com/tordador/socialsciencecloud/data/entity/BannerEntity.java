/*
 * Carries the carousel items in a list that starts empty rather than null.
 */
package com.tordador.socialsciencecloud.data.entity;

import com.tordador.socialsciencecloud.data.info.SocialScienceAppItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图的数据实体
 */
public class BannerEntity extends BaseEntity {
    public List<SocialScienceAppItem> itemList = new ArrayList<SocialScienceAppItem>();
}
