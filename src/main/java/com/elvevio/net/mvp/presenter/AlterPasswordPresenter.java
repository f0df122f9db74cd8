/*
 * Sets a new password for a child account passed in the launching Intent, then closes the screen
 * once the author API responds.
 */
package com.elvevio.net.mvp.presenter;

import android.app.Activity;

import com.elvevio.net.R;
import com.elvevio.net.entity.account.ChildAccount;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import market.lib.ui.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlterPasswordPresenter {

    public void outPassword(Activity activity, String password) {
        // The Intent must carry a ChildAccount under the key "account"; without it child is null
        // and the next statement throws. The account's current status and change-method flags are
        // re-sent as 1 or 0, so they go out unchanged.
        ChildAccount child = activity.getIntent().getParcelableExtra("account");
        NetReq.$().getAuthorApi()
                .pushChildPermission(child.getStaffId(), password, child.isStaffStatus() ? 1 : 0,
                        child.isStaffChangeMethod() ? 1 : 0)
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
}
