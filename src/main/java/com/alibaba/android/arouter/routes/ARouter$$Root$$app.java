/*
 * Maps each of the five group names to its group class, so a lookup by the first path segment, for
 * example "mine" from "/mine/changepassword", yields the class whose loadInto registers that
 * group's paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group argument in that group's RouteMeta entries; a mismatch would
    // leave the group's paths unreachable through this table.
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("msgcenter", ARouter$$Group$$msgcenter.class);
    routes.put("socialsciapp", ARouter$$Group$$socialsciapp.class);
    routes.put("socialsciencecloud", ARouter$$Group$$socialsciencecloud.class);
    routes.put("ui", ARouter$$Group$$ui.class);
  }
}
