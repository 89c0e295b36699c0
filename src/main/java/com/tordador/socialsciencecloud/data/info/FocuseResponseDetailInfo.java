/*
 * Base wrapper holding one IrEventInfo; the FR detail classes extend it.
 */
package com.tordador.socialsciencecloud.data.info;

public class FocuseResponseDetailInfo {

    public IrEventInfo irEvent;
}
