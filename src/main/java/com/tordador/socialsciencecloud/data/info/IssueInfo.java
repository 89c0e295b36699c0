/*
 * Summary row for an issue: id, creator, type and project name, with counts as strings.
 */
package com.tordador.socialsciencecloud.data.info;

public class IssueInfo {

    public String id;
    public String createUser;
    public String type;
    public String projectName;
    public String responseCount;
    public String viewCount;
}
