/*
 * Holds one collected news item with its metrics, task and status fields, and implements
 * Parcelable so the item can be passed between Android components. writeToParcel and the Parcel
 * constructor handle the same 22 fields in the same order. CREATOR uses that constructor to
 * rebuild instances and also allocates arrays of them.
 */
package com.tordador.socialsciencecloud.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DataHolistInfo implements Parcelable {

    /**
     * 新闻分类
     */
    public String newsKeyword;
    /**
     * 是否 选中
     */
    public boolean isChecked;
    public String id;
    /**
     * 采集时间
     */
    public String collectionTime;
    /**
     * 评论数
     */
    public int commentAmount;
    /**
     * 词条状态
     */
    public String entryStatus;
    /**
     * 转发量
     */
    public int forwardAmount;
    /**
     * 影响力评分
     */
    public double influenceScore;
    /**
     * 关键词分数
     */
    public double keywordScore;
    /**
     * 	媒体覆盖率
     */
    public int mediaCoverage;
    /**
     * 新闻内容
     */
    public String newsContent;
    /**
     *   新闻等级
     */
    public String newsGrade;
    /**
     * 	新闻来源
     */
    public String newsSource;
    /**
     *	 新闻标题
     */
    public String newsTitle;
    /**
     * 新闻类别
     */
    public String newsType;
    /**
     * 	新闻链接
     */
    public String newsUrl;
    /**
     *	 页面访问量
     */
    public String pageView;
    /**
     * 发布时间
     */
    public String releaseTime;
    /**
     * 响应状态
     */
    public String responseStatus;
    /**
     * 任务Id
     */
    public String taskId;
    /**
     * 任务名称
     */
    public String taskName;
    /**
     * 是否收藏
     */
    public int isStorage;

    /**
     * Returns 0 because no field here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. The Parcel constructor must read the same types in
     * the same order, or every field after a mismatch is read misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.newsKeyword);
        // The boolean is written as one byte, 1 for true and 0 for false, and the reader treats
        // any nonzero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.collectionTime);
        dest.writeInt(this.commentAmount);
        dest.writeString(this.entryStatus);
        dest.writeInt(this.forwardAmount);
        dest.writeDouble(this.influenceScore);
        dest.writeDouble(this.keywordScore);
        dest.writeInt(this.mediaCoverage);
        dest.writeString(this.newsContent);
        dest.writeString(this.newsGrade);
        dest.writeString(this.newsSource);
        dest.writeString(this.newsTitle);
        dest.writeString(this.newsType);
        dest.writeString(this.newsUrl);
        dest.writeString(this.pageView);
        dest.writeString(this.releaseTime);
        dest.writeString(this.responseStatus);
        dest.writeString(this.taskId);
        dest.writeString(this.taskName);
        // isStorage is an int rather than a boolean, so writeInt carries any value through
        // unchanged.
        dest.writeInt(this.isStorage);
    }

    /**
     * Leaves every string null, every number 0 and isChecked false, so an instance can be filled
     * in field by field.
     */
    public DataHolistInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; for example, newsKeyword
     * comes first, then the isChecked byte, then id.
     */
    protected DataHolistInfo(Parcel in) {
        this.newsKeyword = in.readString();
        this.isChecked = in.readByte() != 0;
        this.id = in.readString();
        this.collectionTime = in.readString();
        this.commentAmount = in.readInt();
        this.entryStatus = in.readString();
        this.forwardAmount = in.readInt();
        this.influenceScore = in.readDouble();
        this.keywordScore = in.readDouble();
        this.mediaCoverage = in.readInt();
        this.newsContent = in.readString();
        this.newsGrade = in.readString();
        this.newsSource = in.readString();
        this.newsTitle = in.readString();
        this.newsType = in.readString();
        this.newsUrl = in.readString();
        this.pageView = in.readString();
        this.releaseTime = in.readString();
        this.responseStatus = in.readString();
        this.taskId = in.readString();
        this.taskName = in.readString();
        this.isStorage = in.readInt();
    }

    /**
     * A Parcelable class must expose a static field named CREATOR, and Android uses it to unparcel
     * instances of this class.
     */
    public static final Parcelable.Creator<DataHolistInfo> CREATOR = new Parcelable.Creator<DataHolistInfo>() {
        @Override
        public DataHolistInfo createFromParcel(Parcel source) {
            return new DataHolistInfo(source);
        }

        @Override
        public DataHolistInfo[] newArray(int size) {
            return new DataHolistInfo[size];
        }
    };
}
