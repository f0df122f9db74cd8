/*
 * Holds one delivery entry, made of a creation time, a detail String and an int status. Entries
 * can be sorted with compareTo and passed through an Android Parcel. The Parcel constructor reads
 * back the long, String and int in the order writeToParcel writes them.
 */
package com.elvevio.net.entity.packet;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class PacketDeliveryItem implements Comparable<PacketDeliveryItem>, Parcelable {

    private long deliveryCreatTime;
    private String deliveryOrderDetail;
    private int deliveryOrderStatus;

    public long getDeliveryCreatTime() {
        return deliveryCreatTime;
    }

    public void setDeliveryCreatTime(long deliveryCreatTime) {
        this.deliveryCreatTime = deliveryCreatTime;
    }

    public String getDeliveryOrderDetail() {
        return deliveryOrderDetail;
    }

    public void setDeliveryOrderDetail(String deliveryOrderDetail) {
        this.deliveryOrderDetail = deliveryOrderDetail;
    }

    public int getDeliveryOrderStatus() {
        return deliveryOrderStatus;
    }

    public void setDeliveryOrderStatus(int deliveryOrderStatus) {
        this.deliveryOrderStatus = deliveryOrderStatus;
    }

    // Newest first, comparing the creation times as strings
    @Override
    public int compareTo(@NonNull PacketDeliveryItem o) {
        // Both times become decimal text, and s2 is compared with s1, which reverses the order.
        // Digits are compared left to right as characters, so for times with the same digit count,
        // e.g. 1800 and 1700, 1800 sorts first; equal times give 0. A null o throws
        // NullPointerException when its time is read.
        String s1 = String.valueOf(deliveryCreatTime);
        String s2 = String.valueOf(o.deliveryCreatTime);
        return s2.compareTo(s1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.deliveryCreatTime);
        dest.writeString(this.deliveryOrderDetail);
        dest.writeInt(this.deliveryOrderStatus);
    }

    public PacketDeliveryItem() {
    }

    protected PacketDeliveryItem(Parcel in) {
        this.deliveryCreatTime = in.readLong();
        this.deliveryOrderDetail = in.readString();
        this.deliveryOrderStatus = in.readInt();
    }

    public static final Parcelable.Creator<PacketDeliveryItem> CREATOR = new Parcelable.Creator<PacketDeliveryItem>() {
        @Override
        public PacketDeliveryItem createFromParcel(Parcel source) {
            return new PacketDeliveryItem(source);
        }

        @Override
        public PacketDeliveryItem[] newArray(int size) {
            return new PacketDeliveryItem[size];
        }
    };
}
