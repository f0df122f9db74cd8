/*
 * Submits a new bank card, given by holder, card number and branch name, to the money API on the
 * I/O scheduler. When the response arrives on the main thread, it shows the completion toast and
 * finishes the Activity. The screen stays open unless that success callback runs.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.R;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import market.lib.ui.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardPresenter {

    public void outBankCard(Activity activity, String holder,
                            String cardNo,
                            String cardBranchName) {
        NetReq.$().getMoneyApi().pushAddBankCard(holder, cardNo, cardBranchName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void rsp) {
                        ToastUtils.showErrorToast(R.string.completeTheOperation);
                        activity.finish();
                    }
                });
    }
}
