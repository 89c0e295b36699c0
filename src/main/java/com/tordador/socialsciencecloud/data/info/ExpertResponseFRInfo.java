/*
 * Extends the irEvent wrapper with one responding expert record.
 */
package com.tordador.socialsciencecloud.data.info;

public class ExpertResponseFRInfo extends FocuseResponseDetailInfo {

    public IrEventExpertInfo irEventExpert;
}
