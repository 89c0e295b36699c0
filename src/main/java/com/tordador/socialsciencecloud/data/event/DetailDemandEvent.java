/*
 * Carries one id string, set once by the only constructor.
 */
package com.tordador.socialsciencecloud.data.event;

public class DetailDemandEvent {

    public String id;

    public DetailDemandEvent(String id) {
        this.id = id;
    }
}
