/*
 * Lists the orders that belong to one packet and lets the user call a receiver, recall an order,
 * or open an order's details. The packet id and status come from the launching bundle, and the
 * status is passed to the list adapter. Each network call runs on the io scheduler and delivers
 * its result on the main thread through RxAction. A recall removes the row, and if no rows remain
 * the screen returns RESULT_LIST_EMPTY and closes. Leaving with back returns RESULT_LIST_CHANGE
 * along with the number of remaining orders.
 */
package com.elvevio.net.page.packet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvevio.net.R;
import com.elvevio.net.adapter.PacketOrderAdapter;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.entity.order.OrderPacket;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.order.OrderDetailActivity;

import java.util.List;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.adapter.OnItemChildClickListener;
import market.lib.ui.adapter.RecyclerAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PacketOrderListAty extends BaseActivity implements RecyclerAdapter.OnItemClickListener<OrderPacket>,OnItemChildClickListener<OrderPacket> {
    /**
     * Result codes for the caller. 71 means a recall removed the last order. 73 means the user
     * left with back, and "orderNum" in the result holds the remaining count.
     */
    public static final int RESULT_LIST_EMPTY = 71;
    public static final int RESULT_LIST_CHANGE = 73;

    @BindView(R.id.tv_tool_title)
    TextView textTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ryc_order)
    RecyclerView rycOrder;

    PacketOrderAdapter packetOrderAdapter;
    private int packetId;
    private int packetStatue;

    @Override
    protected void getIntentData(Bundle bundle) {
        // Bundle.getInt gives 0 when a key is absent, so a launch without these extras asks for
        // packet 0.
        packetId = bundle.getInt("packetId");
        packetStatue = bundle.getInt("packetStatue");
    }

    @Override
    protected void initData() {
        // The response fills packetOrderAdapter, so the adapter must have been created in initView
        // before the response arrives.
        loadOrderList();
    }

    @Override
    protected void initView() {
        // Clears the activity title so that only textTitle shows the screen title on the toolbar.
        setTitle("");
        textTitle.setText(R.string.title_order_list);
        setSupportActionBar(toolbar);
        rycOrder.setLayoutManager(new LinearLayoutManager(this));
        packetOrderAdapter = new PacketOrderAdapter(this, packetStatue);
        packetOrderAdapter.setOnItemChildClickListener(this);
        packetOrderAdapter.setOnItemClickListener(this);
        rycOrder.setAdapter(packetOrderAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_packet_order_list;
    }

    @OnClick(R.id.iv_tool_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onItemChildClick(int id, final OrderPacket item) {
        switch (id) {
            case R.id.iv_call:
                // Appending "" turns the value into a String whatever its type. A null value
                // becomes the text "null".
                diallPhone(item.getOrder_receiver_tel() + "");
                break;
            case R.id.tv_recall:
                // The loading indicator is closed in both onRsp and onError, so a failed recall
                // does not leave it on screen.
                showLoading();
                NetReq.$().getPacketApi().packetOrderRecall(item.getPackage_id(), item.getOrderId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<Void>() {
                            @Override
                            public void onRsp(Void aVoid) {
                                closeLoading();
                                // The position is read before the removal so notifyItemRemoved
                                // gets the row's old index. indexOf and remove both match the item
                                // with equals.
                                int index=packetOrderAdapter.getData().indexOf(item);
                                packetOrderAdapter.getData().remove(item);
                                packetOrderAdapter.notifyItemRemoved(index);
                                // When the last order is recalled, the screen returns
                                // RESULT_LIST_EMPTY with no data intent and finishes directly.
                                // This skips onBackPressed, so no orderNum is sent in that case.
                                if (packetOrderAdapter.getData().isEmpty()){
                                    setResult(RESULT_LIST_EMPTY);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                closeLoading();
                            }
                        });
                break;
        }
    }

    private void loadOrderList() {
        // No onError is given here, so a failure goes to RxAction's default handling and the
        // adapter keeps whatever it showed before.
        NetReq.$().getPacketApi().listPacketOrder(packetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<List<OrderPacket>>() {

                    @Override
                    public void onRsp(List<OrderPacket> orderPackets) {
                        packetOrderAdapter.refresh(orderPackets);
                    }
                });
    }

    @Override
    public void onItemClick(OrderPacket item, int position) {
        // The full order detail is fetched before OrderDetailActivity opens. It goes in the bundle
        // with hidePrice set to true, so the detail screen is told to hide the price.
        showLoading();
        NetReq.$().getOrderApi().orderDetail(item.getOrderId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<OrderDetail>() {
                    @Override
                    public void onRsp(OrderDetail orderDetail) {
                        closeLoading();
                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("orderDetail", orderDetail);
                        mBundle.putBoolean("hidePrice", true);
                        startActivity(OrderDetailActivity.class, mBundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeLoading();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Counts the rows left after any recalls. For example, a packet that started with 3 orders
        // and had 1 recalled reports 2.
        int orderNum = packetOrderAdapter.getData().size();
        // getExtras returns a copy of the launch extras, so the bundle is put back into the intent
        // with putExtras before that intent is set as the result.
        Bundle mBundle = getIntent().getExtras();
        mBundle.putInt("orderNum", orderNum);
        getIntent().putExtras(mBundle);
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(RESULT_LIST_CHANGE,getIntent());
        super.onBackPressed();
    }
}
