/*
 * Carries one delivery record: names, an address, two numbers held as long, a packageCode and a
 * list of OrderDeliveryItem. The record can travel through an Android Parcel. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR calls that constructor when the system rebuilds the object.
 */
package com.elvevio.net.entity.packet;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvevio.net.entity.order.OrderDeliveryItem;

import java.util.ArrayList;
import java.util.List;

public class PacketDelivery implements Parcelable {

    private String names;
    private String affAddress;
    private long telphones;
    private long afftelphone;
    private String packageCode;
    private List<OrderDeliveryItem> orderDeliveryList;

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getAffAddress() {
        return affAddress;
    }

    public void setAffAddress(String affAddress) {
        this.affAddress = affAddress;
    }

    public long getTelphones() {
        return telphones;
    }

    public void setTelphones(long telphones) {
        this.telphones = telphones;
    }

    public long getAfftelphone() {
        return afftelphone;
    }

    public void setAfftelphone(long afftelphone) {
        this.afftelphone = afftelphone;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public List<OrderDeliveryItem> getOrderDeliveryList() {
        return orderDeliveryList;
    }

    public void setOrderDeliveryList(List<OrderDeliveryItem> orderDeliveryList) {
        this.orderDeliveryList = orderDeliveryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.names);
        dest.writeString(this.affAddress);
        dest.writeLong(this.telphones);
        dest.writeLong(this.afftelphone);
        dest.writeString(this.packageCode);
        dest.writeList(this.orderDeliveryList);
    }

    public PacketDelivery() {
    }

    protected PacketDelivery(Parcel in) {
        this.names = in.readString();
        this.affAddress = in.readString();
        this.telphones = in.readLong();
        this.afftelphone = in.readLong();
        this.packageCode = in.readString();
        // A fresh ArrayList is made before readList fills it, so after unparcelling
        // orderDeliveryList is a new list object, not the one that was written.
        this.orderDeliveryList = new ArrayList<>();
        in.readList(this.orderDeliveryList, OrderDeliveryItem.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR to rebuild PacketDelivery objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<PacketDelivery> CREATOR = new Parcelable.Creator<PacketDelivery>() {
        @Override
        public PacketDelivery createFromParcel(Parcel source) {
            return new PacketDelivery(source);
        }

        @Override
        public PacketDelivery[] newArray(int size) {
            return new PacketDelivery[size];
        }
    };
}
