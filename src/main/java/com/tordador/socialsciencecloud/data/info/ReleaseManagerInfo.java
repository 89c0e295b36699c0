/*
 * Summary row for a release: id, type, title, creator, and counts as strings.
 */
package com.tordador.socialsciencecloud.data.info;

public class ReleaseManagerInfo {

    public String id;
    public String type;
    public String viewCount;
    public String createUser;
    public String responseCount;
    public String title;
}
