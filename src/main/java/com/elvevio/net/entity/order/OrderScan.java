/*
 * Holds one order's full record (sender and receiver contacts, addresses and coordinates, goods
 * details, price, status codes and timestamps) and lets Android pass it between components inside
 * a Parcel. writeToParcel flattens all 46 fields in one fixed sequence, and the protected Parcel
 * constructor reads them back in exactly that sequence. CREATOR is the entry point the platform
 * calls to run that constructor. The two sequences together form the wire format, so any field
 * that is added, removed or retyped must change in both, at the same position. The only other
 * access is plain getters and setters, which do no checking.
 */
package com.elvevio.net.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mutable value object. No setter validates or cross-checks its input, so any combination of
 * codes, coordinates or times can be stored and will be parcelled as is.
 */
public class OrderScan implements Parcelable {

    private long orderId;
    private long orderUserId;
    private String orderNo;
    private long orderTime;
    private String orderSenderName;
    /**
     * Held as a long, so the number is kept as a numeric value and not as text. Anything a long
     * cannot express, such as a leading zero or a plus sign, is not stored here.
     */
    private long orderSenderTel;
    private int orderSendAreaId;
    private String orderAnalysisSendAddr;
    private String orderSendAddr;
    private String orderSendDoor;
    /**
     * Coordinates are kept as double and travel through the parcel with writeDouble and
     * readDouble, so their full precision survives the round trip.
     */
    private double orderSendLng;
    private double orderSendLat;
    private String orderReceiverName;
    /**
     * Stored as a long, like the sender number, with the same numeric-only limits.
     */
    private long orderReceiverTel;
    private int orderReceiveAreaId;
    private String orderAnalysisReceiveAddr;
    private String orderReceiveAddr;
    private String orderReceiveDoor;
    private double orderReceiveLng;
    private double orderReceiveLat;
    private int orderGoodsWeight;
    private int orderGoodsType;
    private double orderGoodsDistance;
    private String orderSignCode;
    private long orderRequiredTime;
    private int orderPayStatus;
    private int orderStatus;
    private double orderTotalPrice;
    private int orderTransType;
    /**
     * The boxed Boolean type is used here, not the primitive boolean, so this field can also be
     * null, meaning unset. That third state is why it is written with writeValue and not with a
     * byte flag.
     */
    private Boolean orderIsDeleted;
    private String orderCompanyid;
    private String orderTscsUrl;
    private String orderRemark;
    private int orderUseGold;
    private String orderUnifiedNo;
    private String orderCheckCode;
    private String openId;
    private long orderCreatTime;
    private long orderUpdateTime;
    private long orderIdentifyingPeople;
    private long orderCouponId;
    private String orderDistanceTime;
    private int orderOptimal;
    private String orderEleId;
    private int orderDistanceType;
    private double addAccount;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderUserId() {
        return orderUserId;
    }

