/*
 * Implements the phone-edit contract: it lists the basic phone entries from the node API, updates
 * one entry's number, and reports each success to the contract's view. Requests run on the io
 * scheduler with callbacks on the main thread. Only the success paths are overridden, so this
 * class adds no error handling of its own beyond RxAction's.
 */
package com.elvevio.net.mvp.presenter;

import com.elvevio.net.entity.basic.BasicPhone;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.mvp.contract.PhoneEditContract;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneEditPresenter implements PhoneEditContract.IPresenter{

    PhoneEditContract.IView view;

    public PhoneEditPresenter(PhoneEditContract.IView view){
        this.view = view;
    }

    @Override
    public void loadAllPhone() {
        NetReq.$().getNodeApi().listBasicPhone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<List<BasicPhone>>() {
                    @Override
                    public void onRsp(List<BasicPhone> object) {
                        view.onAllPhoneRsp(object);
                    }
                });
    }

    @Override
    public void updatePhone(int basicId, String phone) {
        // The response carries no payload, so onPhoneUpdate is only a signal; the view gets fresh
        // entries only by calling loadAllPhone again.
        NetReq.$().getNodeApi().updateBasicPhone(basicId, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void object) {
                         view.onPhoneUpdate();
                    }
                });
    }
}
