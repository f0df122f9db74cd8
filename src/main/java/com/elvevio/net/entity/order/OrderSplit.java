/*
 * Describes one package split out of an order: its code, tracking code, status, receiver details,
 * price, and whether it was dismissed or damaged. It travels between Android components as a
 * Parcel. writeToParcel writes the eleven fields in a fixed order and the protected constructor
 * reads them back in that same order, so both must be kept in step. Booleans are flattened to
 * single bytes because this class writes them with writeByte.
 */
package com.elvevio.net.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description:订单拆分
 */

public class OrderSplit implements Parcelable {
    /**
     * 拆分编号
     */
    private String package_code;
    /**
     * -1.拆分中同步 0.未接单1.已接单等待取货 2.已取件转运中 3.派件中 4.完成
     */
    private int package_status;

    private String order_receive_addr;
    private long order_receiver_tel;
    /**
     * Declared as int here, while OrderScan holds its order id as a long, so an id beyond the int
     * range cannot be stored in this class.
     */
    private int orderId;
    private String order_receiver_name;
    /**
     * 包裹id
     */
    private int package_id;
    private double order_total_price;
    /**
     * 包裹编号 对接第三方的包裹编号
     */
    private String order_tracking_code;
    /**
     * 是否解散
     */
    private boolean dismiss;
    /**
     * 包裹是否破损
     */
    private boolean broken;

    public String getPackage_code() {
        return package_code;
    }

    public void setPackage_code(String package_code) {
        this.package_code = package_code;
    }

    public int getPackage_status() {
        return package_status;
    }

    public void setPackage_status(int package_status) {
        this.package_status = package_status;
    }

    public String getOrder_receive_addr() {
        return order_receive_addr;
    }

    public void setOrder_receive_addr(String order_receive_addr) {
        this.order_receive_addr = order_receive_addr;
    }

    public long getOrder_receiver_tel() {
        return order_receiver_tel;
    }

    public void setOrder_receiver_tel(long order_receiver_tel) {
        this.order_receiver_tel = order_receiver_tel;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrder_receiver_name() {
        return order_receiver_name;
    }

    public void setOrder_receiver_name(String order_receiver_name) {
        this.order_receiver_name = order_receiver_name;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public double getOrder_total_price() {
        return order_total_price;
    }

    public void setOrder_total_price(double order_total_price) {
        this.order_total_price = order_total_price;
    }

    public String getOrder_tracking_code() {
        return order_tracking_code;
    }

    public void setOrder_tracking_code(String order_tracking_code) {
        this.order_tracking_code = order_tracking_code;
    }

    public boolean isDismiss() {
        return dismiss;
    }

    public void setDismiss(boolean dismiss) {
        this.dismiss = dismiss;
    }

    public boolean isBroken() {
        return broken;
    }

    public void setBroken(boolean broken) {
        this.broken = broken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.package_code);
        dest.writeInt(this.package_status);
        dest.writeString(this.order_receive_addr);
        dest.writeLong(this.order_receiver_tel);
        dest.writeInt(this.orderId);
        dest.writeString(this.order_receiver_name);
        dest.writeInt(this.package_id);
        dest.writeDouble(this.order_total_price);
        dest.writeString(this.order_tracking_code);
        dest.writeByte(this.dismiss ? (byte) 1 : (byte) 0);
        dest.writeByte(this.broken ? (byte) 1 : (byte) 0);
    }

    public OrderSplit() {
    }

    /**
     * Mirrors writeToParcel read for read. The byte fields come last, so moving a string or an int
     * ahead of them without changing the writer shifts both flags.
     */
    protected OrderSplit(Parcel in) {
        this.package_code = in.readString();
        this.package_status = in.readInt();
        this.order_receive_addr = in.readString();
        this.order_receiver_tel = in.readLong();
        this.orderId = in.readInt();
        this.order_receiver_name = in.readString();
        this.package_id = in.readInt();
        this.order_total_price = in.readDouble();
        this.order_tracking_code = in.readString();
        this.dismiss = in.readByte() != 0;
        this.broken = in.readByte() != 0;
    }

    /**
     * Required by Android under this exact name to rebuild OrderSplit objects and arrays from a
     * Parcel. newArray returns a typed array of nulls for the platform to fill.
     */
    public static final Parcelable.Creator<OrderSplit> CREATOR = new Parcelable.Creator<OrderSplit>() {
        @Override
        public OrderSplit createFromParcel(Parcel source) {
            return new OrderSplit(source);
        }

        @Override
        public OrderSplit[] newArray(int size) {
            return new OrderSplit[size];
        }
    };
}
