/*
 * Holds one package's details as mutable fields and carries them through an Android Parcel.
 * writeToParcel writes every field in one fixed sequence of String, int, long and double writes,
 * and the Parcel constructor reads the same sequence back. CREATOR calls that constructor, and
 * PacketScan relies on it when reading its nested detail.
 */
package com.elvevio.net.entity.packet;

import android.os.Parcel;
import android.os.Parcelable;

public class PacketScanDetail implements Parcelable {

    private String sendName;
    private int packageId;
    /**
     * weight and psize are ints here, though PacketDetail keeps them as doubles, so a fractional
     * value cannot be stored.
     */
    private int weight;
    /**
     * recriveTel and sendTel are longs, where PacketDetail uses Strings; they go through the
     * Parcel with writeLong.
     */
    private long recriveTel;
    private int packageStatus;
    /**
     * url and packageUrl are two separate Strings, each written and read on its own.
     */
    private String url;
    private double sendMoney;
    private int psize;
    private long sendTel;
    private int total;
    private String receiveName;
    /**
     * creatTime, like every numeric field, is 0 until set, and 0 is then what gets written for it.
     */
    private long creatTime;
    private int transType;
    private double sendLat;
    private String packageCode;
    private String packageUrl;
    private double senfLng;
    private double reMoney;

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

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public long getRecriveTel() {
        return recriveTel;
    }

    public void setRecriveTel(long recriveTel) {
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

    public double getSendMoney() {
        return sendMoney;
    }

    public void setSendMoney(double sendMoney) {
        this.sendMoney = sendMoney;
    }

    public int getPsize() {
        return psize;
    }

    public void setPsize(int psize) {
        this.psize = psize;
    }

    public long getSendTel() {
        return sendTel;
    }

    public void setSendTel(long sendTel) {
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

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so sendName, url, receiveName, packageCode and packageUrl may
        // be null when written.
        dest.writeString(this.sendName);
        dest.writeInt(this.packageId);
        dest.writeInt(this.weight);
        dest.writeLong(this.recriveTel);
        dest.writeInt(this.packageStatus);
        dest.writeString(this.url);
        dest.writeDouble(this.sendMoney);
        dest.writeInt(this.psize);
        dest.writeLong(this.sendTel);
        dest.writeInt(this.total);
        dest.writeString(this.receiveName);
        dest.writeLong(this.creatTime);
        dest.writeInt(this.transType);
        dest.writeDouble(this.sendLat);
        dest.writeString(this.packageCode);
        dest.writeString(this.packageUrl);
        dest.writeDouble(this.senfLng);
        dest.writeDouble(this.reMoney);
    }

    public PacketScanDetail() {
    }

    /**
     * Reads must follow writeToParcel exactly: String, int, int, long, int, String, double, int,
     * long, int, String, long, int, double, String, String, double, double.
     */
    protected PacketScanDetail(Parcel in) {
        this.sendName = in.readString();
        this.packageId = in.readInt();
        this.weight = in.readInt();
        this.recriveTel = in.readLong();
        this.packageStatus = in.readInt();
        this.url = in.readString();
        this.sendMoney = in.readDouble();
        this.psize = in.readInt();
        this.sendTel = in.readLong();
        this.total = in.readInt();
        this.receiveName = in.readString();
        this.creatTime = in.readLong();
        this.transType = in.readInt();
        this.sendLat = in.readDouble();
        this.packageCode = in.readString();
        this.packageUrl = in.readString();
        this.senfLng = in.readDouble();
        this.reMoney = in.readDouble();
    }

    /**
     * Android calls createFromParcel through this public static CREATOR, including when PacketScan
     * unparcels its detail with readParcelable.
     */
    public static final Parcelable.Creator<PacketScanDetail> CREATOR = new Parcelable.Creator<PacketScanDetail>() {
        @Override
        public PacketScanDetail createFromParcel(Parcel source) {
            return new PacketScanDetail(source);
        }

        @Override
        public PacketScanDetail[] newArray(int size) {
            return new PacketScanDetail[size];
        }
    };
}
