/*
 * Holds one order's send and receive addresses, coordinates, price, times, codes and distance, and
 * lets it pass between Android components as a Parcelable. Two helpers join a base address with an
 * optional door string for display. Equality and hash code depend only on orderId, so two
 * instances with the same id count as one in sets and maps whatever their other fields hold. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so a field added
 * to one must be added at the same position in the other.
 */
package com.elvevio.net.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderForm implements Parcelable {

    private String orderAnalysisSendAddr;
    private String orderIdentifyingPeople;
    private String orderTrackingCode;
    private String orderReceiverName;
    private String orderReceiveDoor;
    private long orderUpdateTime;
    private String orderNo;
    private String orderReceiveAddr;
    private int orderId;
    private double orderTotalPrice;
    private double orderSendLat;
    private double orderSendLng;
    private String orderSendAddr;
    private long orderRequiredTime;
    private String orderAnalysisReceiveAddr;
    /**
     * Kept as a float and parceled with writeFloat/readFloat, so it has float precision even
     * though the coordinates are doubles.
     */
    private float distance;
    private String orderThirdExpressId;

    /**
     * Appends the door straight after the send address with no separator, e.g. "12 Main St" and
     * "Unit 3" give "12 Main StUnit 3"; a null door adds nothing.
     */
    public String sendDetailedAddress() {
        return orderSendAddr + (orderSendDoor == null ? "" : orderSendDoor);
    }

    /**
     * Same joining rule as sendDetailedAddress, applied to the receive address and receive door.
     */
    public String receivingDetailedAddress() {
        return orderReceiveAddr + (orderReceiveDoor == null ? "" : orderReceiveDoor);
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public double getOrderSendLat() {
        return orderSendLat;
    }

    public void setOrderSendLat(double orderSendLat) {
        this.orderSendLat = orderSendLat;
    }

    public double getOrderSendLng() {
        return orderSendLng;
    }

    public void setOrderSendLng(double orderSendLng) {
        this.orderSendLng = orderSendLng;
    }

    public String getOrderAnalysisSendAddr() {
        return orderAnalysisSendAddr;
    }

    public void setOrderAnalysisSendAddr(String orderAnalysisSendAddr) {
        this.orderAnalysisSendAddr = orderAnalysisSendAddr;
    }

    /**
     * Unlike the other getters, this one maps a null field to an empty string, so callers never
     * get null here.
     */
    public String getOrderIdentifyingPeople() {
        return orderIdentifyingPeople == null ? "" : orderIdentifyingPeople;
    }

    public void setOrderIdentifyingPeople(String orderIdentifyingPeople) {
        this.orderIdentifyingPeople = orderIdentifyingPeople;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTrackingCode() {
        return orderTrackingCode;
    }

    public void setOrderTrackingCode(String orderTrackingCode) {
        this.orderTrackingCode = orderTrackingCode;
    }

    public String getOrderReceiverName() {
        return orderReceiverName;
    }

    public void setOrderReceiverName(String orderReceiverName) {
        this.orderReceiverName = orderReceiverName;
    }

    public long getOrderUpdateTime() {
        return orderUpdateTime;
    }

    public void setOrderUpdateTime(long orderUpdateTime) {
        this.orderUpdateTime = orderUpdateTime;
    }

    public String getOrderReceiveDoor() {
        return orderReceiveDoor;
    }

    public void setOrderReceiveDoor(String orderReceiveDoor) {
        this.orderReceiveDoor = orderReceiveDoor;
    }

    public String getOrderReceiveAddr() {
        return orderReceiveAddr;
    }

    public void setOrderReceiveAddr(String orderReceiveAddr) {
        this.orderReceiveAddr = orderReceiveAddr;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public String getOrderSendAddr() {
        return orderSendAddr;
    }

    public void setOrderSendAddr(String orderSendAddr) {
        this.orderSendAddr = orderSendAddr;
    }

    public long getOrderRequiredTime() {
        return orderRequiredTime;
    }

    public void setOrderRequiredTime(long orderRequiredTime) {
        this.orderRequiredTime = orderRequiredTime;
    }

    public String getOrderAnalysisReceiveAddr() {
        return orderAnalysisReceiveAddr;
    }

    public void setOrderAnalysisReceiveAddr(String orderAnalysisReceiveAddr) {
        this.orderAnalysisReceiveAddr = orderAnalysisReceiveAddr;
    }

    public String getOrderThirdExpressId() {
        return orderThirdExpressId;
    }

    public void setOrderThirdExpressId(String orderThirdExpressId) {
        this.orderThirdExpressId = orderThirdExpressId;
    }

    /**
     * Compares only orderId; any other differing fields are ignored, and an instance of a subclass
     * also passes the instanceof check.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OrderForm) {
            OrderForm orderForm = (OrderForm) obj;
            return orderForm.orderId == this.orderId;
        }
        return false;
    }

    /**
     * Returns the id itself so that objects equal under equals always share a hash code.
     */
    @Override
    public int hashCode() {
        return orderId;
    }

    /**
     * Declared apart from the other fields but still parceled, as the last value, and used by
     * sendDetailedAddress.
     */
    private String orderSendDoor;


    /**
     * Leaves every field at its default (null strings, zero numbers) until setters or the parcel
     * constructor fill them.
     */
    public OrderForm() {
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel; a
     * mismatch shifts every later field.
     */
    protected OrderForm(Parcel in) {
        orderAnalysisSendAddr = in.readString();
        orderIdentifyingPeople = in.readString();
        orderTrackingCode = in.readString();
        orderReceiverName = in.readString();
        orderReceiveDoor = in.readString();
        orderUpdateTime = in.readLong();
        orderNo = in.readString();
        orderReceiveAddr = in.readString();
        orderId = in.readInt();
        orderTotalPrice = in.readDouble();
        orderSendLat = in.readDouble();
        orderSendLng = in.readDouble();
        orderSendAddr = in.readString();
        orderRequiredTime = in.readLong();
        orderAnalysisReceiveAddr = in.readString();
        distance = in.readFloat();
        orderThirdExpressId = in.readString();
        orderSendDoor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderAnalysisSendAddr);
        dest.writeString(orderIdentifyingPeople);
        dest.writeString(orderTrackingCode);
        dest.writeString(orderReceiverName);
        dest.writeString(orderReceiveDoor);
        dest.writeLong(orderUpdateTime);
        dest.writeString(orderNo);
        dest.writeString(orderReceiveAddr);
        dest.writeInt(orderId);
        dest.writeDouble(orderTotalPrice);
        dest.writeDouble(orderSendLat);
        dest.writeDouble(orderSendLng);
        dest.writeString(orderSendAddr);
        dest.writeLong(orderRequiredTime);
        dest.writeString(orderAnalysisReceiveAddr);
        dest.writeFloat(distance);
        dest.writeString(orderThirdExpressId);
        dest.writeString(orderSendDoor);
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray returns an array of the given
     * size filled with nulls.
     */
    public static final Creator<OrderForm> CREATOR = new Creator<OrderForm>() {
        @Override
        public OrderForm createFromParcel(Parcel in) {
            return new OrderForm(in);
        }

        @Override
        public OrderForm[] newArray(int size) {
            return new OrderForm[size];
        }
    };
}
