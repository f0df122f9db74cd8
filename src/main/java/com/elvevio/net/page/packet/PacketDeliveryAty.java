/*
 * Shows where a packet is in delivery from a packet object handed in through the launch bundle:
 * sender and receiver details, the packet code, the current status, and the full step list in a
 * RecyclerView. getIntentData stores the bundle values, initView sets up the toolbar and an empty
 * adapter, and initData fills every view from the stored packet, so that order must hold. Taps on
 * either phone number request the CALL_PHONE permission and dial in onSucceed. Tapping the order
 * link opens PacketDetailAty for the same packet id.
 */
package com.elvevio.net.page.packet;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvevio.net.R;
import com.elvevio.net.adapter.DeliveryAdapter;
import com.elvevio.net.entity.order.OrderDeliveryItem;
import com.elvevio.net.entity.packet.PacketDelivery;
import com.elvevio.net.provider.Converter;

import java.util.Collections;
import java.util.List;

import market.lib.ui.activity.BaseActivity;

public class PacketDeliveryAty extends BaseActivity {

    @BindView(R.id.tv_tool_title)
    TextView textTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_delivery_send)
    ImageView ivDeliverySend;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.iv_delivery_arrive)
    ImageView ivDeliveryArrive;
    @BindView(R.id.tv_arrive_name)
    TextView tvArriveName;
    @BindView(R.id.tv_arrive_phone)
    TextView tvArrivePhone;
    @BindView(R.id.tv_tracking_code)
    TextView tvOrderNo;
    @BindView(R.id.tv_link_order_detail)
    TextView tvLinkOrderDetail;
    @BindView(R.id.tv_delivery_statue)
    TextView tvDeliveryStatue;
    @BindView(R.id.rcy_order_delivery)
    RecyclerView rcyOrderDelivery;
    /**
     * Request codes passed to reqPermission and matched again in onSucceed, so each granted
     * permission dials the right party; the two values only need to differ from each other.
     */
    private static final int PERMISSION_CALL_SEND = 52;
    private static final int PERMISSION_CALL_RECEIVE = 53;
    private int packetId;
    PacketDelivery packetDelivery;
    DeliveryAdapter deliveryAdapter;

    @Override
    protected void getIntentData(Bundle be) {
        // The same "packetId" key is later passed on to PacketDetailAty, which reads it with the
        // same name.
        packetId = be.getInt("packetId");
        // bindData reads this object with no null check, so the caller must always put a
        // "packetDelivery" parcelable in the bundle.
        packetDelivery = be.getParcelable("packetDelivery");
    }

    @Override
    public void initView() {
        // Clears the framework title so only the custom title TextView shows on the toolbar.
        setTitle("");
        textTitle.setText(R.string.title_packet_delivery);
        setSupportActionBar(toolbar);
        // The same flag is passed as both value and mask, so only the blur bit changes; with the
        // transparent toolbar set next, the header sits over the window content.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        toolbar.setBackgroundColor(ActivityCompat.getColor(this, R.color.transparent));
        // The adapter is created empty here and only gets items in bindData, which is why initView
        // must run before initData.
        deliveryAdapter = new DeliveryAdapter(this);
        deliveryAdapter.setPacket(true);
        rcyOrderDelivery.setLayoutManager(new LinearLayoutManager(this));
        rcyOrderDelivery.setAdapter(deliveryAdapter);
    }

    @Override
    public void initData() {
        bindData();
    }

    private void bindData() {
        tvSendName.setText(packetDelivery.getNames());
        // Concatenating with "" turns the getter's value into a String, so the CharSequence form
        // of setText is used.
        tvSendPhone.setText(packetDelivery.getTelphones() + "");
        tvArriveName.setText(packetDelivery.getAffAddress());
        tvArrivePhone.setText(packetDelivery.getAfftelphone() + "");
        tvOrderNo.setText(getString(R.string.format_packet_code, packetDelivery.getPackageCode()));
        // The list must hold at least one entry; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        List<OrderDeliveryItem> listDelivery = packetDelivery.getOrderDeliveryList();
        // Sorts in place using OrderDeliveryItem's own ordering, so the list inside packetDelivery
        // is reordered too, and the adapter shows it in that sorted order.
        Collections.sort(listDelivery);
        // the first item after sorting (the newest step) holds the current status
        int finalStatus = listDelivery.get(0).getDeliveryOrderStatus();
        // The numeric status is turned into display text by Converter before it is shown.
        tvDeliveryStatue.setText(Converter.$().parsePacketStatue(finalStatus));
        // The adapter gets the same sorted list, so the first row matches the status shown above
        // it.
        deliveryAdapter.refresh(listDelivery);
    }

    @OnClick({R.id.iv_tool_back, R.id.tv_send_phone, R.id.tv_arrive_phone, R.id.tv_link_order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_back:
                onBackPressed();
                break;
            case R.id.tv_send_phone:
                // Only asks for the permission here; the call itself is placed in onSucceed once
                // the grant arrives under this request code.
                reqPermission(PERMISSION_CALL_SEND, Manifest.permission.CALL_PHONE);
                break;
            case R.id.tv_arrive_phone:
                reqPermission(PERMISSION_CALL_RECEIVE, Manifest.permission.CALL_PHONE);
                break;
            case R.id.tv_link_order_detail:
                Bundle be = new Bundle();
                // Passes only the id on; PacketDetailAty loads the full detail itself from the
                // network.
                be.putInt("packetId", packetId);
                startActivity(PacketDetailAty.class, be);
                break;
        }
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case PERMISSION_CALL_SEND:
                // Dials the same value that bindData showed in tvSendPhone, converted to text the
                // same way.
                diallPhone(packetDelivery.getTelphones() + "");
                break;
            case PERMISSION_CALL_RECEIVE:
                diallPhone(packetDelivery.getAfftelphone() + "");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_packet_delivery;
    }
}
