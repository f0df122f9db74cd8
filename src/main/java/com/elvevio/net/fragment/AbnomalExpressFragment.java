/*
 * Paged list of abnormal express records. The BaseListPresenter callbacks forward page numbers to
 * AbnomalExpressPresenter, whose view callback replaces the list on page 1 and appends otherwise.
 * Tapping an item fetches that order's detail on an IO thread, then on the main thread opens
 * OrderDetailActivity with the detail as a Parcelable.
 */
package com.elvevio.net.fragment;

import android.os.Bundle;

import com.elvevio.net.adapter.AbnomalExpressAdapter;
import com.elvevio.net.entity.AbnomalExpress;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.mvp.presenter.AbnomalExpressPresenter;
import com.elvevio.net.page.order.OrderDetailActivity;

import java.util.List;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.fragment.BaseListFragment;
import market.lib.ui.presenter.BaseListContract;
import market.lib.ui.presenter.BaseListPresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AbnomalExpressFragment extends BaseListFragment<AbnomalExpress> {
    /**
     * The presenter is built when the field is initialised, so it exists before the callbacks in
     * initPresenter use it.
     */
    private AbnomalExpressPresenter presenter = new AbnomalExpressPresenter(new AbnomalExpressPresenter.AbnomalExpressView() {
        @Override
        public void updateList(List<AbnomalExpress> datas) {
            // page is inherited from BaseListFragment. Page 1 is a fresh load, so the results
            // replace the list instead of being appended.
            if (1 == page) {
                onRefresh(datas);
            } else {
                onAdd(datas);
            }
        }
    });

    @Override
    protected RecyclerAdapter<AbnomalExpress> initAdapter() {
        return new AbnomalExpressAdapter(getContext());
    }

    @Override
    protected BaseListContract.IPresenter initPresenter() {
        return new BaseListPresenter(this) {
            @Override
            public void refresh(int pageSize) {
                // Refresh always asks for page 1, and pageSize is not passed on.
                presenter.getExpressList(getActivity(), 1);
            }

            @Override
            public void add(int curPage, int pageSize) {
                presenter.getExpressList(getActivity(), curPage);
            }

        };
    }


    @Override
    public void onItemClick(AbnomalExpress data, int position) {
        openOrderDetail(data.getExcepOrderId());
    }

    private void openOrderDetail(int orderPk) {
        showLoading();
        // The request runs on the IO scheduler and its result arrives on the Android main thread,
        // where the loading view and startActivity are touched.
        NetReq.$().getOrderApi().orderDetail(orderPk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<OrderDetail>() {
                    @Override
                    public void onRsp(OrderDetail orderDetail) {
                        closeLoading();
                        Bundle bundle = new Bundle();
                        // Passed under the key orderDetail, which requires OrderDetail to be
                        // Parcelable for putParcelable to compile.
                        bundle.putParcelable("orderDetail", orderDetail);
                        startActivity(OrderDetailActivity.class, bundle);
                    }
                });
    }
}
