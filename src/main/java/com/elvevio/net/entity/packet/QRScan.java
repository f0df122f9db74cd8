/*
 * Holds a PacketScan and an OrderScan side by side; either stays null until set.
 */
package com.elvevio.net.entity.packet;

import com.google.gson.annotations.SerializedName;
import com.elvevio.net.entity.order.OrderScan;

public class QRScan {
    /**
     * package is a Java keyword, so Gson maps the JSON key "package" onto packet.
     */
    @SerializedName("package")
    private PacketScan packet;
    private OrderScan order;

    public PacketScan getPacket() {
        return packet;
    }

    public void setPacket(PacketScan packet) {
        this.packet = packet;
    }

    public OrderScan getOrder() {
        return order;
    }

    public void setOrder(OrderScan order) {
        this.order = order;
    }
}
