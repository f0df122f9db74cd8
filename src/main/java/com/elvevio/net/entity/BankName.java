package com.elvevio.net.entity;

/**
 * The bank a card number belongs to.
 */
public class BankName {

    //银行名称
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
