/*
 * Plain data holder for one package of an order: receiver name, address and phone, total price,
 * package id, code and status, and the order's tracking code. It has no behaviour beyond getters
 * and setters, and every field stays null or zero until its setter is called.
 */
package com.elvevio.net.entity.order;

public class OrderPacket {

    private int orderId;
    private String order_receiver_name;
    private String order_receive_addr;
    /**
     * Phone is held as a long, so it is a plain number with no leading zeros or separators.
     */
    private long order_receiver_tel;
    private double order_total_price;
    private int package_status;

    /**
     * Returns package_code, a field declared further down among the accessors; null until set.
     */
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

    private String package_code;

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

    /**
     * Returns package_id, declared just below; it is zero until set.
     */
    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    private int package_id;

    public double getOrder_total_price() {
        return order_total_price;
    }

    public void setOrder_total_price(double order_total_price) {
        this.order_total_price = order_total_price;
    }

    /**
     * The field behind this getter is declared after it, at the end of the class.
     */
    public String getOrder_tracking_code() {
        return order_tracking_code;
    }

    public void setOrder_tracking_code(String order_tracking_code) {
        this.order_tracking_code = order_tracking_code;
    }

    private String order_tracking_code;
}
