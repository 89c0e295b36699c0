/*
 * Pairs an integer time with a file name, both set at construction.
 */
package com.tordador.socialsciencecloud.data.event;

public class VoiceEvent {

    public int time;
    public String fileName;

    public VoiceEvent(int time, String fileName) {
        this.time = time;
        this.fileName = fileName;
    }
}
