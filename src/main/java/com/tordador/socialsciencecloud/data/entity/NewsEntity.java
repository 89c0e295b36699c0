/*
 * Holds one carousel news item's title text and image reference; the no-arg constructor leaves
 * both null so they can be assigned later.
 */
package com.tordador.socialsciencecloud.data.entity;

public class NewsEntity extends BaseEntity {

    /**
     * 轮播新闻的title
     */
    public String newsContent;
    /**
     * 轮播新闻图片
     */
    public String newsIcon;

    public NewsEntity() {
    }

    public NewsEntity(String newsContent, String newsIcon) {
        this.newsContent = newsContent;
        this.newsIcon = newsIcon;
    }
}
