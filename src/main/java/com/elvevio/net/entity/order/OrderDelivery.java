/*
 * Groups an order's id and tracking code with its list of OrderDeliveryItem entries. The list is
 * kept by reference as given and is null until set.
 */
package com.elvevio.net.entity.order;

import java.util.List;

public class OrderDelivery {

    private List<OrderDeliveryItem> orderDelivery;

    private String orderTrackingCode; // 追踪码

    /**
     * Plain int id; this class does not tie it to the items in the list.
     */
    private int orderId;

    public List<OrderDeliveryItem> getOrderDelivery() {
        return orderDelivery;
    }

    public void setOrderDelivery(List<OrderDeliveryItem> orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    public String getOrderTrackingCode() {
        return orderTrackingCode;
    }

    public void setOrderTrackingCode(String orderTrackingCode) {
        this.orderTrackingCode = orderTrackingCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
