/*
 * Holds the home screen's fixed module entries and a map from category codes to labels for news
 * and resources. The six entries pair a route path with a title and an icon resource, in display
 * order. The map turns short category codes into Chinese labels. Both static blocks run in textual
 * order when the class loads.
 */
package com.tordador.socialsciencecloud.data.cache;

import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.entity.HomeTabSSAEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社科app 缓存
 */
public class SocialScienceAppCache {

    public static List<HomeTabSSAEntity> tabSSAEntityList = new ArrayList<HomeTabSSAEntity>();

    /**
     * 新闻与资源模块的数据
     */
    public static Map<String, String> itemMap = new HashMap<String, String>();

    static {
        // The constructor takes the route path first, then the title, then the icon resource id.
        tabSSAEntityList.add(new HomeTabSSAEntity("/socialsciapp/newcenterlist", "新闻中心", R.mipmap.ic_home_ssa_news_center));
        tabSSAEntityList.add(new HomeTabSSAEntity("/socialsciapp/dataholisticlist", "数据整理", R.mipmap.ic_home_ssa_news_data_holistic));
        tabSSAEntityList.add(new HomeTabSSAEntity("/socialsciapp/examandapprovallist", "综合审批", R.mipmap.ic_home_ssa_examination_and_approval));

        tabSSAEntityList.add(new HomeTabSSAEntity("/socialsciapp/demandrelease", "需求发布", R.mipmap.ic_home_ssa_demand_release));
        tabSSAEntityList.add(new HomeTabSSAEntity("/socialsciapp/focusresponselist", "焦点响应", R.mipmap.ic_home_ssa_focus_response));
        tabSSAEntityList.add(new HomeTabSSAEntity("/socialsciapp/demandlist", "需求列表", R.mipmap.ic_home_ssa_list_of_requirements));
    }

    static {
        // Keys are four-letter lowercase codes, and get returns null for any code not listed here.
        itemMap.put("zdkt", "重大课题");
        itemMap.put("zxgd", "最新观点");
        itemMap.put("sxdt", "学术动态");
        itemMap.put("ktyb", "课题要报");
        itemMap.put("kyhd", "科研活动");
        itemMap.put("xsyt", "学术研讨");
        itemMap.put("tzgg", "通知公告");
        itemMap.put("zkdt", "智库动态");
        itemMap.put("zjsd", "专家视点");
        itemMap.put("cgtj", "成果推荐");
        itemMap.put("xshd", "学术活动");
    }
}
