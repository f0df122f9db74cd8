/*
 * Lists the child accounts and changes their permissions through the author API, reporting back to
 * AccountPermissionView on the main thread. getChildAccount fetches the full list in one call.
 * outChildAccountPermission sends the new status and change method. Only after the server responds
 * does it copy them into the local ChildAccount and ask the view to redraw the item.
 */
package com.elvevio.net.mvp.presenter;

import com.elvevio.net.R;
import com.elvevio.net.entity.account.ChildAccount;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import java.util.List;

import market.lib.ui.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountPermissionPresenter {

    private AccountPermissionView view;

    public AccountPermissionPresenter(AccountPermissionView v) {
        this.view = v;
    }

    public void getChildAccount(int page) {
        NetReq.$().getAuthorApi().pullChildAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<List<ChildAccount>>() {
                    @Override
                    public void onRsp(List<ChildAccount> rsp) {
                        view.updateList(rsp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure still reaches the view as updateList(null), so the view must
                        // accept null as well as a list.
                        view.updateList(null);
                    }
                });
    }

    public void outChildAccountPermission(ChildAccount childAccount,
                                          boolean changeWay,
                                          boolean staffStatus) {
        // The booleans go out as 1 or 0. The password slot, which the password screens fill in
        // this same call, is left null here.
        NetReq.$().getAuthorApi()
                .pushChildPermission(childAccount.getStaffId(), null,
                        staffStatus ? 1 : 0, changeWay ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void rsp) {
                        childAccount.setStaffChangeMethod(changeWay);
                        childAccount.setStaffStatus(staffStatus);
                        view.upItem();
                        ToastUtils.showErrorToast(R.string.completeTheOperation);
                    }
                });
    }


    public interface AccountPermissionView {

        void updateList(List<ChildAccount> list);

        void upItem();
    }

}
