/*
 * Carries the summary of an order offered to a courier for pickup: price, send and receive
 * addresses with their door parts, coordinates, required time and a pickup distance. Unlike the
 * other order classes it is not Parcelable, so it only moves by reference or through some other
 * serialization. Two helper methods join each base address with its door part to form a display
 * address.
 */
package com.elvevio.net.entity.order;

public class ReceivingOrder {

    private int orderId;
    /**
     * float here, while OrderScan and OrderSplit hold the total price as a double, so values carry
     * less precision in this class.
     */
    private float orderTotalPrice;
    private String orderSendAddr;
    private String orderSendDoor;
    private double orderReceiveLng;
    private double orderSendLat;
    private double orderSendLng;
    private long orderRequiredTime;
    private double orderReceiveLat;
    private String orderReceiveAddr;
    private String orderReceiveDoor;
    private String orderAnalysisSendAddr; // 发件地址
    private String orderAnalysisReceiveAddr; // 收件地址
    /**
     * Only set through setPickupDistance. Nothing in this class computes it from the coordinates.
     */
    private float pickupDistance; // 距离发件地址 距离

    /**
     * Appends the door part straight after the base address with no separator. For example, "12
     * Harbour Rd" plus "Unit 5" gives "12 Harbour RdUnit 5". A null door adds nothing, but a null
     * orderSendAddr is turned into the text "null" by string concatenation.
     */
    public String sendDetailedAddress() {
        return orderSendAddr + (orderSendDoor == null ? "" : orderSendDoor);
    }

    /**
     * Same joining rule as sendDetailedAddress, applied to the receive address and door. A null
     * door is dropped, and a null orderReceiveAddr shows as "null".
     */
    public String receivingDetailedAddress() {
        return orderReceiveAddr + (orderReceiveDoor == null ? "" : orderReceiveDoor);
    }

    public String getOrderAnalysisSendAddr() {
        return orderAnalysisSendAddr;
    }

    public void setOrderAnalysisSendAddr(String orderAnalysisSendAddr) {
        this.orderAnalysisSendAddr = orderAnalysisSendAddr;
    }

    public double getOrderSendLng() {
        return orderSendLng;
    }

    public void setOrderSendLng(double orderSendLng) {
        this.orderSendLng = orderSendLng;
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

    public String getOrderReceiveDoor() {
        return orderReceiveDoor;
    }

    public void setOrderReceiveDoor(String orderReceiveDoor) {
        this.orderReceiveDoor = orderReceiveDoor;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public float getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(float orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public double getOrderSendLat() {
        return orderSendLat;
    }

    public void setOrderSendLat(double orderSendLat) {
        this.orderSendLat = orderSendLat;
    }

    public String getOrderSendDoor() {
        return orderSendDoor;
    }

    public void setOrderSendDoor(String orderSendDoor) {
        this.orderSendDoor = orderSendDoor;
    }

    public String getOrderSendAddr() {
        return orderSendAddr;
    }

    public void setOrderSendAddr(String orderSendAddr) {
        this.orderSendAddr = orderSendAddr;
    }

    public double getOrderReceiveLat() {
        return orderReceiveLat;
    }

    public void setOrderReceiveLat(double orderReceiveLat) {
        this.orderReceiveLat = orderReceiveLat;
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

    public double getOrderReceiveLng() {
        return orderReceiveLng;
    }

    public void setOrderReceiveLng(double orderReceiveLng) {
        this.orderReceiveLng = orderReceiveLng;
    }

    public float getPickupDistance() {
        return pickupDistance;
    }

    public void setPickupDistance(float pickupDistance) {
        this.pickupDistance = pickupDistance;
    }
}
