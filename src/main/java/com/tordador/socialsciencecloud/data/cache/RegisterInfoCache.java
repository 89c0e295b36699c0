/*
 * Supplies the option lists for registration: ten administrative ranks, four professional title
 * levels and three research fields. All three are filled once when the class loads.
 */
package com.tordador.socialsciencecloud.data.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册列表的静态数据
 */
public class RegisterInfoCache {
    /**
     * 职级列表
     */
    public static List<String> gradeList = new ArrayList<String>();
    /**
     * 职称级别列表
     */
    public static List<String> gradeNameList = new ArrayList<String>();
    /**
     * 研究领域列表
     */
    public static List<String> filedList = new ArrayList<String>();

    static {
        // Ranks run in descending order, from provincial level down to clerk, and the title levels
        // below also run from highest to lowest.
        gradeList.add("正省级");
        gradeList.add("副省级");
        gradeList.add("正厅级");
        gradeList.add("副厅级");
        gradeList.add("正处级");
        gradeList.add("副处级");
        gradeList.add("正科级");
        gradeList.add("副科级");
        gradeList.add("科员");
        gradeList.add("办事员");

        gradeNameList.add("正高级");
        gradeNameList.add("副高级");
        gradeNameList.add("中级");
        gradeNameList.add("初级");


        filedList.add("应用经济");
        filedList.add("统计学");
        filedList.add("政治学");
    }
}
