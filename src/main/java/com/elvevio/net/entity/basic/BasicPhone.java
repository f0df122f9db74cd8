/*
 * Holds an id, a name, a phone number as text, a temporary number and a disable flag; equality
 * depends on the id alone.
 */
package com.elvevio.net.entity.basic;

public class BasicPhone {
	private int basic_id;
	private String basic_name;
	private String basic_telphone;
	private String phoneNumberTmp;
	private boolean disable;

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

	public int getBasic_id() {
		return basic_id;
	}

	public void setBasic_id(int basic_id) {
		this.basic_id = basic_id;
	}

	public String getPhoneNumberTmp() {
		return phoneNumberTmp;
	}

	public void setPhoneNumberTmp(String phoneNumberTmp) {
		this.phoneNumberTmp = phoneNumberTmp;
	}

	public boolean isDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof BasicPhone) {
			BasicPhone basicPhone = (BasicPhone) o;
			return basicPhone.basic_id == basic_id;
		}
		return false;
	}
}
