/*
 * Pairs one PacketScanDetail with a list of OrderSplit and moves both through an Android Parcel.
 * The detail goes through writeParcelable and the list through writeTypedList, and both are read
 * back in the same order.
 */
package com.elvevio.net.entity.packet;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvevio.net.entity.order.OrderSplit;

import java.util.List;

public class PacketScan implements Parcelable {

    private PacketScanDetail packageDetail;
    private List<OrderSplit> orderList;

    public PacketScanDetail getPackageDetail() {
        return packageDetail;
    }

    public void setPackageDetail(PacketScanDetail packageDetail) {
        this.packageDetail = packageDetail;
    }

    public List<OrderSplit> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderSplit> orderList) {
        this.orderList = orderList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.packageDetail, flags);
        dest.writeTypedList(this.orderList);
    }

    public PacketScan() {
    }

    protected PacketScan(Parcel in) {
        // readParcelable needs PacketScanDetail's class loader to find its CREATOR, and
        // createTypedArrayList builds each element with OrderSplit.CREATOR. A list written as null
        // comes back null, unlike PacketDelivery, which always makes a new list.
        this.packageDetail = in.readParcelable(PacketScanDetail.class.getClassLoader());
        this.orderList = in.createTypedArrayList(OrderSplit.CREATOR);
    }

    public static final Parcelable.Creator<PacketScan> CREATOR = new Parcelable.Creator<PacketScan>() {
        @Override
        public PacketScan createFromParcel(Parcel source) {
            return new PacketScan(source);
        }

        @Override
        public PacketScan[] newArray(int size) {
            return new PacketScan[size];
        }
    };
}
