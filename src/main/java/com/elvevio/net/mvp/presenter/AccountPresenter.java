/*
 * Loads the account's asset data and the day's standings from the author API for AccountView. Each
 * request runs on the I/O scheduler and delivers its result on the main thread. The two loaders
 * share no state and may be called in either order.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.entity.Standings;
import com.elvevio.net.entity.account.Asset;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountPresenter {

    private AccountView view;

    public AccountPresenter(AccountView v) {
        this.view = v;
    }

    public void inAccount(Activity activity) {
        NetReq.$().getAuthorApi().pullAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Asset>() {
                    @Override
                    public void onRsp(Asset rsp) {
                        view.fillAccount(rsp);
                    }

                    // After the base error handling in RxAction runs, the view is told the account
                    // was not found. Any failure of this request therefore shows that state.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.accountNotFound();
                    }
                });
    }

    public void inFastFreeight(Activity activity) {
        NetReq.$().getAuthorApi().pullDayStandings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Standings>() {
                    @Override
                    public void onRsp(Standings rsp) {
                        view.fillDayFastFreeight(rsp);
                    }
                });
    }


    public interface AccountView {
        void fillAccount(Asset asset);

        void accountNotFound();

        void fillDayFastFreeight(Standings rsp);
    }
}
