/*
 * Shows one scanned package (code, weight and count, time, sender and receiver names, earnings,
 * photos) with a list of its orders. The user can mark each order as broken or dismissed, then
 * submit the split. The package comes from the launch bundle in getIntentData. initView reads
 * those fields to fill the header and build both adapters, and initData fills the adapters, so the
 * three must run in that order. A broken mark opens a reason screen whose result is kept in
 * orderSplitReportList. packetSplit turns each order's mark, plus any stored reason, into JSON for
 * the server and closes the screen once the server accepts it.
 */
package com.elvevio.net.page.packet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elvevio.net.R;
import com.elvevio.net.adapter.OrderSplitAdapter;
import com.elvevio.net.adapter.PacketPicAdapter;
import com.elvevio.net.entity.basic.Affiliate;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.entity.order.OrderSplit;
import com.elvevio.net.entity.order.OrderSplitReport;
import com.elvevio.net.entity.packet.PacketScan;
import com.elvevio.net.entity.packet.PacketScanDetail;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.BrokenReasonAty;
import com.elvevio.net.page.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.data.utils.FormartUtils;
import lib.data.utils.SPData;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.adapter.OnItemChildClickListener;
import market.lib.ui.adapter.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description 扫描包裹，明细界面
 */

public class PacketScanDetailAty extends BaseActivity implements RecyclerAdapter.OnItemClickListener<OrderSplit>, OnItemChildClickListener<OrderSplit> {

