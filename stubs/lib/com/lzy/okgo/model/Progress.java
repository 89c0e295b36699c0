// Stand-in for the unserved com.lzy OkGo library: state of one download.
package com.lzy.okgo.model;

/**
 * Unlike OkGo's Progress, this keeps no status, speed or priority.
 */
public class Progress {
    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public String filePath;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public Throwable exception;

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", url=" + url + ", filePath=" + filePath + ", fraction=" + fraction
                + ", currentSize=" + currentSize + ", totalSize=" + totalSize + "}";
    }
}
