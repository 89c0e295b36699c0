/*
 * Maps approval type codes "1" to "3" to the display labels for mid-term, filing and extension
 * approval.
 */
package com.tordador.socialsciencecloud.data.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 审批类型的缓存
 */
public class ApprovalTypeCache {
    public static Map<String, String> mapAtc = new HashMap<String, String>();


    static {
        mapAtc.put("1", "中审审批");
        mapAtc.put("2", "填报审批");
        mapAtc.put("3", "延期审批");

    }

    /**
     * Returns null for any code other than "1", "2" or "3".
     */
    public static String get(String key) {
        return mapAtc.get(key);
    }
}
