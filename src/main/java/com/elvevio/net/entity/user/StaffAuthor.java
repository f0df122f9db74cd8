/*
 * Holds a staff login result, with two flags, an id string and a token matching the JSON sample,
 * and implements Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must use the same field order: two bytes for the booleans, then the two strings.
 */
package com.elvevio.net.entity.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {
 * "changeMethod": true,
 * "staffIsContractor": true,
 * "uuid": "string",
 * "token": "string"
 * }
 */

public class StaffAuthor implements Parcelable {
    private boolean changeMethod;
    private boolean staffIsContractor;
    private String uuid;
    private String token;

    public boolean isChangeMethod() {
        return changeMethod;
    }

    public void setChangeMethod(boolean changeMethod) {
        this.changeMethod = changeMethod;
    }

    public boolean isStaffIsContractor() {
        return staffIsContractor;
    }

    public void setStaffIsContractor(boolean staffIsContractor) {
        this.staffIsContractor = staffIsContractor;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.changeMethod ? (byte) 1 : (byte) 0);
        dest.writeByte(this.staffIsContractor ? (byte) 1 : (byte) 0);
        dest.writeString(this.uuid);
        dest.writeString(this.token);
    }

    public StaffAuthor() {
    }

    /**
     * Reads in exactly the write order of writeToParcel. Reordering one side without the other
     * would shift every later field.
     */
    protected StaffAuthor(Parcel in) {
        this.changeMethod = in.readByte() != 0;
        this.staffIsContractor = in.readByte() != 0;
        this.uuid = in.readString();
        this.token = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents such as file descriptors are written.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a parcel. newArray
     * supplies typed arrays of the requested size.
     */
    public static final Creator<StaffAuthor> CREATOR = new Creator<StaffAuthor>() {
        @Override
        public StaffAuthor createFromParcel(Parcel source) {
            return new StaffAuthor(source);
        }

        @Override
        public StaffAuthor[] newArray(int size) {
            return new StaffAuthor[size];
        }
    };
}