    /**
     * Request code matched in onSucceed, where the granted permission leads to dialling the
     * sender's number.
     */
    private static final int PERMISSION_CALL_SEND = 0x34;
    /**
     * Request code of the broken-reason screen; onActivityResult uses it to pick out that screen's
     * reply.
     */
    private static final int REQ_BROKEN_REASON = 0x60;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tracking_code)
    TextView trackingCode;
    @BindView(R.id.packet_dec)
    TextView packetDec;
    @BindView(R.id.recycler_order)
    RecyclerView recyclerOrder;
    @BindView(R.id.recycler_pic)
    RecyclerView recyclerPic;
    @BindView(R.id.packet_time)
    TextView packetTime;
    @BindView(R.id.take_addr)
    TextView takeAddr;
    @BindView(R.id.arrive_addr)
    TextView arriveAddr;
    @BindView(R.id.price_earn)
    TextView priceEarn;

    private PacketScanDetail packetScanDetail;
    private List<OrderSplit> orderScanDetailList;
    PacketPicAdapter mPhotoAdapter;
    OrderSplitAdapter orderSplitAdapter;
    private PacketScan packetScan;
    /**
     * Reasons returned by the broken-reason screen, at most one per order id because
     * onActivityResult replaces an older entry; packetSplit reads them through findReport.
     */
    private List<OrderSplitReport> orderSplitReportList;
    /**
     * Order last sent to the broken-reason screen, so onActivityResult can undo its broken mark
     * when no reason comes back.
     */
    private OrderSplit brokenItem;

    @Override
    public int getLayoutId() {
        return R.layout.aty_packet_scan_detail;
    }

    @Override
    protected void getIntentData(Bundle bundle) {
        // The package is read from the launch bundle under "packetScan"; its detail and order list
        // are what initView and initData render.
        packetScan = bundle.getParcelable("packetScan");
        packetScanDetail = packetScan.getPackageDetail();
        orderScanDetailList = packetScan.getOrderList();
    }

    @Override
    protected void initView() {
        setTitle("");
        tvToolTitle.setText(R.string.label_packet_info);
        setSupportActionBar(toolbar);
        trackingCode.setText(getString(R.string.format_packet_code, packetScanDetail.getPackageCode()));
        // Weight is turned into a string and passed with the total as the two format arguments of
        // the kgAppend resource.
        packetDec.setText(getString(R.string.kgAppend, packetScanDetail.getWeight() + "", packetScanDetail.getTotal()));
        packetTime.setText(FormartUtils.formatTime(packetScanDetail.getCreatTime()));
        takeAddr.setText(packetScanDetail.getSendName());
        arriveAddr.setText(packetScanDetail.getReceiveName());
        priceEarn.setText(FormartUtils.m1(packetScanDetail.getReMoney()));

        mPhotoAdapter = new PacketPicAdapter(this);
        recyclerPic.setAdapter(mPhotoAdapter);
        recyclerPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        orderSplitAdapter = new OrderSplitAdapter(this);
        LinearLayoutManager orderLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderLayout.setAutoMeasureEnabled(true);
        recyclerOrder.setLayoutManager(orderLayout);
        recyclerOrder.setAdapter(orderSplitAdapter);
        // Taps on a row's mark buttons go to onItemChildClick, and taps on the row itself go to
        // onItemClick.
        orderSplitAdapter.setOnItemChildClickListener(this);
        orderSplitAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Starts with no reasons; onActivityResult adds one per order as the reason screen
        // returns.
        orderSplitReportList = new ArrayList<>();
        List<String> photos = new ArrayList<>();
        String packageUrl = packetScanDetail.getPackageUrl();
        // The URL field may hold several photo URLs joined by commas: "a.jpg,b.jpg" gives two
        // photos, and a value with no comma gives a single photo.
        if (packageUrl.contains(",")) {
            List<String> urls = Arrays.asList(packageUrl.split(","));
            photos.addAll(urls);
        } else {
            photos.add(packageUrl);
        }
        mPhotoAdapter.refresh(photos);
        orderSplitAdapter.refresh(orderScanDetailList);
    }

    @OnClick({R.id.iv_tool_back, R.id.btn_packet_split})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_back:
                this.onBackPressed();
                break;
            case R.id.btn_packet_split://包裹拆单
                packetSplit();
                break;
        }
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case PERMISSION_CALL_SEND:
                diallPhone(packetScanDetail.getSendTel() + "");
                break;
        }
    }

    @Override
    public void onItemClick(OrderSplit data, int position) {
        // The row's order id is used to fetch the full order before the detail screen opens.
        int orderId = data.getOrderId();
        openOrderDetail(orderId);
    }

    @Override
    public void onItemChildClick(int viewId, OrderSplit data) {
        // The position is found by looking up the object in the adapter data, so the row can be
        // redrawn after its flags change.
        int position = orderSplitAdapter.getData().indexOf(data);
        switch (viewId) {
            case R.id.tv_brock:
                // Tapping broken on an order that is already broken only clears the mark and
                // redraws the row; the reason screen is not opened.
                if (data.isBroken()) {
                    data.setBroken(false);
                    orderSplitAdapter.notifyItemChanged(position, data);
                    break;
                } else {
                    // Broken and dismissed exclude each other, so setting broken clears dismissed.
                    data.setBroken(true);
                    data.setDismiss(false);
                }
                // The item is remembered before launching, so a cancelled reason screen can clear
                // this mark later; the screen gets the order id and tracking code.
                brokenItem = data;
                orderSplitAdapter.notifyItemChanged(position, data);
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", data.getOrderId());
                bundle.putString("trackingCode", data.getOrder_tracking_code());
                startActivityForResult(BrokenReasonAty.class, bundle, REQ_BROKEN_REASON);
                break;
            case R.id.tv_dismiss:
                // Toggles dismissed; turning it on also clears broken, and either way the row is
                // redrawn.
                if (data.isDismiss()) {
                    data.setDismiss(false);
                } else {
                    data.setDismiss(true);
                    data.setBroken(false);
                }
                orderSplitAdapter.notifyItemChanged(position, data);
                break;
        }
    }

    private void openOrderDetail(int orderId) {

        // Shows a loading indicator, fetches the order on an IO thread and handles the reply on
        // the main thread; success opens the order detail screen with it under "orderDetail", and
        // both success and error close the indicator.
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

    private void packetSplit() {

        // Builds one report per order, in adapter order. A broken order uses its stored reason if
        // one exists, otherwise status 7; a dismissed order gets status 13; an unmarked order gets
        // 7. For example, order 5 broken with a reason, 6 dismissed and 8 unmarked give [stored
        // report for 5 with status 14, (6, 13), (8, 7)].
        List<OrderSplitReport> splitList = new ArrayList<>();
        List<OrderSplit> orderSplitList = orderSplitAdapter.getData();
        for (OrderSplit orderSplit : orderSplitList) {
            if (orderSplit.isBroken()) {
                OrderSplitReport orderSplitReport = findReport(orderSplit.getOrderId());
                if (orderSplitReport != null) {
                    splitList.add(orderSplitReport);
                } else {
                    splitList.add(new OrderSplitReport(orderSplit.getOrderId(), 7));
                }

            } else {
                if (orderSplit.isDismiss()) {
                    splitList.add(new OrderSplitReport(orderSplit.getOrderId(), 13));
                } else {
                    splitList.add(new OrderSplitReport(orderSplit.getOrderId(), 7));
                }
            }
        }
        // The whole list is sent as one JSON array string.
        String orders = new Gson().toJson(splitList);
        // The stored Affiliate is read from SPData; its basic id is sent with the package id in
        // the split request.
        Affiliate affiliate = SPData.$().getObj(Affiliate.class);
        showLoading();
        NetReq.$().getOperateApi().splitOrder(affiliate.getBasicId(), packetScanDetail.getPackageId(), orders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void aVoid) {
                        closeLoading();
                        // Posts a package event with -1 for both values so listeners can react to
                        // the split, then closes this screen.
                        EventBus.getDefault().post(OperateEvent.buildPacketEvent(-1, -1));
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        closeLoading();
                    }
                });

    }

    /**
     * Linear scan that returns the first report with a matching order id, or null when none
     * matches.
     */
    private OrderSplitReport findReport(int orderId) {
        for (OrderSplitReport orderSplitReport : orderSplitReportList) {
            if (orderSplitReport.getOrderId() == orderId) {
                return orderSplitReport;
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_BROKEN_REASON:
                // Only a RESULT_BROKEN reply with extras stores a reason; its photos string, order
                // id and description become a report with status 14.
                if (resultCode == BrokenReasonAty.RESULT_BROKEN) {
                    if (data == null) return;
                    Bundle extras = data.getExtras();
                    if (extras == null) return;
                    String photos = extras.getString("photos");
                    int orderId = extras.getInt("orderId");
                    String dec = extras.getString("dec");
                    OrderSplitReport report = new OrderSplitReport();
                    report.setOrderId(orderId);
                    report.setOrderStauts(14);
                    report.setFileUrl(photos);
                    report.setOrderText(dec);
                    // drop any earlier report for the same order before adding the new one
                    for (int i = 0; i < orderSplitReportList.size(); i++) {
                        final OrderSplitReport orderSplitReport = orderSplitReportList.get(i);
                        if (orderSplitReport.getOrderId() == report.getOrderId()) {
                            orderSplitReportList.remove(i);
                            // The index steps back after a removal so the element that shifted
                            // into slot i is checked too.
                            i--;
                        }
                    }
                    orderSplitReportList.add(report);
                } else if (brokenItem != null) {
                    // brokenItem is null after the screen was recreated, and so are the marks.
                    brokenItem.setBroken(false);
                    int position = orderSplitAdapter.getData().indexOf(brokenItem);
                    orderSplitAdapter.notifyItemChanged(position, brokenItem);
                }
                break;

        }
    }
}
