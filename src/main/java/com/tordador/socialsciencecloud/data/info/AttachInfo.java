/*
 * Describes one attachment by ids, name, extension, uri, size and type, plus fields used only
 * locally.
 */
package com.tordador.socialsciencecloud.data.info;

public class AttachInfo {
    public String id;
    public String upload_id;
    public String iee_id;
    public String name;
    public String extension;
    public String uri;
    public double size;
    public String type;
    public String file_name;

    public boolean isAdd;//非数据源

    public boolean isPlaying; // 语音播放
    public int length;

    public String nativeFileName;

    /**
     * For entries built from a uri; isPlaying and length keep their defaults of false and 0.
     */
    public AttachInfo(String uri,String nativeFileName, boolean isAdd) {
        this.uri = uri;
        this.nativeFileName = nativeFileName;
        this.isAdd = isAdd;
    }

    /**
     * For voice entries; uri and every id field stay null.
     */
    public AttachInfo(boolean isPlaying, String nativeFileName, int length) {
        this.isPlaying = isPlaying;
        this.nativeFileName = nativeFileName;
        this.length = length;
    }
}
