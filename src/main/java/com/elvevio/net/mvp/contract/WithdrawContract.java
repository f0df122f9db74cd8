/*
 * Pairs the withdrawal screen's view, which shows a name and a balance, with a presenter that
 * loads the balance and submits a withdrawal amount to a chosen bank card given by ID, number,
 * bank and branch.
 */
package com.elvevio.net.mvp.contract;

import android.app.Activity;

import com.elvevio.net.entity.account.Balance;

public class WithdrawContract {

    public interface IView {

        void fillName(String name);

        void updateBalance(Balance balance);
    }


    public interface IPresenter {

        void inBalance();

        void inWithdrawDepossit(Activity activity,
                                float amount,
                                int cardId,
                                String cardNo,
                                String cardBank,
                                String cardBranchName);
    }
}
