package com.elvevio.net.entity.account;

/**
 * Holds two float money figures with getters and setters and no logic; as floats, amounts like 0.1
 * are stored only approximately.
 */
public class Balance {

    private float BalanceBefore;
    private float MoneyFrozen;

    public float getMoneyFrozen() {
        return MoneyFrozen;
    }

    public void setMoneyFrozen(float MoneyFrozen) {
        this.MoneyFrozen = MoneyFrozen;
    }

    public float getBalanceBefore() {
        return BalanceBefore;
    }

    public void setBalanceBefore(float BalanceBefore) {
        this.BalanceBefore = BalanceBefore;
    }
}
