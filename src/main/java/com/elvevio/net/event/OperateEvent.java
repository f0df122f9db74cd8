package com.elvevio.net.event;

/**
 * Posted after an order or packet operation so the lists reload. type 1 = order, 2 = packet;
 * statue is the status reached (-1 = reload all), id the order or packet id (-1 = none).
 */
public class OperateEvent {

    public static final int TYPE_ORDER = 1;
    public static final int TYPE_PACKET = 2;

    private int type;
    private int statue;
    private int id;

    private OperateEvent(int type, int statue, int id) {
        this.type = type;
        this.statue = statue;
        this.id = id;
    }

    public static OperateEvent buildOrderEvent(int statue, int id) {
        return new OperateEvent(TYPE_ORDER, statue, id);
    }

    public static OperateEvent buildPacketEvent(int statue, int id) {
        return new OperateEvent(TYPE_PACKET, statue, id);
    }

    public int getType() {
        return type;
    }

    public int getStatue() {
        return statue;
    }

    public int getId() {
        return id;
    }
}
