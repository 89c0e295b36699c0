/*
 * Extends the irEvent wrapper with leader and expert lists.
 */
package com.tordador.socialsciencecloud.data.info;

import java.util.List;

public class EditingTaskFRInfo extends FocuseResponseDetailInfo {

    public List<LeaderInfo> lalist;
    public List<IrEventExpertInfo> fblist;
}
