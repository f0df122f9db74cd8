/*
 * Extends PacketDeliveryItem with delivery coordinates, an id, and a node id and type, and carries
 * the whole object across a Parcel. writeToParcel writes the parent's fields first and then these
 * five, and the Parcel constructor reads them back in the same order through super(in).
 */
package com.elvevio.net.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvevio.net.entity.packet.PacketDeliveryItem;

public class OrderDeliveryItem extends PacketDeliveryItem {

    private double deliveryLng;

    private int deliveryId;

    private double deliveryLat;

    private int deliveryNodeId;

    private int deliveryNodeType;

    public double getDeliveryLng() {
        return deliveryLng;
    }

    public void setDeliveryLng(double deliveryLng) {
        this.deliveryLng = deliveryLng;
    }

    public int getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(int deliveryId) {
        this.deliveryId = deliveryId;
    }

    public double getDeliveryLat() {
        return deliveryLat;
    }

    public void setDeliveryLat(double deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public int getDeliveryNodeId() {
        return deliveryNodeId;
    }

    public void setDeliveryNodeId(int deliveryNodeId) {
        this.deliveryNodeId = deliveryNodeId;
    }

    public int getDeliveryNodeType() {
        return deliveryNodeType;
    }

    public void setDeliveryNodeType(int deliveryNodeType) {
        this.deliveryNodeType = deliveryNodeType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the Parcel constructor calls super(in) before reading its
        // own fields; swapping the order would shift every value.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.deliveryLng);
        dest.writeInt(this.deliveryId);
        dest.writeDouble(this.deliveryLat);
        dest.writeInt(this.deliveryNodeId);
        dest.writeInt(this.deliveryNodeType);
    }

    public OrderDeliveryItem() {
    }

    /**
     * Reads must match the writes exactly as double, int, double, int, int, so a new field has to
     * be added at the same position in both methods.
     */
    protected OrderDeliveryItem(Parcel in) {
        super(in);
        this.deliveryLng = in.readDouble();
        this.deliveryId = in.readInt();
        this.deliveryLat = in.readDouble();
        this.deliveryNodeId = in.readInt();
        this.deliveryNodeType = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<OrderDeliveryItem> CREATOR = new Parcelable.Creator<OrderDeliveryItem>() {
        @Override
        public OrderDeliveryItem createFromParcel(Parcel source) {
            return new OrderDeliveryItem(source);
        }

        @Override
        public OrderDeliveryItem[] newArray(int size) {
            return new OrderDeliveryItem[size];
        }
    };
}
