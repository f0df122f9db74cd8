/*
 * Implements the withdraw contract. inBalance loads the account holder name and the current
 * balance in two parallel requests that fill the view separately. inWithdrawDepossit submits a
 * withdrawal of the given amount to the chosen card. All requests run on the io scheduler with
 * callbacks on the main thread. A successful withdrawal shows a completion toast and finishes the
 * activity instead of updating the view.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.R;
import com.elvevio.net.entity.account.Balance;
import com.elvevio.net.entity.common.Rsp;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.mvp.contract.WithdrawContract;

import market.lib.ui.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawPresenter implements WithdrawContract.IPresenter {

    private WithdrawContract.IView view;

    public WithdrawPresenter(WithdrawContract.IView view) {
        this.view = view;
    }

    @Override
    public void inWithdrawDepossit(Activity activity, float amount, int cardId, String cardNo, String cardBank, String cardBranchName) {
        // The amount and the card id, number, bank and branch name are forwarded unchanged;
        // nothing here checks the amount before sending.
        NetReq.$().getMoneyApi().pushWithdrawDepossit(amount, cardId, cardNo, cardBank, cardBranchName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onNext(Rsp<Void> rsp) {
                        super.onNext(rsp);
                    }

                    @Override
                    public void onRsp(Void object) {
                        ToastUtils.showErrorToast(R.string.completeTheOperation);
                        activity.finish();
                    }
                });
    }

    @Override
    public void inBalance() {
        NetReq.$().getAuthorApi().pullAccountName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<String>() {
                    @Override
                    public void onNext(Rsp<String> rsp) {
                        super.onNext(rsp);
                    }

                    @Override
                    public void onRsp(String object) {
                        view.fillName(object);
                    }
                });
        // Not chained to the name request, so fillName and updateBalance may arrive in either
        // order.
        NetReq.$().getMoneyApi().pullBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Balance>() {
                    @Override
                    public void onRsp(Balance object) {
                        view.updateBalance(object);
                    }
                });
    }
}
