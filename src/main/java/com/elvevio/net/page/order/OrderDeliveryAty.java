/*
 * Shows the delivery progress of one order. getIntentData stores the OrderDetail passed under
 * "orderDetail", and both initView and initData read it, so it must run first and the bundle must
 * contain that entry. initView fills the header with the order status and tracking code and sets
 * up the list. initData then fetches the delivery records over the network, sorts them and hands
 * them to the adapter.
 */
package com.elvevio.net.page.order;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvevio.net.R;
import com.elvevio.net.adapter.DeliveryAdapter;
import com.elvevio.net.entity.order.OrderDelivery;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.provider.Converter;

import java.util.Collections;
import java.util.List;

import market.lib.ui.activity.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDeliveryAty extends BaseActivity {

    @BindView(R.id.tv_tool_title)
    TextView textTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tracking_code)
    TextView tvOrderNo;
    @BindView(R.id.tv_link_order_detail)
    TextView tvLinkOrderDetail;
    @BindView(R.id.tv_delivery_statue)
    TextView tvDeliveryStatue;
    @BindView(R.id.rcy_order_delivery)
    RecyclerView rcyOrderDelivery;
    private OrderDetail orderDetail;
    /**
     * Created in initView; the network callback in initData refreshes it, so initView must run
     * before a response can arrive.
     */
    DeliveryAdapter deliveryAdapter;

    @Override
    protected void getIntentData(Bundle b) {
        orderDetail = b.getParcelable("orderDetail");
    }

    @Override
    protected void initView() {
        setTitle("");
        textTitle.setText(R.string.title_order_delivery);
        setSupportActionBar(toolbar);
        // FLAG_BLUR_BEHIND asks the window manager to blur whatever lies behind this window, and
        // the toolbar is made transparent so that background shows through.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        toolbar.setBackgroundColor(ActivityCompat.getColor(this, R.color.transparent));
        deliveryAdapter = new DeliveryAdapter(this);
        deliveryAdapter.setPacket(false);
        rcyOrderDelivery.setLayoutManager(new LinearLayoutManager(this));
        rcyOrderDelivery.setAdapter(deliveryAdapter);

        // Converter turns the numeric order status into display text, and the tracking code is put
        // into a format string resource.
        tvDeliveryStatue.setText(Converter.$().parseOrderStatue(orderDetail.getOrderStatus()));
        tvOrderNo.setText(getString(R.string.format_order_tracking_code, orderDetail.getOrderTrackingCode()));

    }

    @Override
    protected void initData() {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // onRsp can update the adapter directly.
        NetReq.$().getOrderApi().orderDelivery(orderDetail.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<OrderDelivery>() {
                    @Override
                    public void onRsp(OrderDelivery orderDelivery1) {
                        // A raw List is used, so Collections.sort relies on the elements being
                        // Comparable and sorts the response's list in place by their compareTo.
                        List deliveries = orderDelivery1.getOrderDelivery();
                        Collections.sort(deliveries);
                        deliveryAdapter.refresh(deliveries);
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.aty_order_delivery;
    }

    @OnClick({R.id.iv_tool_back, R.id.tv_link_order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_back:
                onBackPressed();
                break;
            case R.id.tv_link_order_detail:
                Bundle bundle = new Bundle();
                bundle.putParcelable("orderDetail", orderDetail);
                // Opens the detail screen with the same OrderDetail, then finishes this one so
                // pressing back from the detail screen does not return here.
                startActivity(OrderDetailActivity.class, bundle);
                finish();
                break;
        }
    }
}
