/*
 * Requests one page of order forms, with a fixed first argument of 2, and pushes them to a
 * DeliveryView; failures are reported through the same view. Network work runs on the io
 * scheduler, and both the success and error callbacks arrive on the main thread.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.entity.order.OrderForm;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeliveryPresenter {
    private DeliveryView view;

    public DeliveryPresenter(DeliveryView view) {
        this.view = view;
    }

    public void inDelivery(Activity activity,int page){
        NetReq.$().getOrderApi().pullOrderForm(2,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<List<OrderForm>>() {
                    @Override
                    public void onRsp(List<OrderForm> object) {
                        view.updateList(object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs before the view is told, so RxAction's own error
                        // handling still happens and the view then receives the same Throwable.
                        super.onError(e);
                        view.onPError(e);
                    }
                });

    }

    public interface DeliveryView{
        void updateList(List<OrderForm> orders);
        void onPError(Throwable e);
    }
}
