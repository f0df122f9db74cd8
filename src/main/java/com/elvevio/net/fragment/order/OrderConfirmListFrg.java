/*
 * Lists receiving orders and lets the user confirm each one, keeping the list in step with order
 * events from other screens. Refresh pulls from 0 and load-more pulls from the last listed order
 * id, both reporting through the base list's view callbacks on the main thread. A successful
 * confirm removes the row locally and posts a FabNumEvent and an OperateEvent. removeItem also
 * posts a FabNumEvent; it is reached from a status -1 OperateEvent that carries a real id, or from
 * the detail screen's result. The fragment is on the default EventBus from onCreate to onDestroy.
 */
package com.elvevio.net.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.elvevio.net.App;
import com.elvevio.net.R;
import com.elvevio.net.adapter.OrderReceivingAdapter;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.entity.order.ReceivingOrder;
import com.elvevio.net.event.FabNumEvent;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.order.OrderDetailActivity;
import com.elvevio.net.utils.ButtonUtils;

import java.util.List;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.fragment.BaseListFragment;
import market.lib.ui.presenter.BaseListContract;
import market.lib.ui.presenter.BaseListPresenter;
import market.lib.ui.utils.TextUtils;
import market.lib.ui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderConfirmListFrg extends BaseListFragment<ReceivingOrder> {

    /**
     * Request code for the detail screen; onActivityResult acts only on results that carry it.
     */
    private static final int REQ_CODE = 1012;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperateEvent(OperateEvent event) {
        // Status -1 with id -1 reloads the whole list, while status -1 with any other id removes
        // only that order. Other statuses are ignored.
        if (event.getStatue() == -1) {
            if (event.getId() == -1) {
                requestData();
            } else {
                removeItem(event.getId());
            }
        }
    }

    @Override
    protected void initView(View root) {
        setPageTitle(getString(R.string.label_order_confirm));
    }

    @Override
    protected RecyclerAdapter<ReceivingOrder> initAdapter() {
        return new OrderReceivingAdapter(getContext());
    }

    @Override
    protected BaseListContract.IPresenter initPresenter() {
        return new BaseListPresenter(this) {
            @Override
            public void refresh(int pageSize) {
                NetReq.$().getOrderApi().pullReceiving(0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<List<ReceivingOrder>>() {
                            @Override
                            public void onRsp(List<ReceivingOrder> data) {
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
                // With no rows there is no order id to continue from, so onAdd(null) is reported
                // and no request is sent.
                ReceivingOrder lastItem = mAdapter.getLastItem();
                if (null == lastItem) {
                    view.onAdd(null);
                    return;
                }
                // The next page is asked for after the last listed order's id.
                NetReq.$().getOrderApi().pullReceiving(lastItem.getOrderId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<List<ReceivingOrder>>() {
                            @Override
                            public void onRsp(List<ReceivingOrder> data) {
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

    @Override
    public void onItemChildClick(int what, final ReceivingOrder item) {
        // Only the confirm button is handled; other child ids pass through the switch with no
        // effect.
        switch (what) {
            case R.id.textGrabSingle:
                // A tap that isFastDoubleClick flags is dropped before the loading indicator or
                // any request.
                if (ButtonUtils.isFastDoubleClick(what)) {
                    return;
                }
                showLoading();
                NetReq.$().getOperateApi().orderConfirm(item.getOrderId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<Void>() {
                            @Override
                            public void onRsp(Void aVoid) {
                                closeLoading();
                                // The index is read before removal, because notifyItemRemoved
                                // needs the position the row had. If the list is left empty, a
                                // full refresh runs instead of the removal animation.
                                final int pos = mAdapter.getData().indexOf(item);
                                mAdapter.getData().remove(item);
                                EventBus.getDefault().post(new FabNumEvent());
                                if (mAdapter.getData().isEmpty()) {
                                    refreshListData();
                                } else {
                                    mAdapter.notifyItemRemoved(pos);
                                }
                                // Posts an order event built from 2 and the confirmed order's id
                                // for other subscribers.
                                EventBus.getDefault().post(OperateEvent.buildOrderEvent(2, item.getOrderId()));
                                ToastUtils.showShortToast(R.string.confirm_complete);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // On failure the row stays, and only the loading indicator is
                                // closed.
                                closeLoading();
                            }
                        });
        }
    }

    /**
     * list item click
     *
     * @param item
     * @param index
     */
    @Override
    public void onItemClick(ReceivingOrder item, int index) {
        openOrderDetail(item.getOrderId());
    }

    private void openOrderDetail(int orderId) {
        showLoading();
        NetReq.$().getOrderApi().orderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<OrderDetail>() {
                    @Override
                    public void onRsp(OrderDetail orderDetail) {
                        closeLoading();
                        Bundle args = new Bundle();
                        args.putParcelable("orderDetail", orderDetail);
                        // Opened for a result, so an order id returned by the detail screen comes
                        // back through onActivityResult.
                        startActivityForResult(OrderDetailActivity.class, args, REQ_CODE);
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
        if (requestCode == REQ_CODE) {
            // Without data or extras there is no id to remove, so the method returns; resultCode
            // is never checked.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (null == bundle) {
                return;
            }
            // Bundle.getInt gives 0 when "deleteId" is absent, so removeItem then looks for order
            // id 0.
            int orderId = bundle.getInt("deleteId");
            removeItem(orderId);
        }
    }

    private void removeItem(int orderId) {
        List<ReceivingOrder> list = mAdapter.getData();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Every matching row is removed, not only the first. notifyItemRemoved gets i before the
        // decrement, and the decrement makes the row that slid into i be checked next. For
        // example, with ids [7, 7, 9] and orderId 7, both 7s go and 9 stays.
        for (int i = 0; i < list.size(); i++) {
            ReceivingOrder order = list.get(i);
            if (order.getOrderId() == orderId) {
                list.remove(i);
                mAdapter.notifyItemRemoved(i--);
            }
        }
        // Posted even when no row matched.
        EventBus.getDefault().post(new FabNumEvent());
    }

    @Override
    public String getPageTitle() {
        String rsp = super.getPageTitle();
        // Falls back to the label_order_confirm string, read through App, when the base class
        // gives no title.
        if (TextUtils.isEmpty(rsp)) {
            rsp = App.$().getString(R.string.label_order_confirm);
        }
        return rsp;
    }
}
