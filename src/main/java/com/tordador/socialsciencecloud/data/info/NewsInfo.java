/*
 * News item: cover, title and text, plus int count and comment totals.
 */
package com.tordador.socialsciencecloud.data.info;

public class NewsInfo {

    public String cover;
    public String title;
    public String contentTxt;
    public int count;
    public int comment;
}
