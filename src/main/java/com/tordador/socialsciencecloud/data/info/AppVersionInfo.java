/*
 * Wraps one AppVersion record: version code, name, description and file path.
 */
package com.tordador.socialsciencecloud.data.info;

/**
 * app最新版本
 */
public class AppVersionInfo {
    public AppVersion appVersion;

    /**
     * A non-static inner class, so each instance needs an enclosing AppVersionInfo.
     */
    public class AppVersion {
        public int versionCode;
        public String versionName;
        public String description;
        public String filePath;
    }
}
