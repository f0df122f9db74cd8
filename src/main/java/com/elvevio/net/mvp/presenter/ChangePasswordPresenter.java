/*
 * Handles password changes through the author API: requesting a verification code for a phone,
 * checking that code, resetting the password by phone and code, and setting a child account's
 * password. Each call runs on the I/O scheduler and reports on the main thread, either through
 * ChangePasswordView's start and goOn or by moving between Activities. The presenter keeps no
 * state between calls, so each step takes the phone and code again from the caller.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.elvevio.net.R;
import com.elvevio.net.entity.account.ChildAccount;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.author.LoginAty;

import market.lib.ui.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordPresenter {

    /**
     * This is the Intent extra key under which outPassword expects the ChildAccount.
     */
    public static final String ACCOUNT = "account";

    private ChangePasswordView view;

    public ChangePasswordPresenter(ChangePasswordView v) {
        this.view = v;
    }

    public void outAuthCode(Activity activity, String phone) {
        NetReq.$().getAuthorApi().sendAuthCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void rsp) {
                        view.start();
                        ToastUtils.showErrorToast(R.string.sendSuccessfully);
                    }
                });
    }

    public void outVerification(Activity activity, String phone, String authCode) {
        // The fixed arguments 3 and "NW" go to the server unchanged with every verification
        // request.
        NetReq.$().getAuthorApi().pushVerification(phone, 3, authCode, "NW")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void rsp) {
                        view.goOn();
                    }
                });
    }

    public void outChangePassowrd(Activity activity, String phone, String authCode, String passowrd) {
        // The one password is sent twice, filling both password arguments.
        NetReq.$().getAuthorApi().resetPwd(phone, authCode, passowrd, passowrd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void rsp) {
                        // On success the login screen is started, but the current Activity is not
                        // finished here.
                        activity.startActivity(new Intent(activity, LoginAty.class));
                    }
                });
    }

    public void outPassword(Activity activity, String passowrd) {
        ChildAccount childAccount = activity.getIntent().getParcelableExtra(ACCOUNT);
        // This sends the same request as AlterPasswordPresenter.outPassword: the account's current
        // flags go out as 1 or 0 with the new password.
        NetReq.$().getAuthorApi().pushChildPermission(childAccount.getStaffId(), passowrd,
                childAccount.isStaffStatus() ? 1 : 0, childAccount.isStaffChangeMethod() ? 1 : 0)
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

    public interface ChangePasswordView {

        void start();

        void goOn();
    }


}
