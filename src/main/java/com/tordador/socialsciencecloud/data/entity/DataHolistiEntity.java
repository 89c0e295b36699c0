/*
 * Carries only a selection flag, set once through the constructor.
 */
package com.tordador.socialsciencecloud.data.entity;

public class DataHolistiEntity extends BaseEntity {
    public boolean isChecked;

    public DataHolistiEntity(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
