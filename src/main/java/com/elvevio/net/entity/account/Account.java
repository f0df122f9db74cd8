/*
 * Holds one staff member's data as plain fields with a getter and setter each; the class has no
 * logic and checks no values, so any value, including null strings, is stored as given.
 */
package com.elvevio.net.entity.account;

public class Account {

    private String identityRealName;
    /**
     * Kept as a long, so a number written with a leading zero or a plus sign cannot be stored as
     * written and comes back without it.
     */
    private long staffTephone;
    private boolean staffStatus;
    private boolean staffChangeMethod;
    private int staffId;
    private String staffPortrait;


    public String getIdentityRealName() {
        return identityRealName;
    }

    public void setIdentityRealName(String identityRealName) {
        this.identityRealName = identityRealName;
    }

    public long getStaffTephone() {
        return staffTephone;
    }

    public void setStaffTephone(long staffTephone) {
        this.staffTephone = staffTephone;
    }

    public boolean isStaffStatus() {
        return staffStatus;
    }

    public void setStaffStatus(boolean staffStatus) {
        this.staffStatus = staffStatus;
    }

    public boolean isStaffChangeMethod() {
        return staffChangeMethod;
    }

    public void setStaffChangeMethod(boolean staffChangeMethod) {
        this.staffChangeMethod = staffChangeMethod;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStaffPortrait() {
        return staffPortrait;
    }

    public void setStaffPortrait(String staffPortrait) {
        this.staffPortrait = staffPortrait;
    }
}
