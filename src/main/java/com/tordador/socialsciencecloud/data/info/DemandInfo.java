/*
 * Summary row for a demand: id, creator, type and title, with both counts held as strings.
 */
package com.tordador.socialsciencecloud.data.info;

public class DemandInfo {

    public String id;
    public String createUser;
    public String type;
    public String responseCount;
    public String viewCount;
    public String requirementTitle;
}
