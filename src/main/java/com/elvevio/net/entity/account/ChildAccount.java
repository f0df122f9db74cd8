/*
 * Holds the same staff fields as Account, under the same names, but can also be passed between
 * Android components as a Parcelable. writeToParcel writes real name, portrait, phone, two flags
 * and id, and the Parcel constructor must read them in exactly that order, since a Parcel stores
 * no names. A new field must go into both at the same position.
 */
package com.elvevio.net.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildAccount implements Parcelable {
    /**
     * The platform calls createFromParcel to rebuild an instance and newArray to allocate a typed
     * array whose entries are null.
     */
    public static final Creator<ChildAccount> CREATOR = new Creator<ChildAccount>() {
        @Override
        public ChildAccount createFromParcel(Parcel in) {
            return new ChildAccount(in);
        }

        @Override
        public ChildAccount[] newArray(int size) {
            return new ChildAccount[size];
        }
    };
    private String identityRealName;
    private long staffTephone;
    private boolean staffStatus;
    private boolean staffChangeMethod;
    private int staffId;
    private String staffPortrait;

    public String getIdentityRealName() {
        return identityRealName;
    }

    public void setIdentityRealName(String identityRealName) {
        this.identityRealName = identityRealName;
    }

    public long getStaffTephone() {
        return staffTephone;
    }

    public void setStaffTephone(long staffTephone) {
        this.staffTephone = staffTephone;
    }

    public boolean isStaffStatus() {
        return staffStatus;
    }

    public void setStaffStatus(boolean staffStatus) {
        this.staffStatus = staffStatus;
    }

    public boolean isStaffChangeMethod() {
        return staffChangeMethod;
    }

    public void setStaffChangeMethod(boolean staffChangeMethod) {
        this.staffChangeMethod = staffChangeMethod;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStaffPortrait() {
        return staffPortrait;
    }

    public void setStaffPortrait(String staffPortrait) {
        this.staffPortrait = staffPortrait;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identityRealName);
        dest.writeString(this.staffPortrait);
        dest.writeLong(this.staffTephone);
        // Each boolean goes into the Parcel as one byte, 1 for true and 0 for false.
        dest.writeByte(this.staffStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.staffChangeMethod ? (byte) 1 : (byte) 0);
        dest.writeInt(this.staffId);
    }

    /**
     * The no-argument constructor leaves numbers at zero, flags false and strings null.
     */
    public ChildAccount() {
    }

    protected ChildAccount(Parcel in) {
        this.identityRealName = in.readString();
        this.staffPortrait = in.readString();
        this.staffTephone = in.readLong();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.staffStatus = in.readByte() != 0;
        this.staffChangeMethod = in.readByte() != 0;
        this.staffId = in.readInt();
    }

}
