/*
 * Shows a print preview of a delivery label in one of two modes. An order label is used when the
 * launching bundle holds an "orderDetail" parcelable; otherwise a packet label is built from
 * separate bundle extras, with the locally stored Affiliate as sender. getIntentData fills the
 * shared string fields and isPacket, and initData then calls bindViewData. bindViewData draws a QR
 * code and a barcode from labelCode and copies each string into three sets of text views. It reads
 * those fields, and orderDetail in order mode, so getIntentData must have run first.
 */
package com.elvevio.net.page.gbprint;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvevio.net.R;
import com.elvevio.net.entity.basic.Affiliate;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.utils.QRImage;

import lib.data.utils.FormartUtils;
import lib.data.utils.SPData;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.TextUtils;

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_twice_qr)
    ImageView ivTwiceQr;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_number_2)
    TextView tvOrderNumber2;
    @BindView(R.id.tv_order_number_3)
    TextView tvOrderNumber3;
    @BindView(R.id.tv_send_info)
    TextView tvSendInfo;
    @BindView(R.id.tv_send_info_2)
    TextView tvSendInfo2;
    @BindView(R.id.tv_send_info_3)
    TextView tvSendInfo3;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_send_address_2)
    TextView tvSendAddress2;
    @BindView(R.id.tv_send_address_3)
    TextView tvSendAddress3;
    @BindView(R.id.tv_receiver_info)
    TextView tvReceiverInfo;
    @BindView(R.id.tv_receiver_info_2)
    TextView tvReceiverInfo2;
    @BindView(R.id.tv_receiver_info_3)
    TextView tvReceiverInfo3;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_receive_address_2)
    TextView tvReceiveAddress2;
    @BindView(R.id.tv_receive_address_3)
    TextView tvReceiveAddress3;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_bar)
    TextView tvBar;

    /**
     * Null means packet mode. bindViewData reads it for the remark only when isPacket is false, so
     * it is non-null whenever it is used.
     */
    OrderDetail orderDetail;
    boolean isPacket;

    private String labelCode;
    private int orderId;
    private int orderStatus;
    private String orderNo;
    private String remark;
    /**
     * Each address is the street address, with the door text appended when that is non-empty.
     */
    private String orderSenderAddress, orderRecvieAddress;
    private String senderInfo, receiverInfo;
    private String codePrint;
    private String timePrint;

    @Override
    public void initData() {
        bindViewData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_print_preview;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

        orderDetail = bundle.getParcelable("orderDetail");
        // Whether this parcelable is present decides the mode and sets isPacket to match.
        if (null != orderDetail) {
            isPacket = false;
            labelCode = orderDetail.getOrderTrackingCode();
            codePrint = getString(R.string.format_order_tracking_code, labelCode);
            // The phone is turned into a string by concatenation before pwdPhone formats it, so a
            // null tel becomes the text "null". Name and phone are separated by two spaces.
            receiverInfo = "收 " + orderDetail.getOrderReceiverName() + "  " + FormartUtils.pwdPhone("" + orderDetail.getOrderReceiverTel());
            if (TextUtils.isEmpty(orderDetail.getOrderReceiveDoor())) {
                orderRecvieAddress = orderDetail.getOrderReceiveAddr();
            } else {
                // The door is appended with no separator. For example, addr "Elm St" and door
                // "5-2" give "Elm St5-2".
                orderRecvieAddress = orderDetail.getOrderReceiveAddr() + orderDetail.getOrderReceiveDoor();
            }

            senderInfo = "发 " + orderDetail.getOrderSenderName() + "  " + FormartUtils.pwdPhone("" + orderDetail.getOrderSenderTel());
            if (TextUtils.isEmpty(orderDetail.getOrderSendDoor())) {
                orderSenderAddress = orderDetail.getOrderSendAddr();
            } else {
                orderSenderAddress = orderDetail.getOrderSendAddr() + orderDetail.getOrderSendDoor();
            }

            timePrint = getString(R.string.label_require_time) + "： " + FormartUtils.timeFormat(orderDetail.getOrderRequiredTime(), "yyyy.MM.dd HH:mm");
        } else {
            isPacket = true;
            labelCode = bundle.getString("packetCode");
            codePrint = getString(R.string.format_packet_code, labelCode);
            receiverInfo = bundle.getString("receiverName");
            orderRecvieAddress = bundle.getString("receiverAddress");

            // The sender line and address come from the stored Affiliate rather than the bundle.
            // The result is used without a null check, so packet mode needs one to be saved.
            Affiliate affiliate = SPData.$().getObj(Affiliate.class);
            senderInfo = affiliate.getBasicName();
            orderSenderAddress = affiliate.getBasicAddress();
            // getLong gives 0 when "packetTime" is missing, so the time is then formatted from 0.
            timePrint = getString(R.string.label_packet_time) + "： " +FormartUtils.timeFormat(bundle.getLong("packetTime"), "yyyy.MM.dd HH:mm");
        }
    }

    private void bindViewData() {
        // One QR bitmap of the full labelCode, 550 by 550, is shared by ivQr and ivTwiceQr.
        Bitmap qr = QRImage.getInstace().createQRImage(labelCode, 550, 550);

        // The barcode and its caption drop the first two characters, so "AB1234" encodes "1234". A
        // labelCode shorter than two characters makes substring throw.
        String bar = labelCode.substring(2);
        Bitmap barCode = QRImage.getInstace().creatBarcode(bar, 550, 200);

        tvOrderNumber.setText(codePrint);
        tvOrderNumber2.setText(codePrint);
        tvOrderNumber3.setText(codePrint);

        tvSendInfo.setText(senderInfo);
        tvSendInfo2.setText(senderInfo);
        tvSendInfo3.setText(senderInfo);
        tvSendAddress.setText(orderSenderAddress);
        tvSendAddress2.setText(orderSenderAddress);
        tvSendAddress3.setText(orderSenderAddress);

        tvReceiverInfo.setText(receiverInfo);
        tvReceiverInfo2.setText(receiverInfo);
        tvReceiverInfo3.setText(receiverInfo);
        tvReceiveAddress.setText(orderRecvieAddress);
        tvReceiveAddress2.setText(orderRecvieAddress);
        tvReceiveAddress3.setText(orderRecvieAddress);

        // Order mode shows the barcode and its caption, hides the top QR, and lets the first
        // address pair wrap to three lines at 18sp. Packet mode reverses the visibility and caps
        // the addresses at two lines at their default size.
        if (!isPacket) {
            ivBar.setVisibility(View.VISIBLE);
            tvBar.setVisibility(View.VISIBLE);
            ivQr.setVisibility(View.GONE);

            tvSendAddress.setMaxLines(3);
            tvReceiveAddress.setMaxLines(3);
            tvSendAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvReceiveAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // A null or empty remark is shown as an empty string. The remark is set only in order
            // mode.
            tvOrderRemark.setText(TextUtils.isEmpty(orderDetail.getOrderRemark()) ? "" : orderDetail.getOrderRemark());
        } else {
            ivBar.setVisibility(View.GONE);
            tvBar.setVisibility(View.GONE);
            ivQr.setVisibility(View.VISIBLE);

            tvSendAddress.setMaxLines(2);
            tvReceiveAddress.setMaxLines(2);
        }

        tvTime.setText(timePrint);
        // Both bitmaps and the caption are set in either mode, even on views hidden above. The
        // second QR view is filled in both modes.
        ivQr.setImageBitmap(qr);
        ivBar.setImageBitmap(barCode);
        tvBar.setText(bar);
        ivTwiceQr.setImageBitmap(qr);

    }
}
