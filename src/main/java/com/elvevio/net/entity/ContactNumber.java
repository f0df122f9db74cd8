/*
 * Holds one phone contact entry as a name, a numeric phone value and an id, exposed through plain
 * getters and setters.
 */
package com.elvevio.net.entity;

public class ContactNumber {
    /**
     * 电话联系人
     */
    private String basic_name;
    /**
     * 联系人电话
     */
    private long basic_telphone;
    /**
     * 电话ID
     */
    private int basic_id;

    public String getBasic_name() {
        return basic_name;
    }

    public void setBasic_name(String basic_name) {
        this.basic_name = basic_name;
    }

    /**
     * Because the number is a long, leading zeros and characters such as "+" or "-" cannot be
     * stored in it.
     */
    public long getBasic_telphone() {
        return basic_telphone;
    }

    public void setBasic_telphone(long basic_telphone) {
        this.basic_telphone = basic_telphone;
    }

    public int getBasic_id() {
        return basic_id;
    }

    public void setBasic_id(int basic_id) {
        this.basic_id = basic_id;
    }
}
