/*
 * Shows the orders currently out for delivery as a paged list and handles the actions on each row.
 * A refresh asks the order API for the list starting at order id 0, and each later page passes the
 * last shown order's id as the cursor. Tapping a row fetches the order detail and opens the
 * delivery page. The dispatch button either signs the order in at once or, when it has no
 * third-party express id, opens the sign page for a result; the recall button asks for
 * confirmation first. A successful sign-in or recall removes the row, and the list is reloaded
 * once it empties; order events on the bus also trigger a reload.
 */
package com.elvevio.net.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elvevio.net.R;
import com.elvevio.net.adapter.InDeliveryAdapter;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.entity.order.OrderForm;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.mvp.presenter.DeliveryPresenter;
import com.elvevio.net.page.order.OrderDeliveryAty;
import com.elvevio.net.page.order.SignAty;
import com.elvevio.net.wiget.dialog.RevokeDialog;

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

public class OrderDispatchingListFrg extends BaseListFragment<OrderForm> {

    /**
     * Routes this presenter's results into the list: when page is 1 the batch replaces the rows,
     * otherwise it is appended; errors go to the base error handling.
     */
    private DeliveryPresenter presenter = new DeliveryPresenter(new DeliveryPresenter.DeliveryView() {
        @Override
        public void updateList(List<OrderForm> orders) {
            if (1 == page) onRefresh(orders);
            else onAdd(orders);
        }

        @Override
        public void onPError(Throwable throwable) {
            onError(throwable);
        }
    });

