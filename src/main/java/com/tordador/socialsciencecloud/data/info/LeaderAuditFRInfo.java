/*
 * Extends the irEvent wrapper with a list of leader records.
 */
package com.tordador.socialsciencecloud.data.info;

import java.util.List;

public class LeaderAuditFRInfo extends FocuseResponseDetailInfo {

    public List<LeaderInfo> lalist;
}
