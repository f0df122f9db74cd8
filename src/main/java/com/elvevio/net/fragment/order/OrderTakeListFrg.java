/*
 * Shows a paged list of orders that can be taken, lets the user take one, and opens an order's
 * detail screen. The presenter loads pages from the order API, using the last loaded order's id as
 * the cursor for the next page. Each loaded order then starts a ride route search from the last
 * saved location to its send point, and the result is written into that row. Taking an order
 * removes its row, posts an order event with status 3, and reloads when the list becomes empty. An
 * EventBus subscription, registered in onCreate and dropped in onDestroy, reloads the list on some
 * operate events, and the detail screen can return an order id to remove.
 */
package com.elvevio.net.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.amap.api.services.core.LatLonPoint;
import com.elvevio.net.App;
import com.elvevio.net.R;
import com.elvevio.net.adapter.PickupAdapter;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.entity.order.OrderForm;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.order.OrderDetailActivity;
import com.elvevio.net.utils.ButtonUtils;

import java.util.List;

import lib.amap.route.RideRouteSearchCallback;
import lib.amap.route.Route;
import lib.data.utils.SPData;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.fragment.BaseListFragment;
import market.lib.ui.presenter.BaseListContract;
import market.lib.ui.presenter.BaseListPresenter;
import market.lib.ui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderTakeListFrg extends BaseListFragment<OrderForm> {
    /**
     * Request code for the detail screen; onActivityResult ignores every result that does not
     * carry it.
     */
    private static final int REQ_CODE = 1159;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the bus stops delivering to this
        // fragment once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperateEvent(OperateEvent event) {
        // Because && binds tighter than ||, this reads as (order type and status 2) or status -1,
        // so a status -1 event of any type reloads, while the status 3 event this fragment posts
        // after a take does not.
        if (event.getType() == OperateEvent.TYPE_ORDER && event.getStatue() == 2 || event.getStatue() == -1)
            mPresenter.refresh(1);
    }

    @Override
    protected RecyclerAdapter<OrderForm> initAdapter() {
        return new PickupAdapter(getContext());
    }

    @Override
    protected BaseListContract.IPresenter initPresenter() {
        return new BaseListPresenter(this) {
            @Override
            public void refresh(int pageSize) {
                // Refresh ignores pageSize and always asks for the first page, with cursor 0.
                NetReq.$().getOrderApi().pullOrderForm(0, 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<List<OrderForm>>() {

                            @Override
                            public void onRsp(List<OrderForm> orderForms) {
                                // The rows are shown before any route search is started, so they
                                // appear at once and their distances fill in later as each search
                                // answers.
                                view.onRefresh(orderForms);

                                if (orderForms.isEmpty()) return;
                                for (OrderForm orderForm : orderForms)
                                    pathPlanning(orderForm);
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
                // The last loaded order's id is the cursor for the next page; with no rows there
                // is no cursor, so a null batch ends paging.
                final OrderForm lastItem = mAdapter.getLastItem();
                if (lastItem == null) {
                    view.onAdd(null);
                    return;
                }

                NetReq.$().getOrderApi().pullOrderForm(0, lastItem.getOrderId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<List<OrderForm>>() {
                            @Override
                            public void onRsp(List<OrderForm> orderForms) {
                                // Each order in the new page gets its own route search, like the
                                // ones on refresh.
                                view.onAdd(orderForms);

                                for (OrderForm orderForm : orderForms)
                                    pathPlanning(orderForm);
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
     * Starts one ride route search from the last saved latitude and longitude to the order's send
     * coordinates. The callback stores the distance on the same OrderForm object and redraws its
     * row, so several searches can be in flight at once, one per order.
     */
    public void pathPlanning(final OrderForm orderForm) {
        final double lastLat = SPData.$().getLastLat();
        final double lastLng = SPData.$().getLastLng();

        LatLonPoint start = new LatLonPoint(lastLat, lastLng);
        LatLonPoint dest = new LatLonPoint(orderForm.getOrderSendLat(),
                orderForm.getOrderSendLng());

        Route.build(App.$()).fromAndTo(start, dest)
                .setRideCallback(new RideRouteSearchCallback() {
                    @Override
                    public void distanceResult(float distance, float duration) {
                        orderForm.setDistance(distance);
                        // The row is looked up by equality when the result arrives, because the
                        // list may have changed since the request began, and may no longer hold it.
                        int index = mAdapter.getData().indexOf(orderForm);
                        // The order is passed as the payload, so the adapter receives it in its
                        // partial bind for this row.
                        if (index >= 0) mAdapter.notifyItemChanged(index, orderForm);
                    }
                }).ride();
    }

    @Override
    public void onItemChildClick(int viewId, final OrderForm orderForm) {
        // Repeated taps on the same view within ButtonUtils' window are dropped, so one tap sends
        // one take request.
        if (ButtonUtils.isFastDoubleClick(viewId)) return;
        if (viewId == R.id.textGrabSingle) {
            showLoading();
            NetReq.$().getOperateApi().orderPickUp(orderForm.getOrderId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxAction<Void>() {

                        @Override
                        public void onRsp(Void aVoid) {
                            closeLoading();

                            // The index is read before removal, since indexOf would return -1 once
                            // the order is gone.
                            int index = mAdapter.getData().indexOf(orderForm);
                            mAdapter.getData().remove(orderForm);
                            mAdapter.notifyItemRemoved(index);
                            // When the last row is taken the list is reloaded to fetch more
                            // orders.
                            if (mAdapter.getData().isEmpty())
                                mPresenter.refresh(1);

                            // Tells other subscribers that this order was taken, as status 3 with
                            // the order id.
                            EventBus.getDefault().post(OperateEvent.buildOrderEvent(3,
                                    orderForm.getOrderId()));

                            ToastUtils.showShortToast(R.string.take_complete);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            closeLoading();
                        }
                    });
        }
    }

    @Override
    public void onItemClick(OrderForm orderForm, int position) {
        int orderId = orderForm.getOrderId();
        openOrderDetail(orderId);
    }

    /**
     * Fetches the full detail first and shows loading until it arrives, then passes it under the
     * key orderDetail to the detail screen, opened for a result with REQ_CODE.
     */
    private void openOrderDetail(int orderId) {
        showLoading();
        NetReq.$().getOrderApi().orderDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<OrderDetail>() {
                    @Override
                    public void onRsp(OrderDetail orderDetail) {
                        closeLoading();

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("orderDetail", orderDetail);
                        startActivityForResult(OrderDetailActivity.class, bundle, REQ_CODE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeLoading();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQ_CODE) return;
        if (data == null) return;
        Bundle bundle = data.getExtras();
        if (bundle == null) return;
        // Bundle.getInt returns 0 when deleteId is absent, so removeItem then looks for order id
        // 0.
        removeItem(bundle.getInt("deleteId"));
    }

    private void removeItem(int orderId) {
        List<OrderForm> orderForms = mAdapter.getData();
        if (orderForms == null || orderForms.isEmpty()) return;
        // Removes every row with the given id, not only the first match.
        for (int i = 0; i < orderForms.size(); i++) {
            OrderForm item = orderForms.get(i);
            if (item.getOrderId() == orderId) {
                orderForms.remove(i);
                // The row is reported at i, and i is then stepped back so the item that moved into
                // slot i is checked next; with ids [5, 7, 7] and orderId 7, slot 1 is removed, i
                // returns to 1, and the second 7 is found and removed too.
                mAdapter.notifyItemRemoved(i--);
            }
        }
    }
}
