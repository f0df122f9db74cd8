/*
 * Shows child accounts in a paged list and lets the user flip each account's change-method flag or
 * staff status, or open a password change screen for it. The base list calls the anonymous
 * BaseListPresenter, which passes page numbers on to AccountPermissionPresenter. That presenter
 * answers through the view callbacks, which replace or append rows depending on the fragment's
 * current page. The toggle clicks call pushChildPermission directly on an io thread, handle the
 * reply on the main thread, and change only the local item once the call succeeds.
 */
package com.elvevio.net.fragment.account;

import android.content.Intent;

import com.elvevio.net.R;
import com.elvevio.net.adapter.AccountPermissionAdapter;
import com.elvevio.net.entity.account.ChildAccount;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.mvp.presenter.AccountPermissionPresenter;
import com.elvevio.net.page.account.AccountPermissionAty;
import com.elvevio.net.page.author.AlterPasswordActivity;

import java.util.List;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.fragment.BaseListFragment;
import market.lib.ui.presenter.BaseListContract;
import market.lib.ui.presenter.BaseListPresenter;
import market.lib.ui.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountPermissionFrg extends BaseListFragment<ChildAccount> {
    /**
     * Built when the field is initialised, so it exists before initPresenter runs and before any
     * refresh is asked for. Its callbacks read page and mAdapter, which belong to the base list
     * fragment.
     */
    private AccountPermissionPresenter presenter = new AccountPermissionPresenter(new AccountPermissionPresenter.AccountPermissionView() {
        @Override
        public void updateList(List<ChildAccount> data) {
            // Page 1 replaces every row; any other page is appended after the rows already shown.
            if (1 == page) {
                onRefresh(data);
            } else {
                onAdd(data);
            }
            // The count is reported only when the host is AccountPermissionAty. It is the number of
            // rows now listed, so after an appended page it covers every page.
            if (getActivity() instanceof AccountPermissionAty) {
                ((AccountPermissionAty) getActivity()).fillAccountNum(mAdapter.getData().size());
            }
        }

        // Redraws every row after the presenter changes items that are already listed.
        @Override
        public void upItem() {
            mAdapter.notifyDataSetChanged();
        }
    });

    /**
     * The empty override keeps the base implementation from running, because super is not called.
     */
    @Override
    protected void initRefreshAdapter() {

    }

    @Override
    protected RecyclerAdapter<ChildAccount> initAdapter() {
        return new AccountPermissionAdapter(getContext());
    }

    @Override
    protected BaseListContract.IPresenter initPresenter() {
        // The pageSize argument from the base list is ignored on refresh, which always asks for page
        // 1.
        return new BaseListPresenter(this) {
            @Override
            public void refresh(int pageSize) {
                presenter.getChildAccount(1);
            }

            @Override
            public void add(int page, int pageSize) {
                // The page number from the base list is passed straight through; pageSize is not
                // sent.
                presenter.getChildAccount(page);
            }
        };
    }

    @Override
    public void onItemChildClick(int what, final ChildAccount item) {
        switch (what) {
            case R.id.switch_account_permission:
                // The switch keeps the staff status as it is and sends the inverted change-method
                // flag; both go as 1 or 0. On success the item takes the new flag.
                NetReq.$()
                        .getAuthorApi()
                        .pushChildPermission(item.getStaffId(), null, item.isStaffStatus() ? 1 : 0, !item.isStaffChangeMethod() ? 1 : 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<Void>() {
                            @Override
                            public void onRsp(Void aVoid) {
                                // The request was built from the flag before it was inverted, so
                                // flipping it here makes the local item match what was sent.
                                item.setStaffChangeMethod(!item.isStaffChangeMethod());
                                ToastUtils.showErrorToast(R.string.completeTheOperation);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The item still holds its old flag, so redrawing its row puts the
                                // switch back to the value the server kept.
                                int pos = mAdapter.getData().indexOf(item);
                                item.setStaffChangeMethod(item.isStaffChangeMethod());
                                mAdapter.notifyItemChanged(pos, item);
                                ToastUtils.showErrorToast(R.string.update_fail);
                            }
                        });
                break;
            // Disabling sends the inverted staff status and keeps the change-method flag as it is.
            // For example, an active account (status true) is sent 0, together with its current
            // method flag as 1 or 0.
            case R.id.tv_item_disable:
                NetReq.$()
                        .getAuthorApi()
                        .pushChildPermission(item.getStaffId(), null, !item.isStaffStatus() ? 1 : 0, item.isStaffChangeMethod() ? 1 : 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<Void>() {

                            @Override
                            public void onRsp(Void aVoid) {
                                // The item stays in the list; only its status is flipped and its
                                // row redrawn at the position found here.
                                int pos = mAdapter.getData().indexOf(item);
                                item.setStaffStatus(!item.isStaffStatus());
                                mAdapter.notifyItemChanged(pos, item);
                                ToastUtils.showErrorToast(R.string.completeTheOperation);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showErrorToast(R.string.update_fail);
                            }
                        });
                break;
            case R.id.tv_item_update:
                Intent intent = new Intent(getActivity(), AlterPasswordActivity.class);
                // The whole ChildAccount goes under the "account" extra, which compiles only
                // because it is a type that Intent.putExtra accepts.
                intent.putExtra("account", item);
                startActivity(intent);

                break;
        }
    }
}
