/*
 * Holds a bank card: its id, holder name, bank, number, holder user id and role, deleted flag,
 * creation time and branch name. It implements Parcelable so that Android components can pass it
 * between them. writeToParcel and the Parcel constructor move the nine fields in one fixed order,
 * and CREATOR rebuilds instances from a parcel through that constructor.
 */
package com.elvevio.net.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCard implements Parcelable {

    /**
     * 卡ID
     */
    private int cardId;
    /**
     * 开户人姓名
     */
    private String cardName;
    /**
     * 所属银行
     */
    private String cardBank;
    /**
     * 卡号
     */
    private String cardNo;
    /**
     * 持卡用户ID
     */
    private String cardUserid;
    /**
     * 是否删除
     */
    private boolean cardIsDeleted;
    /**
     * 创建时间
     */
    private long cardCreatTime;
    /**
     * 开户行支行行名称
     */
    private String cardBranchName;
    /**
     * 持卡用户身份
     */
    private int cardUserRole;

    /**
     * 获取卡ID
     *
     * @return 卡ID
     */
    public int getCardId() {
        return cardId;
    }

    /**
     * 设置卡ID
     *
     * @param cardId 卡ID
     */
    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    /**
     * 获取开户人姓名
     *
     * @return 开户人姓名
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * 设置开户人姓名
     *
     * @param cardName 持卡人姓名
     */
    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * 获取所属银行
     *
     * @return 所属银行
     */
    public String getCardBank() {
        return cardBank;
    }

    /**
     * 设置所属银行
     *
     * @param cardBank 所属银行
     */
    public void setCardBank(String cardBank) {
        this.cardBank = cardBank;
    }

    /**
     * 获取卡号
     *
     * @return 卡号
     */
    public String getCardNo() {
        return cardNo;
    }

    /**
     * 设置卡号
     *
     * @param cardNo 设置卡号
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * 获取持卡用户ID
     */
    public String getCardUserid() {
        return cardUserid;
    }

    /**
     * 设置持卡用户ID
     */
    public void setCardUserid(String cardUserid) {
        this.cardUserid = cardUserid;
    }

    /**
     * 获取是否删除
     */
    public boolean isCardIsDeleted() {
        return cardIsDeleted;
    }

    /**
     * @param cardIsDeleted 设置是否删除
     */
    public void setCardIsDeleted(boolean cardIsDeleted) {
        this.cardIsDeleted = cardIsDeleted;
    }

    /**
     * @return CreatTime 获取创建时间
     */
    public long getCardCreatTime() {
        return cardCreatTime;
    }

    /**
     * @param cardCreatTime 设置创建时间
     */
    public void setCardCreatTime(long cardCreatTime) {
        this.cardCreatTime = cardCreatTime;
    }

    /**
     * @return BranchName 获取开户行支行行名称
     */
    public String getCardBranchName() {
        return cardBranchName;
    }

    /**
     * @param cardBranchName 设置开户行支行行名称
     */
    public void setCardBranchName(String cardBranchName) {
        this.cardBranchName = cardBranchName;
    }

    /**
     * @return UserRole 获取持卡用户身份
     */
    public int getCardUserRole() {
        return cardUserRole;
    }

    /**
     * @param cardUserRole 设置持卡用户身份
     */
    public void setCardUserRole(int cardUserRole) {
        this.cardUserRole = cardUserRole;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cardId);
        dest.writeString(this.cardName);
        dest.writeString(this.cardBank);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardUserid);
        // The flag is written as a single byte, 1 for true and 0 for false, and the reading side
        // treats any nonzero byte as true.
        dest.writeByte(this.cardIsDeleted ? (byte) 1 : (byte) 0);
        dest.writeLong(this.cardCreatTime);
        dest.writeString(this.cardBranchName);
        dest.writeInt(this.cardUserRole);
    }

    /**
     * Leaves every field at its default (0, false or null) until the setters fill it in.
     */
    public BankCard() {
    }

    /**
     * Reads must match writeToParcel field by field and type by type; if a field is added, removed
     * or moved on only one side, every later read picks up the wrong bytes.
     */
    protected BankCard(Parcel in) {
        this.cardId = in.readInt();
        this.cardName = in.readString();
        this.cardBank = in.readString();
        this.cardNo = in.readString();
        this.cardUserid = in.readString();
        this.cardIsDeleted = in.readByte() != 0;
        this.cardCreatTime = in.readLong();
        this.cardBranchName = in.readString();
        this.cardUserRole = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a BankCard, so
     * the name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<BankCard> CREATOR = new Parcelable.Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel source) {
            return new BankCard(source);
        }

        @Override
        public BankCard[] newArray(int size) {
            // Allocates an array of the requested size with every slot null, for the framework to
            // fill.
            return new BankCard[size];
        }
    };
}
