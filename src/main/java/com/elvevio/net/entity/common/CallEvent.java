package com.elvevio.net.entity.common;

/**
 * EventBus event asking for the call dialog for one phone number.
 */
public class CallEvent {

    private String phone;

    public CallEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
