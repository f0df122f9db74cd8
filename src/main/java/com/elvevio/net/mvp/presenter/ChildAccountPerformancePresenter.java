/*
 * Loads a page of child-account performance records for a given date from the author API and hands
 * it to ChildAccountPerformanceView on the main thread.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.entity.Performance;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChildAccountPerformancePresenter {

    private ChildAccountPerformanceView view;

    public ChildAccountPerformancePresenter(ChildAccountPerformanceView v) {
        this.view = v;
    }

    public void getChildAccount(Activity activity, String createDate, int page) {
        // Pages hold 8 records here. createDate is sent as given, with no default for null of the
        // kind AccountDetailsPresenter applies.
        NetReq.$().getAuthorApi().pullChildPerformance(createDate, page, 8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<List<Performance>>() {
                    @Override
                    public void onRsp(List<Performance> rsp) {
                        view.updateList(rsp);
                    }
                });
    }


    public interface ChildAccountPerformanceView {

        void updateList(List<Performance> list);
    }
}
