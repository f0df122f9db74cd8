/*
 * Shows the publishable orders through a child list fragment and drives the publish flow from two
 * buttons: one toggles select-all and the other opens a target picker once at least one order is
 * selected. The picker's result decides the next step. Either the selected orders go to a
 * packet-creation screen, or they are sent in one request as a comma-joined id list. After either
 * path succeeds, the list reloads, an OperateEvent is posted on EventBus and a success dialog
 * appears. The click, result and refresh handlers all use mPubListFrg, which initView looks up, so
 * they assume initView has run.
 */
package com.elvevio.net.fragment.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elvevio.net.App;
import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderPublish;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.PublishTargetAty;
import com.elvevio.net.page.packet.PacketCreateAty;
import com.elvevio.net.wiget.dialog.PublishSuccessDialog;

import java.util.List;

import market.lib.ui.fragment.BaseFragment;
import market.lib.ui.utils.TextUtils;
import market.lib.ui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishFrg extends BaseFragment {
    /**
     * Bundle key under which the selected orders travel to the packet-creation screen.
     */
    public static final String KEY_SELECTED_LIST = "key_selected_list";
    /**
     * Marks results coming back from packet creation; the target picker is launched with request
     * code 0 instead.
     */
    private static final int REQ_PACKET_CREATE = 1448;
    PublishListFrg mPubListFrg;
    /**
     * This toggle is kept only here, so selections changed item by item in the list do not update
     * it.
     */
    private boolean selectAll;

    @Override
    protected void initView(View view) {
        setPageTitle(getString(R.string.navi_publish));
        // The list fragment, inflated from this fragment's layout, lives in the child manager, so
        // onDestroyView must remove it from the same manager.
        mPubListFrg = (PublishListFrg) getChildFragmentManager().findFragmentById(R.id.frg_publish_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_publish;
    }

    @OnClick({R.id.tv_select_all, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // The first tap selects every loaded order (false to true), and the next tap
                // clears them all.
                selectAll = !selectAll;
                mPubListFrg.selectAll(selectAll);
                break;
            case R.id.tv_publish:
                // Without a selected order nothing is launched and only a toast is shown.
                if(mPubListFrg.getSelectedOrders().isEmpty()){
                    ToastUtils.showShortToast(R.string.toast_publish_empty);
                    return;
                }
                // The picker answers through onActivityResult with PublishTargetAty.RSP_CODE as
                // its result code.
                startActivityForResult(new Intent(getActivity(), PublishTargetAty.class), 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check runs before the null-data guard, so a packet-creation result of 200 is
        // handled even when no Intent comes back.
        if (requestCode == REQ_PACKET_CREATE && resultCode == 200) {
            mPubListFrg.refreshList();
            EventBus.getDefault().post(OperateEvent.buildPacketEvent(4, -1));
            showSuccess();
        }
        if (null == data) return;
        Bundle extra = data.getExtras();
        if (null == extra) return;
        if (resultCode == PublishTargetAty.RSP_CODE) {
            mPubListFrg.refreshList();
            // When this extra is true, the picker's own extras bundle is reused: the selected
            // orders are added to it and it goes to packet creation, whose result returns under
            // REQ_PACKET_CREATE.
            if (extra.getBoolean("key_target_network")) {
                // refreshList above only starts a reload whose result is delivered later on the
                // main thread, so this still reads the selection from the adapter's current data.
                extra.putParcelableArrayList(KEY_SELECTED_LIST, mPubListFrg.getSelectedOrders());
                startActivityForResult(PacketCreateAty.class, extra, REQ_PACKET_CREATE);
            } else {
                // Publish the selected orders directly as a comma-separated id list
                List<OrderPublish> selectedOrders = mPubListFrg.getSelectedOrders();
                StringBuffer buffer = new StringBuffer();
                for (OrderPublish publish : selectedOrders) {
                    buffer.append(publish.getOrderId() + ",");
                }
                // Example: ids 12 and 7 build "12,7,", and removing the last comma leaves "12,7".
                buffer.deleteCharAt(buffer.lastIndexOf(","));
                showLoading();
                // The request runs on an IO thread and its callbacks run on the main thread. On
                // success the list reloads and an order event is posted. On error only the loading
                // view is closed, after the base handler runs.
                NetReq.$().getOperateApi().publishToReceiver(buffer.toString()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<Void>() {
                            @Override
                            public void onRsp(Void aVoid) {
                                closeLoading();
                                mPubListFrg.refreshList();
                                EventBus.getDefault().post(OperateEvent.buildOrderEvent(4, -1));
                                showSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                closeLoading();
                            }
                        });
            }
        }

    }

    private void showSuccess() {
        PublishSuccessDialog dialog = new PublishSuccessDialog();
        // The dialog goes to this fragment's own fragment manager rather than the child manager
        // that holds the list.
        dialog.show(getFragmentManager(), "");

    }

    @Override
    public String getPageTitle() {
        // Falls back to the navi_publish string from the application when the base class has no
        // title.
        String pageTitle = super.getPageTitle();
        if (TextUtils.isEmpty(pageTitle))
            return App.$().getString(R.string.navi_publish);
        return pageTitle;
    }

    /**
     * Lets outside callers reload the list without reaching the child fragment.
     */
    public void refreshData() {
        mPubListFrg.refreshList();
    }

    @Override
    public void onDestroyView() {
        // commitAllowingStateLoss lets the removal go through even if the state has already been
        // saved.
        if (null != mPubListFrg)
            getChildFragmentManager().beginTransaction().remove(mPubListFrg).commitAllowingStateLoss();
        super.onDestroyView();
    }
}
