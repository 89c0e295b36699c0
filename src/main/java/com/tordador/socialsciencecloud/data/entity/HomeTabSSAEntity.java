/*
 * Describes one home module entry, made of a title, an icon resource id and a route path string.
 */
package com.tordador.socialsciencecloud.data.entity;

/**
 * 首页底部tab的实体
 */
public class HomeTabSSAEntity extends BaseEntity {
    /**
     * 名称类型
     */
    public String typeName;
    /**
     * 资源icon
     */
    public int resIdIcon;
    /**
     * 跳转路径
     */
    public String aRouterPath;

    /**
     * Arguments come as path, title, then icon, which differs from the order in which the fields
     * are declared.
     */
    public HomeTabSSAEntity(String ARouterPath, String typeName, int resIdIcon) {
        this.aRouterPath = ARouterPath;
        this.typeName = typeName;
        this.resIdIcon = resIdIcon;
    }
}