    public void setOrderUserId(long orderUserId) {
        this.orderUserId = orderUserId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderSenderName() {
        return orderSenderName;
    }

    public void setOrderSenderName(String orderSenderName) {
        this.orderSenderName = orderSenderName;
    }

    public long getOrderSenderTel() {
        return orderSenderTel;
    }

    public void setOrderSenderTel(long orderSenderTel) {
        this.orderSenderTel = orderSenderTel;
    }

    public int getOrderSendAreaId() {
        return orderSendAreaId;
    }

    public void setOrderSendAreaId(int orderSendAreaId) {
        this.orderSendAreaId = orderSendAreaId;
    }

    public String getOrderAnalysisSendAddr() {
        return orderAnalysisSendAddr;
    }

    public void setOrderAnalysisSendAddr(String orderAnalysisSendAddr) {
        this.orderAnalysisSendAddr = orderAnalysisSendAddr;
    }

    public String getOrderSendAddr() {
        return orderSendAddr;
    }

    public void setOrderSendAddr(String orderSendAddr) {
        this.orderSendAddr = orderSendAddr;
    }

    public String getOrderSendDoor() {
        return orderSendDoor;
    }

    public void setOrderSendDoor(String orderSendDoor) {
        this.orderSendDoor = orderSendDoor;
    }

    public double getOrderSendLng() {
        return orderSendLng;
    }

    public void setOrderSendLng(double orderSendLng) {
        this.orderSendLng = orderSendLng;
    }

    public double getOrderSendLat() {
        return orderSendLat;
    }

    public void setOrderSendLat(double orderSendLat) {
        this.orderSendLat = orderSendLat;
    }

    public String getOrderReceiverName() {
        return orderReceiverName;
    }

    public void setOrderReceiverName(String orderReceiverName) {
        this.orderReceiverName = orderReceiverName;
    }

    public long getOrderReceiverTel() {
        return orderReceiverTel;
    }

    public void setOrderReceiverTel(long orderReceiverTel) {
        this.orderReceiverTel = orderReceiverTel;
    }

    public int getOrderReceiveAreaId() {
        return orderReceiveAreaId;
    }

    public void setOrderReceiveAreaId(int orderReceiveAreaId) {
        this.orderReceiveAreaId = orderReceiveAreaId;
    }

    public String getOrderAnalysisReceiveAddr() {
        return orderAnalysisReceiveAddr;
    }

    public void setOrderAnalysisReceiveAddr(String orderAnalysisReceiveAddr) {
        this.orderAnalysisReceiveAddr = orderAnalysisReceiveAddr;
    }

    public String getOrderReceiveAddr() {
        return orderReceiveAddr;
    }

    public void setOrderReceiveAddr(String orderReceiveAddr) {
        this.orderReceiveAddr = orderReceiveAddr;
    }

    public String getOrderReceiveDoor() {
        return orderReceiveDoor;
    }

    public void setOrderReceiveDoor(String orderReceiveDoor) {
        this.orderReceiveDoor = orderReceiveDoor;
    }

    public double getOrderReceiveLng() {
        return orderReceiveLng;
    }

    public void setOrderReceiveLng(double orderReceiveLng) {
        this.orderReceiveLng = orderReceiveLng;
    }

    public double getOrderReceiveLat() {
        return orderReceiveLat;
    }

    public void setOrderReceiveLat(double orderReceiveLat) {
        this.orderReceiveLat = orderReceiveLat;
    }

    public int getOrderGoodsWeight() {
        return orderGoodsWeight;
    }

    public void setOrderGoodsWeight(int orderGoodsWeight) {
        this.orderGoodsWeight = orderGoodsWeight;
    }

    public int getOrderGoodsType() {
        return orderGoodsType;
    }

    public void setOrderGoodsType(int orderGoodsType) {
        this.orderGoodsType = orderGoodsType;
    }

    public double getOrderGoodsDistance() {
        return orderGoodsDistance;
    }

    public void setOrderGoodsDistance(double orderGoodsDistance) {
        this.orderGoodsDistance = orderGoodsDistance;
    }

    public String getOrderSignCode() {
        return orderSignCode;
    }

    public void setOrderSignCode(String orderSignCode) {
        this.orderSignCode = orderSignCode;
    }

    public long getOrderRequiredTime() {
        return orderRequiredTime;
    }

    public void setOrderRequiredTime(long orderRequiredTime) {
        this.orderRequiredTime = orderRequiredTime;
    }

    public int getOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(int orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public int getOrderTransType() {
        return orderTransType;
    }

    public void setOrderTransType(int orderTransType) {
        this.orderTransType = orderTransType;
    }

    /**
     * Can return null when the value was never set or was parcelled as null. Callers that unbox it
     * straight into a boolean will throw a NullPointerException in that case.
     */
    public Boolean getOrderIsDeleted() {
        return orderIsDeleted;
    }

    public void setOrderIsDeleted(Boolean orderIsDeleted) {
        this.orderIsDeleted = orderIsDeleted;
    }

    public String getOrderCompanyid() {
        return orderCompanyid;
    }

    public void setOrderCompanyid(String orderCompanyid) {
        this.orderCompanyid = orderCompanyid;
    }

    public String getOrderTscsUrl() {
        return orderTscsUrl;
    }

    public void setOrderTscsUrl(String orderTscsUrl) {
        this.orderTscsUrl = orderTscsUrl;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public int getOrderUseGold() {
        return orderUseGold;
    }

    public void setOrderUseGold(int orderUseGold) {
        this.orderUseGold = orderUseGold;
    }

    public String getOrderUnifiedNo() {
        return orderUnifiedNo;
    }

    public void setOrderUnifiedNo(String orderUnifiedNo) {
        this.orderUnifiedNo = orderUnifiedNo;
    }

    public String getOrderCheckCode() {
        return orderCheckCode;
    }

    public void setOrderCheckCode(String orderCheckCode) {
        this.orderCheckCode = orderCheckCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public long getOrderCreatTime() {
        return orderCreatTime;
    }

    public void setOrderCreatTime(long orderCreatTime) {
        this.orderCreatTime = orderCreatTime;
    }

    public long getOrderUpdateTime() {
        return orderUpdateTime;
    }

    public void setOrderUpdateTime(long orderUpdateTime) {
        this.orderUpdateTime = orderUpdateTime;
    }

    public long getOrderIdentifyingPeople() {
        return orderIdentifyingPeople;
    }

    public void setOrderIdentifyingPeople(long orderIdentifyingPeople) {
        this.orderIdentifyingPeople = orderIdentifyingPeople;
    }

    public long getOrderCouponId() {
        return orderCouponId;
    }

    public void setOrderCouponId(long orderCouponId) {
        this.orderCouponId = orderCouponId;
    }

    public String getOrderDistanceTime() {
        return orderDistanceTime;
    }

    public void setOrderDistanceTime(String orderDistanceTime) {
        this.orderDistanceTime = orderDistanceTime;
    }

    public int getOrderOptimal() {
        return orderOptimal;
    }

    public void setOrderOptimal(int orderOptimal) {
        this.orderOptimal = orderOptimal;
    }

    public String getOrderEleId() {
        return orderEleId;
    }

    public void setOrderEleId(String orderEleId) {
        this.orderEleId = orderEleId;
    }

    public int getOrderDistanceType() {
        return orderDistanceType;
    }

    public void setOrderDistanceType(int orderDistanceType) {
        this.orderDistanceType = orderDistanceType;
    }

    public double getAddAccount() {
        return addAccount;
    }

    public void setAddAccount(double addAccount) {
        this.addAccount = addAccount;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors, which holds because every
     * field is a primitive, a String or a Boolean.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.orderId);
        dest.writeLong(this.orderUserId);
        // writeString also accepts null, and readString returns null for it, so unset string
        // fields round-trip as null and not as empty text.
        dest.writeString(this.orderNo);
        dest.writeLong(this.orderTime);
        dest.writeString(this.orderSenderName);
        dest.writeLong(this.orderSenderTel);
        dest.writeInt(this.orderSendAreaId);
        dest.writeString(this.orderAnalysisSendAddr);
        dest.writeString(this.orderSendAddr);
        dest.writeString(this.orderSendDoor);
        dest.writeDouble(this.orderSendLng);
        dest.writeDouble(this.orderSendLat);
        dest.writeString(this.orderReceiverName);
        dest.writeLong(this.orderReceiverTel);
        dest.writeInt(this.orderReceiveAreaId);
        dest.writeString(this.orderAnalysisReceiveAddr);
        dest.writeString(this.orderReceiveAddr);
        dest.writeString(this.orderReceiveDoor);
        dest.writeDouble(this.orderReceiveLng);
        dest.writeDouble(this.orderReceiveLat);
        dest.writeInt(this.orderGoodsWeight);
        dest.writeInt(this.orderGoodsType);
        dest.writeDouble(this.orderGoodsDistance);
        dest.writeString(this.orderSignCode);
        dest.writeLong(this.orderRequiredTime);
        dest.writeInt(this.orderPayStatus);
        dest.writeInt(this.orderStatus);
        dest.writeDouble(this.orderTotalPrice);
        dest.writeInt(this.orderTransType);
        // writeValue stores a type tag ahead of the value, so a null Boolean is written as a null
        // marker and comes back as null. A primitive write could not carry that null.
        dest.writeValue(this.orderIsDeleted);
        dest.writeString(this.orderCompanyid);
        dest.writeString(this.orderTscsUrl);
        dest.writeString(this.orderRemark);
        dest.writeInt(this.orderUseGold);
        dest.writeString(this.orderUnifiedNo);
        dest.writeString(this.orderCheckCode);
        dest.writeString(this.openId);
        dest.writeLong(this.orderCreatTime);
        dest.writeLong(this.orderUpdateTime);
        dest.writeLong(this.orderIdentifyingPeople);
        dest.writeLong(this.orderCouponId);
        dest.writeString(this.orderDistanceTime);
        dest.writeInt(this.orderOptimal);
        dest.writeString(this.orderEleId);
        dest.writeInt(this.orderDistanceType);
        dest.writeDouble(this.addAccount);
    }

    /**
     * Public no-argument constructor for building an instance and filling it through the setters.
     * Numeric fields start at zero, and the strings and orderIsDeleted start at null.
     */
    public OrderScan() {
    }

    /**
     * Protected so that outside code goes through CREATOR, while a subclass can still call it. It
     * must read with the same method types and in the same order as writeToParcel, one read per
     * write, or every following field is misaligned.
     */
    protected OrderScan(Parcel in) {
        this.orderId = in.readLong();
        this.orderUserId = in.readLong();
        this.orderNo = in.readString();
        this.orderTime = in.readLong();
        this.orderSenderName = in.readString();
        this.orderSenderTel = in.readLong();
        this.orderSendAreaId = in.readInt();
        this.orderAnalysisSendAddr = in.readString();
        this.orderSendAddr = in.readString();
        this.orderSendDoor = in.readString();
        this.orderSendLng = in.readDouble();
        this.orderSendLat = in.readDouble();
        this.orderReceiverName = in.readString();
        this.orderReceiverTel = in.readLong();
        this.orderReceiveAreaId = in.readInt();
        this.orderAnalysisReceiveAddr = in.readString();
        this.orderReceiveAddr = in.readString();
        this.orderReceiveDoor = in.readString();
        this.orderReceiveLng = in.readDouble();
        this.orderReceiveLat = in.readDouble();
        this.orderGoodsWeight = in.readInt();
        this.orderGoodsType = in.readInt();
        this.orderGoodsDistance = in.readDouble();
        this.orderSignCode = in.readString();
        this.orderRequiredTime = in.readLong();
        this.orderPayStatus = in.readInt();
        this.orderStatus = in.readInt();
        this.orderTotalPrice = in.readDouble();
        this.orderTransType = in.readInt();
        // readValue returns Object, so a cast is needed. The class loader passed in is the one
        // that owns Boolean, which is enough because the stored value is a core Java type.
        this.orderIsDeleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.orderCompanyid = in.readString();
        this.orderTscsUrl = in.readString();
        this.orderRemark = in.readString();
        this.orderUseGold = in.readInt();
        this.orderUnifiedNo = in.readString();
        this.orderCheckCode = in.readString();
        this.openId = in.readString();
        this.orderCreatTime = in.readLong();
        this.orderUpdateTime = in.readLong();
        this.orderIdentifyingPeople = in.readLong();
        this.orderCouponId = in.readLong();
        this.orderDistanceTime = in.readString();
        this.orderOptimal = in.readInt();
        this.orderEleId = in.readString();
        this.orderDistanceType = in.readInt();
        this.addAccount = in.readDouble();
    }

    /**
     * Android looks up this public static field by name when it unparcels an OrderScan, for
     * example from an Intent extra or a Bundle. Without it, reading the parcel fails.
     */
    public static final Parcelable.Creator<OrderScan> CREATOR = new Parcelable.Creator<OrderScan>() {
        @Override
        public OrderScan createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, whose read position must be at the
            // start of this object's data.
            return new OrderScan(source);
        }

        @Override
        public OrderScan[] newArray(int size) {
            return new OrderScan[size];
        }
    };
}
