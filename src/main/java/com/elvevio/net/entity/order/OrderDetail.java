/*
 * Holds one order's sender, receiver, goods, price, timing and status data, and passes it between
 * Android components as a Parcelable. Two helpers join each base address with its door number,
 * getDistributionRemark turns a null remark into an empty one, and the affiliate setters parse
 * text into ints. equals treats any object with the same orderId as the same order. writeToParcel
 * and the Parcel constructor each handle 31 values, which must stay in the same order and be of
 * the same types.
 */
package com.elvevio.net.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import market.lib.ui.utils.TextUtils;

public class OrderDetail implements Parcelable {

    private String orderAnalysisSendAddr;
    private double orderSendLng;
    private String orderNo;// 订单号
    private String orderReceiveAddr;//收货地址
    private int orderId;// 订单id
    /**
     * Phone numbers are longs, so a leading zero or plus sign is lost; for example, 0123 becomes
     * 123.
     */
    private long orderReceiverTel;// 收件人电话
    /**
     * The price is a double, so decimal amounts such as 0.1 are held only approximately.
     */
    private double orderTotalPrice;// 快递费
    private String orderSenderName;// 寄件人姓名
    private double orderSendLat;
    private String orderSendAddr;// 寄件地址
    private double orderReceiveLat;
    private int orderGoodsType;//物品标签
    private long orderSenderTel;//寄件人电话
    private double orderGoodsWeight;//重量
    private String orderAnalysisReceiveAddr;
    /**
     * Order time and required time are longs, and their unit is set by whatever supplies them.
     */
    private long orderTime; //下单时间
    private String orderTrackingCode; // 追踪码
    private long orderRequiredTime; // 要求送达时间
    private String orderReceiverName; //收件人姓名
    private double orderReceiveLng;

    /**
     * sendDetailedAddress appends this straight onto orderSendAddr, with no separator added.
     */
    private String orderSendDoor; //门牌号
    /**
     * The receiving side's door number, which receivingDetailedAddress appends to
     * orderReceiveAddr.
     */
    private String orderReceiveDoor;

    private String distributionRemark;//配送备注
    private int orderStatus; // 状态码

    private int userIsheckcode; //用户是否校验提取码 1校验

    /**
     * Both affiliate fields are ints, but their setters take strings; see setOrderAffiliateSend.
     */
    private int orderAffiliateSend; // 是否为附属订单寄件
    private int orderAffiliateReceive;// 是否为附属订单收件
    private String orderThirdExpressId; // 第三方快递公司id
    private String orderRemark;// 备注

    public String sendDetailedAddress() {
        // Joins without a separator, so address "12 Main St" and door "Room 3" give "12 Main
        // StRoom 3". A null door adds nothing, but a null address becomes the text "null", so an
        // empty order returns "null".
        return orderSendAddr + (orderSendDoor != null ? orderSendDoor : "");
    }


