/*
 * Named entry with code, id, pinyin, enabled flag, sort order and type.
 */
package com.tordador.socialsciencecloud.data.info;

public class DistinctInfo {

    public String code;
    public boolean enabled;
    public String id;
    public String name;
    public String pinyin;
    public int sort;
    public String type;
}
