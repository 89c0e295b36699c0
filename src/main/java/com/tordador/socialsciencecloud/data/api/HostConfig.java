/*
 * Supplies server base URLs. Each getter reads a JVM system property and falls back to the release
 * host when that property is unset, so another host can be set without code changes. The two path
 * fragments end in "id=", so an id appended directly completes the query.
 */
package com.tordador.socialsciencecloud.data.api;

public class HostConfig {

    public static final String HOST_RELEASE = "http://ssc-cloud.example/app-server/app";
    public static final String HOST_IM_RELEASE = "http://ssc-cloud.example/im/mobile";

    public static final String HOST_DEBUG = "http://203.0.113.10:8883/app-server/app";
    public static final String HOST_IM_DEBUG = " http://203.0.113.10:8883/im/mobile";

    /**
     * For example, when no "ssc.host" property is set, this returns HOST_RELEASE unchanged.
     */
    public static String getHost() {
        return System.getProperty("ssc.host", HOST_RELEASE);
    }
    public static String getImHost() {
        return System.getProperty("ssc.imhost", HOST_IM_RELEASE);
    }

    /**
     * 资源链接拼接参数
     */
    public static final String RECOURSE_URL = "/skApply/getById?id=";

    /**
     * 附件链接拼接参数
     */
    public static final String ATTACH_URL = "/skApply/getAttachById?id=";
}
