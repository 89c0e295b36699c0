/*
 * Holds a single public id string, assigned by its constructor.
 */
package com.tordador.socialsciencecloud.data.event;

public class DetailIssueEvent {

    public String id;

    public DetailIssueEvent(String id) {
        this.id = id;
    }
}
