/*
 * Holds the summary of one published order (id, receive address and area, tracking code, price,
 * times) so it can be listed, selected and sorted. It extends Selectable and is Parcelable;
 * writeToParcel and the Parcel constructor handle only the fields declared here. Sorting uses
 * compareTo, which orders by receive area id alone.
 */
package com.elvevio.net.entity.order;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.elvevio.net.entity.common.Selectable;

/**
 * Natural order depends only on orderReceiveAreaId, and equals is not overridden here.
 */
public class OrderPublish extends Selectable implements Parcelable, Comparable<OrderPublish> {

    private int orderId;
    private String orderReceiveAddr;
    private String orderTrackingCode;
    private int orderReceiveAreaId;
    private double orderTotalPrice;
    //要求到达时间
    private long orderRequiredTime;
    private String orderIdentifyingPeople;
    //订单更新时间
    private long orderUpdateTime;

    private String orderAnalysisReceiveAddr;


    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderReceiveAddr() {
        return orderReceiveAddr;
    }

    public void setOrderReceiveAddr(String orderReceiveAddr) {
        this.orderReceiveAddr = orderReceiveAddr;
    }

    public String getOrderTrackingCode() {
        return orderTrackingCode;
    }

    public void setOrderTrackingCode(String orderTrackingCode) {
        this.orderTrackingCode = orderTrackingCode;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public long getOrderRequiredTime() {
        return orderRequiredTime;
    }

    public void setOrderRequiredTime(long orderRequiredTime) {
        this.orderRequiredTime = orderRequiredTime;
    }

    public String getOrderIdentifyingPeople() {
        return orderIdentifyingPeople;
    }

    public void setOrderIdentifyingPeople(String orderIdentifyingPeople) {
        this.orderIdentifyingPeople = orderIdentifyingPeople;
    }

    public long getOrderUpdateTime() {
        return orderUpdateTime;
    }

    public void setOrderUpdateTime(long orderUpdateTime) {
        this.orderUpdateTime = orderUpdateTime;
    }

    public String getOrderAnalysisReceiveAddr() {
        return orderAnalysisReceiveAddr;
    }

    public void setOrderAnalysisReceiveAddr(String orderAnalysisReceiveAddr) {
        this.orderAnalysisReceiveAddr = orderAnalysisReceiveAddr;
    }

    public int getOrderReceiveAreaId() {
        return orderReceiveAreaId;
    }

    public void setOrderReceiveAreaId(int orderReceiveAreaId) {
        this.orderReceiveAreaId = orderReceiveAreaId;
    }

    public OrderPublish() {
    }

    /**
     * orderUpdateTime is written after orderAnalysisReceiveAddr, not in field declaration order;
     * the Parcel constructor reads in this same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderId);
        dest.writeString(orderReceiveAddr);
        dest.writeString(orderTrackingCode);
        dest.writeDouble(orderTotalPrice);
        dest.writeLong(orderRequiredTime);
        dest.writeString(orderIdentifyingPeople);
        dest.writeString(orderAnalysisReceiveAddr);
        dest.writeLong(orderUpdateTime);
        dest.writeInt(orderReceiveAreaId);
    }

    /**
     * Reads back in the exact order writeToParcel writes, so the two must change together.
     */
    protected OrderPublish(Parcel in) {
        orderId = in.readInt();
        orderReceiveAddr = in.readString();
        orderTrackingCode = in.readString();
        orderTotalPrice = in.readDouble();
        orderRequiredTime = in.readLong();
        orderIdentifyingPeople = in.readString();
        orderAnalysisReceiveAddr = in.readString();
        orderUpdateTime = in.readLong();
        orderReceiveAreaId = in.readInt();
    }

    /**
     * Android calls this to rebuild instances; newArray gives an array of nulls of the given size.
     */
    public static final Creator<OrderPublish> CREATOR = new Creator<OrderPublish>() {
        @Override
        public OrderPublish createFromParcel(Parcel in) {
            return new OrderPublish(in);
        }

        @Override
        public OrderPublish[] newArray(int size) {
            return new OrderPublish[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    // Orders with a higher receive area id come first
    @Override
    public int compareTo(@NonNull OrderPublish another) {
        // Example: another has area 5 and this has area 3, giving 2, so this sorts after another;
        // equal areas return 0. The subtraction can wrap around when the difference exceeds the
        // int range, which flips the sign.
        return another.orderReceiveAreaId - orderReceiveAreaId;
    }
}
