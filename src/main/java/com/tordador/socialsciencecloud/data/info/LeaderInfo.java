/*
 * Minimal leader record: just an id and a name.
 */
package com.tordador.socialsciencecloud.data.info;

public class LeaderInfo {

    public String id;
    public String name;
}
