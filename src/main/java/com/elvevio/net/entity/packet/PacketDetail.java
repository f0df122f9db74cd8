/*
 * Holds the full details of one package as plain mutable fields with getters and setters. These
 * cover names, Tel Strings and addresses for both sides, weight, size, money amounts, a coordinate
 * pair, status and type codes, a creation time and a url. The class has no Parcelable support, so
 * it cannot go through a Parcel the way PacketScanDetail does. There is no validation, so every
 * field keeps whatever value its setter receives.
 */
package com.elvevio.net.entity.packet;

public class PacketDetail {

    private String sendName;
    private int packageId;
    /**
     * weight and psize are doubles here, while PacketScanDetail stores them as int; copying
     * between the two classes needs an explicit cast, which drops any fraction when going to int.
     */
    private double weight;
    /**
     * The Tel fields are Strings here but longs in PacketScanDetail.
     */
    private String recriveTel;
    /**
     * packageStatus and transType are raw ints, and no check limits them to particular codes.
     */
    private int packageStatus;
    private int transType;
    private String url;
    private double psize;
    private String sendTel;
    private int total;
    private String receiveName;
    /**
     * creatTime defaults to 0 like the other numeric fields, so a 0 cannot be told apart from a
     * value that was never set.
     */
    private long creatTime;
    private double sendMoney;
    /**
     * sendLat and senfLng are separate doubles with no range check, read and written
     * independently.
     */
    private double sendLat;
    private String packageCode;
    private double senfLng;
    private double reMoney;
    private String sendAddress;
    private String receiveAddress;

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getRecriveTel() {
        return recriveTel;
    }

    public void setRecriveTel(String recriveTel) {
        this.recriveTel = recriveTel;
    }

    public int getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(int packageStatus) {
        this.packageStatus = packageStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getPsize() {
        return psize;
    }

    public void setPsize(double psize) {
        this.psize = psize;
    }

    public String getSendTel() {
        return sendTel;
    }

    public void setSendTel(String sendTel) {
        this.sendTel = sendTel;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public double getSendLat() {
        return sendLat;
    }

    public void setSendLat(double sendLat) {
        this.sendLat = sendLat;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public double getSenfLng() {
        return senfLng;
    }

    public void setSenfLng(double senfLng) {
        this.senfLng = senfLng;
    }

    public double getReMoney() {
        return reMoney;
    }

    public void setReMoney(double reMoney) {
        this.reMoney = reMoney;
    }

    public double getSendMoney() {
        return sendMoney;
    }

    public void setSendMoney(double sendMoney) {
        this.sendMoney = sendMoney;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

}
