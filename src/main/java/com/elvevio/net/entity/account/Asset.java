/*
 * Carries a person's display data and two float money figures, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order (telephone, portrait, frozen money, balance, real name) because a Parcel stores
 * no names, and a mismatch shifts values silently.
 */
package com.elvevio.net.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

public class Asset implements Parcelable {
    /**
     * The platform calls createFromParcel, which delegates to the protected constructor; newArray
     * only allocates an array whose entries are null.
     */
    public static final Creator<Asset> CREATOR = new Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel in) {
            return new Asset(in);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };
    private String realName;
    private String telephone;
    private String portrait;
    private float MoneyFrozen;
    private float BalanceBefore;


    public float getMoneyFrozen() {
        return MoneyFrozen;
    }

    public void setMoneyFrozen(float moneyFrozen) {
        MoneyFrozen = moneyFrozen;
    }

    public float getBalanceBefore() {
        return BalanceBefore;
    }

    public void setBalanceBefore(float balanceBefore) {
        BalanceBefore = balanceBefore;
    }



    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }


    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.telephone);
        dest.writeString(this.portrait);
        dest.writeFloat(this.MoneyFrozen);
        dest.writeFloat(this.BalanceBefore);
        dest.writeString(this.realName);
    }

    public Asset() {
    }

    protected Asset(Parcel in) {
        this.telephone = in.readString();
        this.portrait = in.readString();
        this.MoneyFrozen = in.readFloat();
        this.BalanceBefore = in.readFloat();
        this.realName = in.readString();
    }

}
