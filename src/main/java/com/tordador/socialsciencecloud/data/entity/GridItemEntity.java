/*
 * Wraps a list of home module entries. The constructor and the setter store the list they are
 * given, not a copy, so later changes to that list show through here.
 */
package com.tordador.socialsciencecloud.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 社科app的实体
 */
public class GridItemEntity extends BaseEntity {

    /**
     * The constructor always replaces this initial empty list with its argument.
     */
    private List<HomeTabSSAEntity> tabSSAEntityList = new ArrayList<HomeTabSSAEntity>();


    public GridItemEntity(List<HomeTabSSAEntity> tabSSAEntityList) {
        this.tabSSAEntityList = tabSSAEntityList;
    }

    public List<HomeTabSSAEntity> getTabSSAEntityList() {
        return tabSSAEntityList;
    }

    public void setTabSSAEntityList(List<HomeTabSSAEntity> tabSSAEntityList) {
        this.tabSSAEntityList = tabSSAEntityList;
    }
}
