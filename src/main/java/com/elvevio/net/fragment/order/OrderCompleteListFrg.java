/*
 * Shows a paged list of order forms pulled with 3 as the first argument, and opens an order's
 * detail screen when a row is tapped. Paging is keyed on order ids: refresh passes 0, and each
 * further page passes the id of the last order listed. Network calls run on an io thread and
 * report on the main thread, where results reach the base list through view.onRefresh, view.onAdd
 * or view.onError. The fragment is registered on the default EventBus from onCreate to onDestroy,
 * and it reloads when an OperateEvent with status -1 arrives.
 */
package com.elvevio.net.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elvevio.net.adapter.OrderFinishAdapter;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.entity.order.OrderForm;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.order.OrderDetailActivity;

import java.util.List;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.fragment.BaseListFragment;
import market.lib.ui.presenter.BaseListContract;
import market.lib.ui.presenter.BaseListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderCompleteListFrg extends BaseListFragment<OrderForm> {

    private static final int REQ_CODE = 11011024;

    @Override
    protected RecyclerAdapter<OrderForm> initAdapter() {
        return new OrderFinishAdapter(getContext());
    }

    @Override
    protected BaseListContract.IPresenter initPresenter() {
        return new BaseListPresenter(this) {
            @Override
            public void refresh(int pageSize) {
                // 0 takes the place of the last-order id that add passes, so a refresh starts from
                // the head of the list.
                NetReq.$().getOrderApi().pullOrderForm(3, 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<List<OrderForm>>() {
                            @Override
                            public void onRsp(List<OrderForm> data) {
                                view.onRefresh(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.onError(e);
                            }
                        });
            }

            @Override
            public void add(int page, int pageSize) {
                // With no rows there is no id to continue from, so the base list gets onAdd(null)
                // and no request is made.
                OrderForm lastItem = mAdapter.getLastItem();
                if (null == lastItem) {
                    view.onAdd(null);
                    return;
                }
                // For example, if the last row has order id 512, the next request is
                // pullOrderForm(3, 512).
                NetReq.$().getOrderApi().pullOrderForm(3, lastItem.getOrderId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<List<OrderForm>>() {
                            @Override
                            public void onRsp(List<OrderForm> data) {
                                view.onAdd(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.onError(e);
                            }
                        });
            }
        };
    }

    /**
     * list item click
     *
     * @param item
     * @param index
     */
    @Override
    public void onItemClick(OrderForm item, int index) {
        // The full detail is fetched first, and the screen opens only when that fetch succeeds.
        openOrderDetail(item.getOrderId());
    }

    private void openOrderDetail(int orderId) {
        // The loading indicator is closed in onRsp and in onError.
        showLoading();
        NetReq.$().getOrderApi().orderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<OrderDetail>() {
                    @Override
                    public void onRsp(OrderDetail orderDetail) {
                        closeLoading();
                        Bundle args = new Bundle();
                        // The detail is passed as a Parcelable under "orderDetail", the key
                        // OrderDetailActivity reads.
                        args.putParcelable("orderDetail", orderDetail);
                        startActivity(OrderDetailActivity.class, args);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxAction's own error handling runs first; after a failure no screen
                        // opens.
                        super.onError(e);
                        closeLoading();
                    }
                });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered until onDestroy unregisters it, so events reach it for its
        // whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperateEvent(OperateEvent event) {
        // Only the status is checked; the event's id and type play no part here.
        if (event.getStatue() == -1) {
            requestData();
        }
    }
}