    public String receivingDetailedAddress() {
        // Same join for the receiving side; a null orderReceiveAddr also puts the text "null" in
        // front of the door.
        return orderReceiveAddr + (orderReceiveDoor != null ? orderReceiveDoor : "");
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public long getOrderReceiverTel() {
        return orderReceiverTel;
    }

    public void setOrderReceiverTel(long orderReceiverTel) {
        this.orderReceiverTel = orderReceiverTel;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public String getOrderSenderName() {
        return orderSenderName;
    }

    public void setOrderSenderName(String orderSenderName) {
        this.orderSenderName = orderSenderName;
    }

    public double getOrderSendLat() {
        return orderSendLat;
    }

    public void setOrderSendLat(double orderSendLat) {
        this.orderSendLat = orderSendLat;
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

    public int getOrderGoodsType() {
        return orderGoodsType;
    }

    public void setOrderGoodsType(int orderGoodsType) {
        this.orderGoodsType = orderGoodsType;
    }

    public long getOrderSenderTel() {
        return orderSenderTel;
    }

    public void setOrderSenderTel(long orderSenderTel) {
        this.orderSenderTel = orderSenderTel;
    }

    public double getOrderGoodsWeight() {
        return orderGoodsWeight;
    }

    public void setOrderGoodsWeight(double orderGoodsWeight) {
        this.orderGoodsWeight = orderGoodsWeight;
    }

    public String getOrderAnalysisReceiveAddr() {
        return orderAnalysisReceiveAddr;
    }

    public void setOrderAnalysisReceiveAddr(String orderAnalysisReceiveAddr) {
        this.orderAnalysisReceiveAddr = orderAnalysisReceiveAddr;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderTrackingCode() {
        return orderTrackingCode;
    }

    public void setOrderTrackingCode(String orderTrackingCode) {
        this.orderTrackingCode = orderTrackingCode;
    }

    public long getOrderRequiredTime() {
        return orderRequiredTime;
    }

    public void setOrderRequiredTime(long orderRequiredTime) {
        this.orderRequiredTime = orderRequiredTime;
    }

    public String getOrderReceiverName() {
        return orderReceiverName;
    }

    public void setOrderReceiverName(String orderReceiverName) {
        this.orderReceiverName = orderReceiverName;
    }

    public double getOrderReceiveLng() {
        return orderReceiveLng;
    }

    public void setOrderReceiveLng(double orderReceiveLng) {
        this.orderReceiveLng = orderReceiveLng;
    }

    public String getDistributionRemark() {
        // Replaces null with "" and stores it, so later calls, and any writeToParcel after this
        // one, see "" instead of null.
        if (distributionRemark == null) {
            distributionRemark = "";
        }
        return distributionRemark;
    }

    public void setDistributionRemark(String distributionRemark) {
        this.distributionRemark = distributionRemark;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isUserIsheckcode() {
        // Only exactly 1 gives true; 0, 2 or -1 all give false. There is no int getter, so other
        // values are visible only through the Parcel.
        return userIsheckcode == 1 ? true : false;
    }

    /**
     * Takes the raw int, which isUserIsheckcode turns into a boolean.
     */
    public void setUserIsheckcode(int userIsheckcode) {
        this.userIsheckcode = userIsheckcode;
    }

    public int getOrderAffiliateSend() {
        return orderAffiliateSend;
    }

    public void setOrderAffiliateSend(String af) {
        // Text that TextUtils.isEmpty accepts becomes 0. Anything else goes to Integer.parseInt,
        // so "1" gives 1, while "yes" or " 1" with a space throws NumberFormatException and leaves
        // the field unchanged.
        if (TextUtils.isEmpty(af)) {
            orderAffiliateSend = 0;
        } else {
            orderAffiliateSend = Integer.parseInt(af);
        }
    }

    public int getOrderAffiliateReceive() {
        return orderAffiliateReceive;
    }

    public void setOrderAffiliateReceive(String ar) {
        // Same rule as setOrderAffiliateSend: empty text gives 0, numeric text is parsed, and any
        // other text throws.
        if (TextUtils.isEmpty(ar)) {
            orderAffiliateReceive = 0;
        } else {
            orderAffiliateReceive = Integer.parseInt(ar);
        }
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    /**
     * Leaves strings null and numbers zero, so the address helpers and the affiliate getters work
     * on these defaults until setters run.
     */
    public OrderDetail() {

    }

    /**
     * Two details are equal whenever orderId matches, even if every other field differs. An
     * OrderForm with the same orderId is equal too, so a list of forms finds the row of a detail.
     * Any other object, including null, is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OrderForm) return ((OrderForm) obj).getOrderId() == orderId;
        if (obj instanceof OrderDetail) {
            OrderDetail other = (OrderDetail) obj;
            if (other.orderId == orderId) {
                return true;
            }
        }

        return false;
    }

    public String getOrderThirdExpressId() {
        return orderThirdExpressId;
    }

    public void setOrderThirdExpressId(String orderThirdExpressId) {
        this.orderThirdExpressId = orderThirdExpressId;
    }

    public String getOrderSendDoor() {
        return orderSendDoor;
    }

    public void setOrderSendDoor(String orderSendDoor) {
        this.orderSendDoor = orderSendDoor;
    }

    public String getOrderReceiveDoor() {
        return orderReceiveDoor;
    }

    public void setOrderReceiveDoor(String orderReceiveDoor) {
        this.orderReceiveDoor = orderReceiveDoor;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and numbers are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is written at a fixed position that the Parcel constructor reads back. Types
        // matter too: reading a double with readInt would misread that value and every one after
        // it.
        dest.writeString(this.orderAnalysisSendAddr);
        dest.writeDouble(this.orderSendLng);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderReceiveAddr);
        dest.writeInt(this.orderId);
        dest.writeLong(this.orderReceiverTel);
        dest.writeDouble(this.orderTotalPrice);
        dest.writeString(this.orderSenderName);
        dest.writeDouble(this.orderSendLat);
        dest.writeString(this.orderSendAddr);
        dest.writeDouble(this.orderReceiveLat);
        dest.writeInt(this.orderGoodsType);
        dest.writeLong(this.orderSenderTel);
        dest.writeDouble(this.orderGoodsWeight);
        dest.writeString(this.orderAnalysisReceiveAddr);
        dest.writeLong(this.orderTime);
        dest.writeString(this.orderTrackingCode);
        dest.writeLong(this.orderRequiredTime);
        dest.writeString(this.orderReceiverName);
        // Both door fields are written here and again near the end. The constructor reads both
        // pairs at the same positions, so each door field is set twice to the same value.
        dest.writeString(this.orderReceiveDoor);
        dest.writeString(this.orderSendDoor);
        dest.writeDouble(this.orderReceiveLng);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.userIsheckcode);
        dest.writeInt(this.orderAffiliateSend);
        dest.writeInt(this.orderAffiliateReceive);
        dest.writeString(this.orderThirdExpressId);
        dest.writeString(this.orderSendDoor);
        dest.writeString(this.orderReceiveDoor);
        // Written straight from the field, so a remark that is null here stays null after reading,
        // unless getDistributionRemark ran first.
        dest.writeString(this.distributionRemark);
        dest.writeString(this.orderRemark);
    }

    protected OrderDetail(Parcel in) {
        // Reads mirror writeToParcel value for value and type for type; inserting, removing or
        // reordering a line on one side without the other shifts every later field.
        this.orderAnalysisSendAddr = in.readString();
        this.orderSendLng = in.readDouble();
        this.orderNo = in.readString();
        this.orderReceiveAddr = in.readString();
        this.orderId = in.readInt();
        this.orderReceiverTel = in.readLong();
        this.orderTotalPrice = in.readDouble();
        this.orderSenderName = in.readString();
        this.orderSendLat = in.readDouble();
        this.orderSendAddr = in.readString();
        this.orderReceiveLat = in.readDouble();
        this.orderGoodsType = in.readInt();
        this.orderSenderTel = in.readLong();
        this.orderGoodsWeight = in.readDouble();
        this.orderAnalysisReceiveAddr = in.readString();
        this.orderTime = in.readLong();
        this.orderTrackingCode = in.readString();
        this.orderRequiredTime = in.readLong();
        this.orderReceiverName = in.readString();
        this.orderReceiveDoor = in.readString();
        this.orderSendDoor = in.readString();
        this.orderReceiveLng = in.readDouble();
        this.orderStatus = in.readInt();
        this.userIsheckcode = in.readInt();
        this.orderAffiliateSend = in.readInt();
        this.orderAffiliateReceive = in.readInt();
        this.orderThirdExpressId = in.readString();
        // Second read of the door pair, matching the second write; it overwrites the values read
        // earlier in this constructor.
        this.orderSendDoor = in.readString();
        this.orderReceiveDoor = in.readString();
        this.distributionRemark = in.readString();
        this.orderRemark = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild an OrderDetail, or an array of
     * them, from a Parcel.
     */
    public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };
}
