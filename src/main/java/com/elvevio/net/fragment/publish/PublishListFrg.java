/*
 * Lists the publishable orders with per-item selection and loads them through an inline presenter.
 * refresh starts from id 0, and add continues from lastOrderId, which is taken from the previous
 * response before sorting. Between onCreate and onDestroy the fragment listens on EventBus for
 * order events that trigger a reload. Selection lives as a flag on the OrderPublish items in the
 * adapter: selectAll sets it and getSelectedOrders reads it for PublishFrg. Ticking items that all
 * share one receive area records that item in sameOrder for later pages.
 */
package com.elvevio.net.fragment.publish;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elvevio.net.R;
import com.elvevio.net.adapter.PublishAdapter;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.entity.order.OrderPublish;
import com.elvevio.net.entity.order.OrderPublishBox;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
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

public class PublishListFrg extends BaseListFragment<OrderPublish> {
    /**
     * Paging cursor: the id of the last order in server order of the latest non-empty response.
     */
    private int lastOrderId;
    private List<OrderPublish> newList;
    /**
     * Holds the adapter list that getSelectedOrders last scanned, unselected items included.
     */
    List<OrderPublish> selectedPub;
    private AlertDialog sameDialog;
    /**
     * The item whose tick formed a group of selected orders in one receive area; it is reset to
     * null by any tick that does not.
     */
    private OrderPublish sameOrder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription across
        // view recreation.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != sameDialog)
            sameDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperateEvent(OperateEvent event) {
        // Only order-type events with status 3 reload the list; every other type or status is
        // ignored.
        if (event.getType() == OperateEvent.TYPE_ORDER && event.getStatue() == 3) {
            mPresenter.refresh(1);
        }
    }

    @Override
    protected RecyclerAdapter<OrderPublish> initAdapter() {
        return new PublishAdapter(getContext());
    }

    @Override
    protected BaseListContract.IPresenter initPresenter() {
        return new BaseListPresenter(this) {
            @Override
            public void refresh(int pageSize) {
                // Always asks from id 0. A null or empty container clears the list through
                // onRefresh(null).
                NetReq.$().getOrderApi().listpublishOrder(0).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<OrderPublishBox>() {
                            @Override
                            public void onRsp(OrderPublishBox container) {
                                if (container != null && container.getList() != null
                                        && !container.getList().isEmpty()) {
                                    List<OrderPublish> data = container.getList();
                                    //最后一个有货号，查询更多时进行按货号查询
                                    lastOrderId = data.get(data.size() - 1).getOrderId();
                                    // The sort uses OrderPublish's natural ordering and runs after
                                    // lastOrderId is read, so the cursor keeps the server's last
                                    // item rather than the sorted last.
                                    Collections.sort(data);
                                    view.onRefresh(data);
                                } else
                                    view.onRefresh(null);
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
                // Continues from the cursor left by the previous response.
                NetReq.$().getOrderApi().listpublishOrder(lastOrderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<OrderPublishBox>() {
                            @Override
                            public void onRsp(OrderPublishBox container) {
                                if (container != null && container.getList() != null
                                        && !container.getList().isEmpty()) {
                                    List<OrderPublish> data = container.getList();
                                    // While a same-area group is recorded, a new page holding an
                                    // order in that area brings the dialog up again.
                                    if (isContainSame(data))
                                        showSelectSameDialog(sameOrder);
                                    //最后一个有货号，查询更多时进行按货号查询
                                    lastOrderId = data.get(data.size() - 1).getOrderId();
                                    // The items already loaded are appended to the new page before
                                    // sorting, so both sets end up in one ordered list.
                                    data.addAll(mAdapter.getData());
                                    Collections.sort(data);
                                    view.onRefresh(container.getList());
                                } else
                                    view.onAdd(null);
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
    public void onItemClick(OrderPublish item, int position) {
        // The detail screen opens only after the order detail has been fetched.
        openOrderDetail(item.getOrderId());
    }

    @Override
    public void onItemChildClick(int vid, OrderPublish item) {
        switch (vid) {
            case R.id.check_publish:
                if (isSelectSameArea(item)) {
                    sameOrder = item;
                    showSelectSameDialog(item);
                } else
                    sameOrder = null;
                break;
        }
    }

    private boolean isSelectSameArea(OrderPublish item) {
        // Returns true only if the item is selected, every selected item has its receive area id,
        // and there are at least two of them. Example: selected areas 5, 5 give true; 5, 5, 8
        // return false at the 8; a lone selected item gives false.
        if (!item.isSelected()) return false;
        List<OrderPublish> list = mAdapter.getData();
        List<OrderPublish> sameList = new ArrayList<>();
        for (OrderPublish orderPublish : list) {
            if (orderPublish.isSelected()) {
                if (orderPublish.getOrderReceiveAreaId() == item.getOrderReceiveAreaId())
                    sameList.add(orderPublish);
                else
                    return false;
            }
        }
        return sameList.size() > 1;
    }

    private void showSelectSameDialog(OrderPublish item) {
    }

    private boolean isContainSame(List<OrderPublish> data) {
        // Returns at the first order in sameOrder's area and keeps that page in newList.
        if (null == sameOrder) return false;
        for (OrderPublish orderPublish : data) {
            if (orderPublish.getOrderReceiveAreaId() == sameOrder.getOrderReceiveAreaId()) {
                newList = data;
                return true;
            }
        }
        return false;
    }

    private void selectSame() {
        if (null == sameOrder) return;
        // Marks every loaded order in sameOrder's receive area as selected, then redraws the whole
        // list once.
        for (OrderPublish orderPublish : mAdapter.getData()) {
            if (orderPublish.getOrderReceiveAreaId() == sameOrder.getOrderReceiveAreaId()) {
                orderPublish.setSelected(true);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void openOrderDetail(int orderId) {
        // Loading stays visible until the response or an error. On success the detail goes to the
        // next screen under the key "orderDetail".
        showLoading();
        NetReq.$().getOrderApi().orderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<OrderDetail>() {
                    @Override
                    public void onRsp(OrderDetail orderDetail) {
                        closeLoading();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("orderDetail", orderDetail);
                        startActivity(OrderDetailActivity.class, bundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeLoading();
                    }
                });
    }

    public ArrayList<OrderPublish> getSelectedOrders() {
        // Rescans the adapter on every call and returns a new ArrayList, the type
        // putParcelableArrayList needs, with the selected items in adapter order.
        selectedPub = mAdapter.getData();
        ArrayList<OrderPublish> result = new ArrayList<>();
        for (OrderPublish orderPublish : selectedPub) {
            if (orderPublish.isSelected()) result.add(orderPublish);
        }
        return result;
    }

    public void refreshList() {
        // Restarts from the first page; the response then resets lastOrderId.
        mPresenter.refresh(1);
    }

    public void selectAll(boolean select) {
        // Sets the flag on every loaded item and then does one full redraw instead of a change
        // notice per item.
        for (OrderPublish publish : mAdapter.getData()) {
            publish.setSelected(select);
        }
        mAdapter.notifyDataSetChanged();
    }
}
