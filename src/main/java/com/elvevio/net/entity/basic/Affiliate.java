/*
 * Holds one record that the field comments call an infrastructure company: name, status, contact,
 * location, picture and timestamps, with plain getters and setters. It implements Parcelable so it
 * can be passed between Android components. writeToParcel and the protected Parcel constructor
 * cover all thirteen fields in the same order, and CREATOR links that constructor to the platform.
 * Nothing is validated, so strings may be null and numbers hold whatever was set.
 */
package com.elvevio.net.entity.basic;

import android.os.Parcel;
import android.os.Parcelable;

public class Affiliate implements Parcelable {

	private int basicId;   	//基建公司id
	private String basicName;	// 基建公司名称
	/**
	 * Kept as a plain int; the values that stand for each status are not defined in this class.
	 */
	private int basicStatus;  	// 认证状态
	private int basicContractorId; //联系人id
	/**
	 * As a long, the number cannot keep a leading zero or separators; the country code is held in
	 * its own field.
	 */
	private long basicTelphone;	// 联系人电话
	private int basicAreaCode;	//国家码
	private String basicAddress;	// 基建地址
	private String basicPicUrl;	// 基建图片
	/**
	 * This class does not check that longitude lies within -180 to 180 or latitude within -90 to
	 * 90.
	 */
	private double basicLng;	//经度
	private double basicLat;  	// 纬度
	private boolean basicIsDeleted;  //是否删除
	private long basicCreatTime;	//创建时间
	private long basicUpdateTime;	//更新时间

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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the wire format, and the constructor below reads the same types in
		// the same sequence. Reordering or inserting a field in one place but not the other
		// misreads every later value; for example, swapping the two doubles would swap longitude
		// and latitude.
		dest.writeInt(this.basicId);
		dest.writeString(this.basicName);
		dest.writeInt(this.basicStatus);
		dest.writeInt(this.basicContractorId);
		dest.writeLong(this.basicTelphone);
		dest.writeInt(this.basicAreaCode);
		dest.writeString(this.basicAddress);
		dest.writeString(this.basicPicUrl);
		dest.writeDouble(this.basicLng);
		dest.writeDouble(this.basicLat);
		// Written as one byte, 1 or 0, and read back as true for any nonzero byte.
		dest.writeByte(this.basicIsDeleted ? (byte) 1 : (byte) 0);
		dest.writeLong(this.basicCreatTime);
		dest.writeLong(this.basicUpdateTime);
	}

	public Affiliate() {
	}

	protected Affiliate(Parcel in) {
		this.basicId = in.readInt();
		this.basicName = in.readString();
		this.basicStatus = in.readInt();
		this.basicContractorId = in.readInt();
		this.basicTelphone = in.readLong();
		this.basicAreaCode = in.readInt();
		this.basicAddress = in.readString();
		this.basicPicUrl = in.readString();
		this.basicLng = in.readDouble();
		this.basicLat = in.readDouble();
		this.basicIsDeleted = in.readByte() != 0;
		this.basicCreatTime = in.readLong();
		this.basicUpdateTime = in.readLong();
	}

	public static final Parcelable.Creator<Affiliate> CREATOR = new Parcelable.Creator<Affiliate>() {
		@Override
		public Affiliate createFromParcel(Parcel source) {
			return new Affiliate(source);
		}

		@Override
		public Affiliate[] newArray(int size) {
			return new Affiliate[size];
		}
	};
}
