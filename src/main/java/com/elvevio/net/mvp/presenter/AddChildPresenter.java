/*
 * Drives the add-child-account screen. outAuthCode asks the author API to send a verification code
 * to a phone, and outAccount submits the new account's details together with that code. Both run
 * on the I/O scheduler and react on the main thread.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.R;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import market.lib.ui.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddChildPresenter {

    private AddChildView view;

    public AddChildPresenter(AddChildView v) {
        this.view = v;
    }

    public void outAuthCode(String phone) {
        NetReq.$().getAuthorApi().pushAuthCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void rsp) {
                        // The view's start() is reached only from the success callback, so a
                        // failed send leaves the view as it was.
                        ToastUtils.showErrorToast(R.string.sendSuccessfully);
                        view.start();
                    }
                });
    }

    public void outAccount(Activity activity, String name,
                           String idNumber,
                           String phone,
                           String password,
                           String verifyPassword,
                           boolean changeMethod,
                           String code) {
        // changeMethod goes out as 1 or 0. Both passwords are sent as entered, with no check here
        // that they match. On success the completion toast shows and the Activity finishes.
        NetReq.$().getAuthorApi().pushChildAccount(name, idNumber, phone, password, verifyPassword,
                changeMethod ? 1 : 0, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void rsp) {
                        ToastUtils.showErrorToast(R.string.completeTheOperation);
                        activity.finish();
                    }
                });
    }


    public interface AddChildView {

        void start();
    }
}
