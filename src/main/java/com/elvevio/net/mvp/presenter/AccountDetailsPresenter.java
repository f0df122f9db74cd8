/*
 * Loads a month's account-detail entries page by page. The request runs on the I/O scheduler, and
 * each page goes to AccountDetailsView.updateList on the main thread.
 */
package com.elvevio.net.mvp.presenter;

import com.elvevio.net.entity.account.AccountDetails;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import java.util.List;

import lib.data.utils.FormartUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountDetailsPresenter {

    private AccountDetailsView view;

    public AccountDetailsPresenter(AccountDetailsView v) {
        this.view = v;
    }

    public void accountStream(String createDate, int page) {
        // A null month falls back to the current month, formatted by the yyyy-MM pattern as a
        // four-digit year, a dash and a two-digit month. A non-null value is sent unchanged.
        if (createDate == null) {
            createDate = FormartUtils.timeFormat(System.currentTimeMillis(), "yyyy-MM");
        }
        NetReq.$().getAuthorApi().pullAffiliateDetails(createDate, page, 16)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<List<AccountDetails>>() {
                    @Override
                    public void onRsp(List<AccountDetails> rsp) {
                        view.updateList(rsp);
                    }
                });
    }

    public interface AccountDetailsView {

        void updateList(List<AccountDetails> list);
    }
}
