/*
 * Maps news levels 1 to 5 to level name constants, with the levels stored as Float keys.
 */
package com.tordador.socialsciencecloud.data.cache;

import java.util.HashMap;
import java.util.Map;

public class DataHolisticCache {

    /**
     * 新闻等级
     */
    public static Map<Float, String> itemMap = new HashMap<Float, String>();

    static {
        // Keys are boxed Floats, so a lookup must pass a float such as 2f; an Integer 2 or Double
        // 2.0 is not equal to it and finds nothing.
        itemMap.put(1f,  "FIRST_LEVEL");
        itemMap.put(2f,"SECOND_LEVEL");
        itemMap.put(3f,"THIRD_LEVEL");
        itemMap.put(4f,  "FOURTH_LEVEL");
        itemMap.put(5f, "FIVE_LEVEL");
    }
}
