/*
 * Fills the caller's atlas with the eighteen routes of the "socialsciapp" group, one Map.put per
 * path. Each key equals the path handed to RouteMeta.build and starts with "/socialsciapp/",
 * matching the group argument and the key under which ARouter$$Root$$app registers this class. A
 * route passes either null, for no declared parameters, or a fresh map from parameter name to an
 * integer code. Every entry ends with the same pair, -1 and Integer.MIN_VALUE, and all but one
 * target an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordador.socialsciencecloud.ui.socialsciapp.DataHolisticDetailActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.DataHolisticListActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.DemandDetailActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.DemandListActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.DemandReleaseActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.EditingTaskActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.ExamAndApprovalDetailActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.ExamAndApprovalListActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.ExamAndApprovalOfAccAppealActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.ExamAndApprovalOfForgetPWDActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.ExpertResponseActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.FocusEventActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.FocusResponseAnalysisActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.FocusResponseListActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.IssueDetailActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.IssueReleaseFragment;
import com.tordador.socialsciencecloud.ui.socialsciapp.NewCenterListActivity;
import com.tordador.socialsciencecloud.ui.socialsciapp.TaskApprovalActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$socialsciapp implements IRouteGroup {
  /**
   * Map.put replaces any earlier value under the same key, so a path listed twice would keep only
   * its later entry; the keys here are all distinct, and nothing already in the atlas under other
   * keys is removed.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path segment "analysis" does not follow the target class's name, so callers must use
    // this exact string; renaming the class would leave the path unchanged.
    atlas.put("/socialsciapp/analysis", RouteMeta.build(RouteType.ACTIVITY, FocusResponseAnalysisActivity.class, "/socialsciapp/analysis", "socialsciapp", null, -1, -2147483648));
    atlas.put("/socialsciapp/dataholisticdetail", RouteMeta.build(RouteType.ACTIVITY, DataHolisticDetailActivity.class, "/socialsciapp/dataholisticdetail", "socialsciapp", null, -1, -2147483648));
    atlas.put("/socialsciapp/dataholisticlist", RouteMeta.build(RouteType.ACTIVITY, DataHolisticListActivity.class, "/socialsciapp/dataholisticlist", "socialsciapp", null, -1, -2147483648));
    // Declares one parameter, "id", with code 8; the same name with the same code recurs on
    // several routes below, so within this group a given parameter name always carries code 8.
    atlas.put("/socialsciapp/demanddetail", RouteMeta.build(RouteType.ACTIVITY, DemandDetailActivity.class, "/socialsciapp/demanddetail", "socialsciapp", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/socialsciapp/demandlist", RouteMeta.build(RouteType.ACTIVITY, DemandListActivity.class, "/socialsciapp/demandlist", "socialsciapp", null, -1, -2147483648));
    atlas.put("/socialsciapp/demandrelease", RouteMeta.build(RouteType.ACTIVITY, DemandReleaseActivity.class, "/socialsciapp/demandrelease", "socialsciapp", null, -1, -2147483648));
    // A two-entry map, "id" and "type", both code 8; because each route builds its own anonymous
    // map, no two routes share a map instance, and changing one route's parameters cannot affect
    // another.
    atlas.put("/socialsciapp/editingtask", RouteMeta.build(RouteType.ACTIVITY, EditingTaskActivity.class, "/socialsciapp/editingtask", "socialsciapp", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, -2147483648));
    // The only parameter in this group with code 9 rather than 8; the code is stored in the
    // RouteMeta as given.
    atlas.put("/socialsciapp/examandapprovaldetail", RouteMeta.build(RouteType.ACTIVITY, ExamAndApprovalDetailActivity.class, "/socialsciapp/examandapprovaldetail", "socialsciapp", new HashMap<String, Integer>() {{put("examinationAndApprovalInfo", 9); }}, -1, -2147483648));
    atlas.put("/socialsciapp/examandapprovallist", RouteMeta.build(RouteType.ACTIVITY, ExamAndApprovalListActivity.class, "/socialsciapp/examandapprovallist", "socialsciapp", null, -1, -2147483648));
    atlas.put("/socialsciapp/examandapprovalofaccappeal", RouteMeta.build(RouteType.ACTIVITY, ExamAndApprovalOfAccAppealActivity.class, "/socialsciapp/examandapprovalofaccappeal", "socialsciapp", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/socialsciapp/examandapprovalofforgetpwd", RouteMeta.build(RouteType.ACTIVITY, ExamAndApprovalOfForgetPWDActivity.class, "/socialsciapp/examandapprovalofforgetpwd", "socialsciapp", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/socialsciapp/expertresponse", RouteMeta.build(RouteType.ACTIVITY, ExpertResponseActivity.class, "/socialsciapp/expertresponse", "socialsciapp", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/socialsciapp/focusevent", RouteMeta.build(RouteType.ACTIVITY, FocusEventActivity.class, "/socialsciapp/focusevent", "socialsciapp", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/socialsciapp/focusresponselist", RouteMeta.build(RouteType.ACTIVITY, FocusResponseListActivity.class, "/socialsciapp/focusresponselist", "socialsciapp", null, -1, -2147483648));
    atlas.put("/socialsciapp/issuedetail", RouteMeta.build(RouteType.ACTIVITY, IssueDetailActivity.class, "/socialsciapp/issuedetail", "socialsciapp", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    // The only FRAGMENT route in this group, and in all the routes shown; every other entry uses
    // RouteType.ACTIVITY, so code that treats every target here as an activity must handle this
    // path separately.
    atlas.put("/socialsciapp/issuerelease", RouteMeta.build(RouteType.FRAGMENT, IssueReleaseFragment.class, "/socialsciapp/issuerelease", "socialsciapp", null, -1, -2147483648));
    atlas.put("/socialsciapp/newcenterlist", RouteMeta.build(RouteType.ACTIVITY, NewCenterListActivity.class, "/socialsciapp/newcenterlist", "socialsciapp", null, -1, -2147483648));
    // Entries are listed in alphabetical order of path, but lookup goes by key, so a new route can
    // go anywhere; this last one repeats the "id"/"type" pair used by the editing-task route.
    atlas.put("/socialsciapp/taskapproval", RouteMeta.build(RouteType.ACTIVITY, TaskApprovalActivity.class, "/socialsciapp/taskapproval", "socialsciapp", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, -2147483648));
  }
}
