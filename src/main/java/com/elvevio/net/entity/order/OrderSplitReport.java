package com.elvevio.net.entity.order;

/**
 * One order's result when a packet is taken apart, sent as an element of a Gson JSON array, so
 * the field names are the wire names. Status 7 = normal, 13 = dismissed, 14 = broken, with the
 * photos and description of the report.
 */
public class OrderSplitReport {

    private int orderId;
    private int orderStauts;
    private String fileUrl;
    private String orderText;

    public OrderSplitReport() {
    }

    public OrderSplitReport(int orderId, int orderStauts) {
        this.orderId = orderId;
        this.orderStauts = orderStauts;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderStauts(int orderStauts) {
        this.orderStauts = orderStauts;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setOrderText(String orderText) {
        this.orderText = orderText;
    }
}
