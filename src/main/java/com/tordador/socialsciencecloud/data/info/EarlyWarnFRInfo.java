/*
 * Adds nothing; it reuses the inherited irEvent field unchanged.
 */
package com.tordador.socialsciencecloud.data.info;

public class EarlyWarnFRInfo extends FocuseResponseDetailInfo {
}