    /**
     * REQ_CODE_SIGN tags the sign page launch so onActivityResult knows to drop the signed order
     * from the list.
     */
    private final static int REQ_CODE = 1022, REQ_CODE_SIGN = 1738;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so bus events reach the fragment for its
        // whole lifetime, including the event it posts itself after a recall.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperateEvent(OperateEvent event) {
        // Reloads from the first page for any order-type event, or for any event whose getStatue()
        // is -1, whatever its type.
        if(event.getType() == OperateEvent.TYPE_ORDER || event.getStatue() == -1)
        mPresenter.refresh(1);
    }

    @Override
    protected RecyclerAdapter<OrderForm> initAdapter() {
        return new InDeliveryAdapter(getContext());
    }

    @Override
    protected BaseListContract.IPresenter initPresenter() {
        // Overrides refresh and add with cursor-based requests; both fetch on the io scheduler,
        // deliver on the main thread, and let RxAction's own error handling run before the view
        // shows the error.
        return new BaseListPresenter(this) {
            @Override
            public void refresh(int pageSize) {
                // The pageSize argument is not used; a refresh always starts from order id 0.
                NetReq.$().getOrderApi().pullOrderForm(2, 0)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxAction<List<OrderForm>>() {
                    @Override
                    public void onRsp(List<OrderForm> result) {
                        view.onRefresh(result);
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
                // The last shown order's id is the cursor for the next batch. With no rows there is
                // no cursor, so paging ends with a null batch.
                OrderForm item = mAdapter.getLastItem();
                if (item == null) {
                    view.onAdd(null);
                    return;
                }
                // For example, if the last row has order id 512, 512 is sent as the cursor and
                // whatever batch comes back is appended below.
                NetReq.$().getOrderApi().pullOrderForm(2, item.getOrderId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxAction<List<OrderForm>>() {
                    @Override
                    public void onRsp(List<OrderForm> result) {
                        view.onAdd(result);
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
    public void onItemClick(OrderForm item, int pos) {
        openOrderDelivery(item.getOrderId());
    }

    @Override
    public void onItemChildClick(int viewId, OrderForm item) {
        // The row position is looked up now, before any request, and is the position later passed
        // to notifyItemRemoved when the sign-in or recall succeeds.
        int pos = mAdapter.getData().indexOf(item);
        switch (viewId) {
            case R.id.textDispatch:
                onSignClick(pos, item);
                break;
            case R.id.tv_recall:
                showRevokeDialog(pos, item);
                break;
        }
    }

    /**
     * An order without a third-party express id is signed on the sign page, which needs the full
     * order detail; otherwise a single sign-in call finishes it here.
     */
    private void onSignClick(final int pos, final OrderForm item) {
        if(TextUtils.isEmpty(item.getOrderThirdExpressId())) {//自主配送
            openOrderSignPage(item.getOrderId());
            return;
        }
        showLoading();
        NetReq.$().getOrderApi().orderSignin(item.getOrderId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxAction<Void>() {
            @Override
            public void onRsp(Void result) {
                closeLoading();
                mAdapter.getData().remove(item);
                // Removing the last row reloads the list instead of animating a removal; otherwise
                // only the removed position is animated.
                if (mAdapter.getData().isEmpty()) refreshListData();
                else mAdapter.notifyItemRemoved(pos);
                ToastUtils.showShortToast(R.string.sign_complete);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoading();
            }
        });
    }

    private void onRecallClick(final int pos, final OrderForm item) {
        showLoading();
        NetReq.$().getOrderApi().backToDispatch(item.getOrderId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxAction<Void>() {
            @Override
            public void onRsp(Void result) {
                closeLoading();
                mAdapter.getData().remove(item);
                if (mAdapter.getData().isEmpty()) refreshListData();
                else mAdapter.notifyItemRemoved(pos);
                // Posts an order event after the recall so registered screens, this one included,
                // can react.
                EventBus.getDefault().post(OperateEvent.buildOrderEvent(-1, 1));
                ToastUtils.showShortToast(R.string.execute_complete);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoading();
            }
        });
    }

    /**
     * The recall runs only from the dialog's confirm callback.
     */
    private void showRevokeDialog(final int pos, final OrderForm item) {
        RevokeDialog dialog = new RevokeDialog();
        dialog.setOnDialogClickListener(new RevokeDialog.OnDialogClickListener() {
            @Override
            public void onSureClick() {
                onRecallClick(pos, item);
            }
        });
        dialog.show(getFragmentManager(), "");
    }

    /**
     * Fetches the full order detail first, then opens the sign page with it under the
     * "orderDetail" key and REQ_CODE_SIGN, so the result can be matched in onActivityResult.
     */
    private void openOrderSignPage(int orderId) {
        showLoading();
        NetReq.$().getOrderApi().orderDetail(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxAction<OrderDetail>() {
            @Override
            public void onRsp(OrderDetail result) {
                closeLoading();
                Bundle bundle = new Bundle();
                bundle.putParcelable("orderDetail", result);
                startActivityForResult(SignAty.class, bundle, REQ_CODE_SIGN);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoading();
            }
        });
    }

    /**
     * Same detail fetch as the sign page, but the delivery page is started without expecting a
     * result.
     */
    private void openOrderDelivery(int orderId) {
        showLoading();
        NetReq.$().getOrderApi().orderDetail(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxAction<OrderDetail>() {
            @Override
            public void onRsp(OrderDetail result) {
                closeLoading();
                Bundle bundle = new Bundle();
                bundle.putParcelable("orderDetail", result);
                startActivity(OrderDeliveryAty.class, bundle);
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
        // Results without an intent or without extras are ignored.
        if(null == data) return;
        Bundle bundle = data.getExtras();
        if(null == bundle) return;
        OrderDetail detail = bundle.getParcelable("orderDetail");
        // Only the sign page's result removes a row; the event at the end is posted for any
        // request code that returned extras.
        if(REQ_CODE_SIGN == requestCode) {
            int pos = mAdapter.getData().indexOf(detail);
            mAdapter.getData().remove(detail);
            if (mAdapter.getData().isEmpty()) refreshListData();
            else mAdapter.notifyItemRemoved(pos);
        }
        EventBus.getDefault().post(OperateEvent.buildOrderEvent(5, detail.getOrderId()));
    }
}
