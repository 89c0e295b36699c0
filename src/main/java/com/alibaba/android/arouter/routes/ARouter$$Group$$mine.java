/*
 * Adds the one route of the "mine" group to the caller's atlas, keyed by its full path;
 * ARouter$$Root$$app registers this class under the same "mine" key, and the route declares no
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordador.socialsciencecloud.ui.mine.ChangePasswordActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/changepassword", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/mine/changepassword", "mine", null, -1, -2147483648));
  }
}
