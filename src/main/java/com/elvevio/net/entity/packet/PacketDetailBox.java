/*
 * Wraps one PacketDetail together with a changeMethod flag; the detail starts null and the flag
 * false until their setters run.
 */
package com.elvevio.net.entity.packet;

public class PacketDetailBox {

    private PacketDetail detail;
    private boolean changeMethod;

    public PacketDetail getDetail() {
        return detail;
    }

    public void setDetail(PacketDetail detail) {
        this.detail = detail;
    }

    public boolean isChangeMethod() {
        return changeMethod;
    }

    public void setChangeMethod(boolean changeMethod) {
        this.changeMethod = changeMethod;
    }

}
