/*
 * Handles the sign-for step of an order that the launching activity received as an OrderDetail
 * extra under the key orderDetail. getCode asks the order API for a sign-in code and ignores the
 * empty response. outSignFor sends the signature with the order's distribution remark; on success
 * it shows a completion toast, posts an order event on the default EventBus, sets result code 2000
 * and finishes the activity.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import market.lib.ui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SigninPresenter {
    public void getCode(Activity activity){
        // Returns without sending any request when the activity has no intent.
        Intent intent = activity.getIntent();
        if(intent == null){
            return;
        }
        OrderDetail orderDetail = intent.getExtras().getParcelable("orderDetail");
        NetReq.$().getOrderApi()
                .pullSigninCode(orderDetail.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void object) {

                    }
                });
    }

    public void outSignFor(Activity activity, String signature){
        Intent intent = activity.getIntent();
        if(intent == null){
            return;
        }
        OrderDetail orderDetail = intent.getExtras().getParcelable("orderDetail");
        // When there is no OrderDetail extra, nothing is sent and the activity stays open.
        if(orderDetail != null){
            NetReq.$().getOrderApi()
                    .orderSignin(orderDetail.getOrderId(),signature,orderDetail.getDistributionRemark())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxAction<Void>() {
                        @Override
                        public void onRsp(Void object) {
                            ToastUtils.showErrorToast(R.string.completeTheOperation);
                            // The event is built from 0 and the order id, and it is posted before
                            // setResult and finish.
                            EventBus.getDefault().post(OperateEvent.buildOrderEvent(0,orderDetail.getOrderId()));
                            activity.setResult(2000);
                            activity.finish();
                        }
                    });
        }
    }
}
