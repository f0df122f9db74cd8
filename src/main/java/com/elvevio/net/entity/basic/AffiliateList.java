package com.elvevio.net.entity.basic;

import java.util.List;

/**
 * Wraps a list of Affiliate entries; the getter returns the stored list itself, or null if it was
 * never set.
 */
public class AffiliateList {
	private List<Affiliate>	AffiliateBasicList;

	public List<Affiliate> getAffiliateBasicList() {
		return AffiliateBasicList;
	}

	public void setAffiliateBasicList(List<Affiliate> affiliateBasicList) {
		AffiliateBasicList = affiliateBasicList;
	}


}
