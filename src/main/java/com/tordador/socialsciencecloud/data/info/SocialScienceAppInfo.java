/*
 * Named, typed group of app items; the list starts empty rather than null.
 */
package com.tordador.socialsciencecloud.data.info;

import java.util.ArrayList;
import java.util.List;

/**
 * 社科应用信息
 */
public class SocialScienceAppInfo {

    public String type;
    public String name;
    public List<SocialScienceAppItem> list = new ArrayList<>();
}
