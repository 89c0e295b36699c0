/*
 * Adds the one "msgcenter" route to the caller's atlas; unlike the "mine" route it declares a
 * parameter, so a non-null map reaches RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordador.socialsciencecloud.ui.msgcenter.MsgListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$msgcenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace initializer builds a new anonymous HashMap on each call, holding "type"
    // mapped to code 8, which is passed through as given.
    atlas.put("/msgcenter/msglist", RouteMeta.build(RouteType.ACTIVITY, MsgListActivity.class, "/msgcenter/msglist", "msgcenter", new HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
  }
}
