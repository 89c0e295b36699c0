/*
 * Department record that can travel through an Android Parcel and show in a dialog list by its
 * name. writeToParcel and the Parcel constructor must keep exactly the same field order: twelve
 * strings with the two ints, count and level, in sixth and seventh place. CREATOR rebuilds
 * instances from a Parcel.
 */
package com.tordador.socialsciencecloud.data.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.velroro.ui.widget.DialogItem;

public class DeptInfo implements Parcelable, DialogItem {

    public String id;
    public String name;
    public String shortName;
    public String pid;
    public String remark;
    public int count;
    public int level;
    public String createdate;
    public String updatedate;
    public String updateuser;
    public String category;
    public String district;
    public String url;
    public String email;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeString(this.pid);
        dest.writeString(this.remark);
        dest.writeInt(this.count);
        dest.writeInt(this.level);
        dest.writeString(this.createdate);
        dest.writeString(this.updatedate);
        dest.writeString(this.updateuser);
        dest.writeString(this.category);
        dest.writeString(this.district);
        dest.writeString(this.url);
        dest.writeString(this.email);
    }

    /**
     * Empty constructor for building an instance field by field.
     */
    public DeptInfo() {
    }

    /**
     * Reads back by position in the order written above, so count is the sixth value read and the
     * first int.
     */
    protected DeptInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
        this.pid = in.readString();
        this.remark = in.readString();
        this.count = in.readInt();
        this.level = in.readInt();
        this.createdate = in.readString();
        this.updatedate = in.readString();
        this.updateuser = in.readString();
        this.category = in.readString();
        this.district = in.readString();
        this.url = in.readString();
        this.email = in.readString();
    }

    /**
     * Required by Parcelable. newArray only allocates, so every slot starts null.
     */
    public static final Parcelable.Creator<DeptInfo> CREATOR = new Parcelable.Creator<DeptInfo>() {
        @Override
        public DeptInfo createFromParcel(Parcel source) {
            return new DeptInfo(source);
        }

        @Override
        public DeptInfo[] newArray(int size) {
            return new DeptInfo[size];
        }
    };

    @Override
    public String getDialogItemName() {
        return name;
    }
}
