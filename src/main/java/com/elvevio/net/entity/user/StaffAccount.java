/*
 * Mutable data holder for a staff account, read and written through plain getters and setters with
 * no checks.
 */
package com.elvevio.net.entity.user;

public class StaffAccount {
    /*
     *  驻点账号
     *  staff_id
     *  identity_real_name 姓名
     *  staff_status 账号是否开启
     *  staff_change_method 是否更改登录方式
     *  staff_tephone 联系方式
     * */
    private int staff_id;
    private String identity_real_name;
    private boolean staff_status;

    public int getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(int staff_id) {
        this.staff_id = staff_id;
    }

    public String getIdentity_real_name() {
        return identity_real_name;
    }

    public void setIdentity_real_name(String identity_real_name) {
        this.identity_real_name = identity_real_name;
    }

    public boolean isStaff_status() {
        return staff_status;
    }

    public void setStaff_status(boolean staff_status) {
        this.staff_status = staff_status;
    }

    public boolean isStaff_change_method() {
        return staff_change_method;
    }

    public void setStaff_change_method(boolean staff_change_method) {
        this.staff_change_method = staff_change_method;
    }

    public long getStaff_tephone() {
        return staff_tephone;
    }

    public void setStaff_tephone(long staff_tephone) {
        this.staff_tephone = staff_tephone;
    }

    /**
     * These two fields are declared after the accessors that use them. Java allows this because
     * field order in a class body does not limit access from methods.
     */
    private boolean staff_change_method;
    /**
     * The number is held as a long, so any leading zero in it cannot be kept.
     */
    private long staff_tephone;

}
