/*
 * Holds the fields of one entry that its comments describe as a balance change: balances before
 * and after, amount, order number, type codes, a deletion flag and a creation time. Each field has
 * a plain getter and setter, with no logic or checks.
 */
package com.elvevio.net.entity.account;

public class AccountDetails {
	private int abId;
	private int abAffiliateId;   // 所属基建
	/**
	 * Whole-number balance, unlike the float amount; the class does not relate before, amount and
	 * after, so any agreement between them depends on whoever fills them in.
	 */
	private int abOperationBefore;  // 操作前余额
    /**
     * A boolean, so only two kinds of operation can be told apart; which one true stands for is
     * not set here.
     */
    private boolean abOperationType; //发生类型
    private String abObjNo;  //单号
    private float abAmount;  //发生金额
	private int abOperationAfter; // 操作后余额
	private int abTansactionType;  // 交易类型
	private String abDetail;   // description
	/**
	 * Only a flag; setting it removes nothing, so readers must filter on it themselves.
	 */
	private boolean abIsDeleted;  //是否删除
    /**
     * A long, wide enough for a millisecond timestamp; the class fixes no unit or time zone.
     */
    private long abCreatTime;   //创建时间

	public int getAbId() {
		return abId;
	}

	public void setAbId(int abId) {
		this.abId = abId;
	}

	public int getAbAffiliateId() {
		return abAffiliateId;
	}

	public void setAbAffiliateId(int abAffiliateId) {
		this.abAffiliateId = abAffiliateId;
	}

	public int getAbOperationBefore() {
		return abOperationBefore;
	}

	public void setAbOperationBefore(int abOperationBefore) {
		this.abOperationBefore = abOperationBefore;
	}

	public boolean isAbOperationType() {
		return abOperationType;
	}

	public void setAbOperationType(boolean abOperationType) {
		this.abOperationType = abOperationType;
	}

	public String getAbObjNo() {
		return abObjNo;
	}

	public void setAbObjNo(String abObjNo) {
		this.abObjNo = abObjNo;
	}

	public float getAbAmount() {
		return abAmount;
	}

	public void setAbAmount(float abAmount) {
		this.abAmount = abAmount;
	}

	public int getAbOperationAfter() {
		return abOperationAfter;
	}

	public void setAbOperationAfter(int abOperationAfter) {
		this.abOperationAfter = abOperationAfter;
	}

	public int getAbTansactionType() {
		return abTansactionType;
	}

	public void setAbTansactionType(int abTansactionType) {
		this.abTansactionType = abTansactionType;
	}

	public String getAbDetail() {
		return abDetail;
	}

	public void setAbDetail(String abDetail) {
		this.abDetail = abDetail;
	}

	public boolean isAbIsDeleted() {
		return abIsDeleted;
	}

	public void setAbIsDeleted(boolean abIsDeleted) {
		this.abIsDeleted = abIsDeleted;
	}

	public long getAbCreatTime() {
		return abCreatTime;
	}

	public void setAbCreatTime(long abCreatTime) {
		this.abCreatTime = abCreatTime;
	}
}
