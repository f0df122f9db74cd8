/*
 * Plain record of one base point, with location, contact, status and timestamps held in fields.
 * The getters and setters store values as given, with no range or null checks.
 */
package com.elvevio.net.entity.node;

public class Basic {
    private String basicAddress;//详细地址
    /**
     * Area code is held as an int, so a leading zero is dropped, just as for the phone number.
     */
    private int basicAreaCode;//区域ID(编码)
    private int basicContractorId;//承包商Id
    /**
     * Creation and update times are longs, and this class does not fix their unit.
     */
    private long basicCreatTime;//创建时间
    private int basicId;//基础点ID
    /**
     * Defaults to false until set, so an unset record reads as not deleted.
     */
    private boolean basicIsDeleted;//是否删除
    /**
     * Latitude and longitude are separate doubles that default to 0.0, so an unset point reads as
     * 0,0 rather than as missing.
     */
    private double basicLat;//纬度
    private double basicLng;//经度
    private String basicName;//基础点名称
    /**
     * The picture location is kept as a string, and nothing here checks its form.
     */
    private String basicPicUrl;//基础点预览图
    /**
     * An int whose values this class does not interpret.
     */
    private int basicStatus;//基础点状态
    /**
     * Stored as a long, so a phone number's leading zero or plus sign cannot be kept; for example,
     * 0123 is stored as 123.
     */
    private long basicTelphone;//基础电话
    private long basicUpdateTime;//修改时间


    public int getBasicId() {
        return basicId;
    }

    public void setBasicId(int basicId) {
        this.basicId = basicId;
    }

    public String getBasicName() {
        return basicName;
    }

    public void setBasicName(String basicName) {
        this.basicName = basicName;
    }

    public int getBasicStatus() {
        return basicStatus;
    }

    public void setBasicStatus(int basicStatus) {
        this.basicStatus = basicStatus;
    }

    public int getBasicContractorId() {
        return basicContractorId;
    }

    public void setBasicContractorId(int basicContractorId) {
        this.basicContractorId = basicContractorId;
    }

    public long getBasicTelphone() {
        return basicTelphone;
    }

    public void setBasicTelphone(long basicTelphone) {
        this.basicTelphone = basicTelphone;
    }

    public int getBasicAreaCode() {
        return basicAreaCode;
    }

    public void setBasicAreaCode(int basicAreaCode) {
        this.basicAreaCode = basicAreaCode;
    }

    public String getBasicAddress() {
        return basicAddress;
    }

    public void setBasicAddress(String basicAddress) {
        this.basicAddress = basicAddress;
    }

    public String getBasicPicUrl() {
        return basicPicUrl;
    }

    public void setBasicPicUrl(String basicPicUrl) {
        this.basicPicUrl = basicPicUrl;
    }

    public double getBasicLng() {
        return basicLng;
    }

    public void setBasicLng(double basicLng) {
        this.basicLng = basicLng;
    }

    public double getBasicLat() {
        return basicLat;
    }

    public void setBasicLat(double basicLat) {
        this.basicLat = basicLat;
    }

    public boolean isBasicIsDeleted() {
        return basicIsDeleted;
    }

    public void setBasicIsDeleted(boolean basicIsDeleted) {
        this.basicIsDeleted = basicIsDeleted;
    }

    public long getBasicCreatTime() {
        return basicCreatTime;
    }

    public void setBasicCreatTime(long basicCreatTime) {
        this.basicCreatTime = basicCreatTime;
    }

    public long getBasicUpdateTime() {
        return basicUpdateTime;
    }

    public void setBasicUpdateTime(long basicUpdateTime) {
        this.basicUpdateTime = basicUpdateTime;
    }
}
