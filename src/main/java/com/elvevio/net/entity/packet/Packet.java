/*
 * Holds one packet record as plain mutable fields, each with its own getter and setter. There is
 * no constructor beyond the default and no checking, so every String reads null and packageId
 * reads 0 until its setter runs. Several values appear twice, once in camelCase and once in
 * snake_case, and each spelling has its own storage. Setting one leaves the other unchanged, so
 * callers must read back the same spelling they filled in.
 */
package com.elvevio.net.entity.packet;

public class Packet {
    /**
     * Kept as an int, while package_id below is a separate String; nothing here converts one into
     * the other.
     */
    private int packageId;
    private String basicTelphone;
    private String packageCode;
    private String publishConfirmStaff;
    /**
     * Separate from publishConfirmStaff; each snake_case field from here down to package_id is
     * reached only through its own underscore-named accessors.
     */
    private String publish_confirm_staff;
    private String package_code;
    private String basic_name;
    private String basic_telphone;
    private String packName;
    private String staffNickname;
    private String confirmName;
    private String senfName;
    private String basicName;
    private String basicAddress;
    private String package_id;

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    /**
     * senfName is a field of its own and shares no storage with basicName or the other name
     * fields.
     */
    public String getSenfName() {
        return senfName;
    }

    public void setSenfName(String senfName) {
        this.senfName = senfName;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getBasicTelphone() {
        return basicTelphone;
    }

    public void setBasicTelphone(String basicTelphone) {
        this.basicTelphone = basicTelphone;
    }

    public String getPublishConfirmStaff() {
        return publishConfirmStaff;
    }

    public void setPublishConfirmStaff(String publishConfirmStaff) {
        this.publishConfirmStaff = publishConfirmStaff;
    }

    public String getPackName() {
        return packName;
    }

    public String getBasicAddress() {
        return basicAddress;
    }

    public void setBasicAddress(String basicAddress) {
        this.basicAddress = basicAddress;
    }

    public String getPublish_confirm_staff() {
        return publish_confirm_staff;
    }

    public void setPublish_confirm_staff(String publish_confirm_staff) {
        this.publish_confirm_staff = publish_confirm_staff;
    }

    public String getPackage_code() {
        return package_code;
    }

    public void setPackage_code(String package_code) {
        this.package_code = package_code;
    }

    public String getBasic_name() {
        return basic_name;
    }

    public void setBasic_name(String basic_name) {
        this.basic_name = basic_name;
    }

    public String getBasic_telphone() {
        return basic_telphone;
    }

    public void setBasic_telphone(String basic_telphone) {
        this.basic_telphone = basic_telphone;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    /**
     * Sets packName, whose getter appears earlier; it stores the reference as given, like every
     * other setter here.
     */
    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getBasicName() {
        return basicName;
    }

    public void setBasicName(String basicName) {
        this.basicName = basicName;
    }

    public String getConfirmName() {
        return confirmName;
    }

    public void setConfirmName(String confirmName) {
        this.confirmName = confirmName;
    }

    public String getStaffNickname() {
        return staffNickname;
    }

    public void setStaffNickname(String staffNickname) {
        this.staffNickname = staffNickname;
    }
}
