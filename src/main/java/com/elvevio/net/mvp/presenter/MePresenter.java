/*
 * Loads the account page's data through MeView callbacks. inAsset fetches the asset record.
 * inFastFreeight fires two independent standings requests, a daily one and a general one, and
 * routes each to its own callback. Every request subscribes on the io scheduler and observes on
 * the main thread, and the two standings calls are not chained, so their callbacks may arrive in
 * either order.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.entity.Standings;
import com.elvevio.net.entity.account.Asset;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MePresenter {
    private MeView view;

    public MePresenter(MeView view) {
        this.view = view;
    }

    public void inAsset(Activity activity){
        NetReq.$().getAuthorApi().pullAsset()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Asset>() {
                    @Override
                    public void onRsp(Asset object) {
                        view.fillAsset(object);
                    }

                    // Any failed asset request is reported to the view as accountNotFound,
                    // whatever the error's kind, after the base error handling has run.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.accountNotFound();
                    }
                });

    }

    public void inFastFreeight(Activity activity){
        NetReq.$().getAuthorApi().pullDayStandings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Standings>() {
                    @Override
                    public void onRsp(Standings object) {
                        view.fillDayFastFreeight(object);
                    }
                });

        // Started right after the daily request without waiting for it, so the view must cope with
        // fillFastFreeight arriving before fillDayFastFreeight.
        NetReq.$().getAuthorApi().pullStandings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Standings>() {
                    @Override
                    public void onRsp(Standings object) {
                        view.fillFastFreeight(object);
                    }
                });
    }

    public interface MeView{
        void fillAsset(Asset asset);
        void fillDayFastFreeight(Standings standings);
        void fillFastFreeight(Standings standings);
        void accountNotFound();
    }
}
