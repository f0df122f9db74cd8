/*
 * Loads one page of abnormal-express records for a view. The request runs on the I/O scheduler,
 * and the result is delivered to AbnomalExpressView.updateList on the Android main thread.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.entity.AbnomalExpress;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AbnomalExpressPresenter {

    private AbnomalExpressView view;

    public AbnomalExpressPresenter(AbnomalExpressView v) {
        this.view = v;
    }

    public void getExpressList(Activity activity, int page) {
        // Page size is fixed at 16, so only the page number varies between calls.
        NetReq.$().getOrderApi().pullAbnnomalExpress(page, 16)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<List<AbnomalExpress>>() {
                    @Override
                    public void onRsp(List<AbnomalExpress> rsp) {
                        view.updateList(rsp);
                    }
                });
    }


    public interface AbnomalExpressView {

        void updateList(List<AbnomalExpress> list);
    }
}
