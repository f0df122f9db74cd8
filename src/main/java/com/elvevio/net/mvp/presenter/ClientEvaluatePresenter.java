/*
 * Fetches a page of evaluations from the evaluate API and hands the list to a ClientEvaluateView.
 * The request runs on RxJava's io scheduler, and the result is delivered on the Android main
 * thread so the view can update its widgets directly.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.entity.Evaluate;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClientEvaluatePresenter {
    private ClientEvaluateView view;

    public ClientEvaluatePresenter(ClientEvaluateView view) {
        this.view = view;
    }

    public void getList(Activity activity,int statu,int page){
        // statu and page are passed straight through, with a fixed 16 as the third argument.
        NetReq.$().getEvaluateApi().pullEvaluates(statu,page,16)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<List<Evaluate>>() {
                    @Override
                    public void onRsp(List<Evaluate> object) {
                        view.updateList(object);
                    }
                });
    }

    public interface ClientEvaluateView{
        void updateList(List<Evaluate> orders);
    }
}
