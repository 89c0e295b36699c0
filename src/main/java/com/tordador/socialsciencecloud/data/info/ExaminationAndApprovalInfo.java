/*
 * Approval task record that can travel through an Android Parcel. Its eleven fields are all
 * strings, and they are written and read in one fixed order. status and taskType are kept as
 * strings, not numbers. CREATOR rebuilds instances from a Parcel.
 */
package com.tordador.socialsciencecloud.data.info;

import android.os.Parcel;
import android.os.Parcelable;

public class ExaminationAndApprovalInfo implements Parcelable {

    public String message;
    public String createTime;
    public String createUser;
    public String deptId;
    public String deptName;
    public String id;
    public String status;
    public String taskSource;
    public String taskSourcer;
    public String taskType;
    public String taskTypeName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeString(this.deptId);
        dest.writeString(this.deptName);
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.taskSource);
        dest.writeString(this.taskSourcer);
        dest.writeString(this.taskType);
        dest.writeString(this.taskTypeName);
    }

    public ExaminationAndApprovalInfo() {
    }

    /**
     * Mirrors the writeToParcel order exactly. A field written as null reads back as null.
     */
    protected ExaminationAndApprovalInfo(Parcel in) {
        this.message = in.readString();
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.deptId = in.readString();
        this.deptName = in.readString();
        this.id = in.readString();
        this.status = in.readString();
        this.taskSource = in.readString();
        this.taskSourcer = in.readString();
        this.taskType = in.readString();
        this.taskTypeName = in.readString();
    }

    /**
     * Parcelable factory; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<ExaminationAndApprovalInfo> CREATOR = new Parcelable.Creator<ExaminationAndApprovalInfo>() {
        @Override
        public ExaminationAndApprovalInfo createFromParcel(Parcel source) {
            return new ExaminationAndApprovalInfo(source);
        }

        @Override
        public ExaminationAndApprovalInfo[] newArray(int size) {
            return new ExaminationAndApprovalInfo[size];
        }
    };
}
