/*
 * Adds the thirteen routes of the "socialsciencecloud" group to the caller's atlas, each keyed by
 * its own path and each targeting an activity. ARouter$$Root$$app maps this group name to the
 * class, so the path prefix, the group argument and that root key must stay equal. Parameter maps
 * here use codes 3, 8 and 9, each passed through as given, and every entry ends with -1 and
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordador.socialsciencecloud.ui.AccountAppealActivity;
import com.tordador.socialsciencecloud.ui.AccountAppealFillDataActivity;
import com.tordador.socialsciencecloud.ui.ForgetPasswordOfCompanyActivity;
import com.tordador.socialsciencecloud.ui.ForgetPasswordOfPersonActivity;
import com.tordador.socialsciencecloud.ui.ForgetPasswordResultActivity;
import com.tordador.socialsciencecloud.ui.LoginActivity;
import com.tordador.socialsciencecloud.ui.RegisgerOfCompanyActivity;
import com.tordador.socialsciencecloud.ui.RegisterOfPersonActivity;
import com.tordador.socialsciencecloud.ui.RegisterResultActivity;
import com.tordador.socialsciencecloud.ui.RegisterValidateActivity;
import com.tordador.socialsciencecloud.ui.RichTextActivity;
import com.tordador.socialsciencecloud.ui.RichTextWebViewActivity;
import com.tordador.socialsciencecloud.ui.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$socialsciencecloud implements IRouteGroup {
  /**
   * Only adds entries: nothing in the atlas is cleared or returned, and since the thirteen keys
   * are distinct, an atlas that lacks these paths grows by exactly thirteen.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/socialsciencecloud/accountappeal", RouteMeta.build(RouteType.ACTIVITY, AccountAppealActivity.class, "/socialsciencecloud/accountappeal", "socialsciencecloud", null, -1, -2147483648));
    atlas.put("/socialsciencecloud/accountappealfilldata", RouteMeta.build(RouteType.ACTIVITY, AccountAppealFillDataActivity.class, "/socialsciencecloud/accountappealfilldata", "socialsciencecloud", null, -1, -2147483648));
    atlas.put("/socialsciencecloud/forgetpasswordofcompany", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordOfCompanyActivity.class, "/socialsciencecloud/forgetpasswordofcompany", "socialsciencecloud", null, -1, -2147483648));
    atlas.put("/socialsciencecloud/forgetpasswordofperson", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordOfPersonActivity.class, "/socialsciencecloud/forgetpasswordofperson", "socialsciencecloud", null, -1, -2147483648));
    // Declares "type" with code 3, while the "type" parameters in the socialsciapp group use code
    // 8, so the same name can carry different codes on different routes.
    atlas.put("/socialsciencecloud/forgetpasswordresult", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordResultActivity.class, "/socialsciencecloud/forgetpasswordresult", "socialsciencecloud", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/socialsciencecloud/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/socialsciencecloud/login", "socialsciencecloud", null, -1, -2147483648));
    atlas.put("/socialsciencecloud/regisgerofcompany", RouteMeta.build(RouteType.ACTIVITY, RegisgerOfCompanyActivity.class, "/socialsciencecloud/regisgerofcompany", "socialsciencecloud", null, -1, -2147483648));
    // The path segment "register" leads to the person-registration class, not to a path built from
    // the class name; its one parameter, "userInfo", is the only code-9 parameter in this group.
    atlas.put("/socialsciencecloud/register", RouteMeta.build(RouteType.ACTIVITY, RegisterOfPersonActivity.class, "/socialsciencecloud/register", "socialsciencecloud", new HashMap<String, Integer>() {{put("userInfo", 9); }}, -1, -2147483648));
    // "status" uses code 3, the same code as "type" on the password-result route above.
    atlas.put("/socialsciencecloud/registerresult", RouteMeta.build(RouteType.ACTIVITY, RegisterResultActivity.class, "/socialsciencecloud/registerresult", "socialsciencecloud", new HashMap<String, Integer>() {{put("status", 3); }}, -1, -2147483648));
    atlas.put("/socialsciencecloud/registervalidate", RouteMeta.build(RouteType.ACTIVITY, RegisterValidateActivity.class, "/socialsciencecloud/registervalidate", "socialsciencecloud", null, -1, -2147483648));
    // This route and the two after it each declare one code-8 parameter; the two web-view routes
    // share the name "url", so a caller can pass a URL under one key to either path.
    atlas.put("/socialsciencecloud/richtext", RouteMeta.build(RouteType.ACTIVITY, RichTextActivity.class, "/socialsciencecloud/richtext", "socialsciencecloud", new HashMap<String, Integer>() {{put("richTxt", 8); }}, -1, -2147483648));
    atlas.put("/socialsciencecloud/richtextwebview", RouteMeta.build(RouteType.ACTIVITY, RichTextWebViewActivity.class, "/socialsciencecloud/richtextwebview", "socialsciencecloud", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/socialsciencecloud/webview", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/socialsciencecloud/webview", "socialsciencecloud", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
  }
}
