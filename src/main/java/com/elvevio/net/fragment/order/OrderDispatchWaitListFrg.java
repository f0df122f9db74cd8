/*
 * Lists order forms pulled with 1 as the first argument and offers dispatch, detail and
 * third-party actions on each row. Refresh pulls from 0 and load-more pulls from the last listed
 * order id, reporting through the base list's view callbacks on the main thread. Dispatching
 * removes the row locally on success and posts an order event. Because this fragment reloads on
 * any order-type event or on any status -1 event, its own posts can reach it too. Results from the
 * sign and third-party screens remove the returned order and post further events.
 */
package com.elvevio.net.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elvevio.net.R;
import com.elvevio.net.adapter.WaitDispatchAdapter;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.entity.order.OrderForm;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.ThirdRedirectAty;
import com.elvevio.net.page.order.OrderDeliveryAty;
import com.elvevio.net.page.order.SignAty;
import com.elvevio.net.utils.ButtonUtils;

import java.util.List;

import lib.data.utils.SystemUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.fragment.BaseListFragment;
import market.lib.ui.presenter.BaseListContract;
import market.lib.ui.presenter.BaseListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDispatchWaitListFrg extends BaseListFragment<OrderForm> {

    /**
     * Request codes that onActivityResult tells apart; either one leads to removal of the returned
     * order.
     */
    private static final int REQ_CODE_SIGN = 1358;
    private static final int REQ_CODE_THIRD = 1950;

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
        // Either condition is enough: every order-type event reloads, and so does any event with
        // status -1. The reload calls refresh(1), and refresh ignores the page size.
        if (event.getType() == OperateEvent.TYPE_ORDER || event.getStatue() == -1) {
            mPresenter.refresh(1);
        }
    }

    @Override
    protected RecyclerAdapter<OrderForm> initAdapter() {
        return new WaitDispatchAdapter(getContext());
    }

    @Override
    protected BaseListContract.IPresenter initPresenter() {
        return new BaseListPresenter(this) {
            @Override
            public void refresh(int pageSize) {
                NetReq.$().getOrderApi().pullOrderForm(1, 0)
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
                // With no rows, onAdd(null) is reported in place of a request, since there is no
                // id to page from.
                OrderForm lastItem = mAdapter.getLastItem();
                if (null == lastItem) {
                    view.onAdd(null);
                    return;
                }
                NetReq.$().getOrderApi().pullOrderForm(1, lastItem.getOrderId())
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
        // Rows open OrderDeliveryAty with the fetched detail.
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
                        startActivity(OrderDeliveryAty.class, args);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeLoading();
                    }
                });
    }

    @Override
    public void onItemChildClick(int what, final OrderForm item) {
        // The fast-double-click check runs before the switch, so it covers both buttons.
        if (ButtonUtils.isFastDoubleClick(what)) {
            return;
        }
        switch (what) {
            case R.id.textDispatch:
                waitToDispatch(item);
                break;
            case R.id.textThirdParty:
                // When SystemUtils.checkLanguage returns false, the third-party button opens the
                // delivery screen instead; ThirdRedirectAty opens only when it returns true.
                if (!SystemUtils.checkLanguage()) {
                    openOrderDetail(item.getOrderId());
                } else {
                    openThirdPage(item.getOrderId());
                }
                break;
        }
    }

    private void waitToDispatch(final OrderForm item) {
        int orderId = item.getOrderId();
        // Only onRsp is overridden, so a failure gets RxAction's default handling and the row
        // stays.
        NetReq.$().getOrderApi()
                .waitToDispatch(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void aVoid) {
                        // The position is read when the response arrives, as the list may have
                        // changed meanwhile. When the last row goes, the list is refreshed instead
                        // of animating the removal.
                        int pos = mAdapter.getData().indexOf(item);
                        mAdapter.getData().remove(item);
                        if (mAdapter.getData().isEmpty()) {
                            refreshListData();
                        } else if (pos >= 0) {
                            mAdapter.notifyItemRemoved(pos);
                        }
                        // Posts an order event built from -1 and 1 once the local list has been
                        // updated.
                        EventBus.getDefault().post(OperateEvent.buildOrderEvent(-1, 1));
                    }
                });
    }

    private void openOrderSignPage(int orderId) {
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
                        startActivityForResult(SignAty.class, args, REQ_CODE_SIGN);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeLoading();
                    }
                });
    }

    private void openThirdPage(int orderId) {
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
                        startActivityForResult(ThirdRedirectAty.class, args, REQ_CODE_THIRD);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeLoading();
                        // Besides closing the indicator, the failure is also passed to the
                        // fragment's own onError, which the other detail fetches in this file do
                        // not do.
                        OrderDispatchWaitListFrg.this.onError(e);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data or extras are dropped before the request code is looked at.
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (null == bundle) {
            return;
        }
        OrderDetail orderDetail = bundle.getParcelable("orderDetail");
        if (requestCode == REQ_CODE_SIGN || requestCode == REQ_CODE_THIRD) {
            // The row is found and removed by equals between the returned OrderDetail and the
            // listed OrderForm objects.
            final int pos = mAdapter.getData().indexOf(orderDetail);
            mAdapter.getData().remove(orderDetail);
            if (mAdapter.getData().isEmpty()) {
                refreshListData();
            } else {
                mAdapter.notifyItemRemoved(pos);
            }
            EventBus.getDefault().post(OperateEvent.buildOrderEvent(-1, 1));
        }
        // Third-party results post an event built from 4 and the order id; any other request code,
        // the sign screen included, posts one built from 5.
        if (REQ_CODE_THIRD == requestCode) {
            EventBus.getDefault().post(OperateEvent.buildOrderEvent(4, orderDetail.getOrderId()));
        } else {
            EventBus.getDefault().post(OperateEvent.buildOrderEvent(5, orderDetail.getOrderId()));
        }
    }
}
