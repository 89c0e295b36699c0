/*
 * User profile that can travel through an Android Parcel. writeToParcel and the Parcel constructor
 * share one fixed order of sixteen values: fifteen strings and one int, status. CREATOR rebuilds
 * instances from a Parcel.
 */
package com.tordador.socialsciencecloud.data.info;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    public String name;
    public String account;
    public String id;
    public String birthday; // 出生年月
    public String avatar;
    public String sex; // 性别(F:男 M:女)
    public int status;
    public String email;
    public String phone; // 手机号
    public String dept_id;
    public String dept_name; // 单位
    public String type; // 角色类型(R_EXPERT:应急专家 R_EXPORTOPERATION:专家运营 R_EXPERTAPPROVAL:审批专家 R_ESEARCHER:地方科研人员)
    public String work_place; // 工作地点
    public String rank; // 职务
    public String professional_title; // 职称
    public String study_area; // 研究领域

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(account);
        dest.writeString(id);
        dest.writeString(birthday);
        dest.writeString(avatar);
        dest.writeString(sex);
        dest.writeInt(status);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(dept_id);
        dest.writeString(dept_name);
        dest.writeString(type);
        dest.writeString(work_place);
        dest.writeString(rank);
        dest.writeString(professional_title);
        dest.writeString(study_area);
    }

    /**
     * Empty constructor for building an instance field by field.
     */
    public UserInfo() {
    }

    /**
     * Reads back by position in the order written above. A string written as null comes back as
     * null.
     */
    protected UserInfo(Parcel in) {
        name = in.readString();
        account = in.readString();
        id = in.readString();
        birthday = in.readString();
        avatar = in.readString();
        sex = in.readString();
        status = in.readInt();
        email = in.readString();
        phone = in.readString();
        dept_id = in.readString();
        dept_name = in.readString();
        type = in.readString();
        work_place = in.readString();
        rank = in.readString();
        professional_title = in.readString();
        study_area = in.readString();
    }

    /**
     * Parcelable factory required by Android; newArray leaves every slot null.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
