/*
 * Reads a code from the camera or from a typed box, looks it up through qrScan on the operate API,
 * and opens the matching packet or order screen. initView makes this activity the scan delegate
 * and asks for the camera permission; onSucceed then starts spotting. Both input paths go through
 * excuteCode, which prefixes the code by scan style and sets requesting while the lookup runs. An
 * order answer leads to a second fetch in openOrderDetail. requesting and the camera are reset
 * when a launched screen returns or a new intent arrives, and onStop and onRestart pause and
 * resume the camera.
 */
package com.elvevio.net.page;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.entity.order.OrderScan;
import com.elvevio.net.entity.packet.PacketScan;
import com.elvevio.net.entity.packet.QRScan;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.order.OrderDetailActivity;
import com.elvevio.net.page.packet.PacketScanDetailAty;

import java.util.List;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class QRScanAty extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Request code used for both detail screens; onActivityResult resets state without checking
     * it.
     */
    private static  final int REQ_CODE_SCAN_OPERATE = 52;

    @BindView(R.id.qr_scan)
    ZXingView qrScan;
    @BindView(R.id.iv_input_scan_arrow)
    ImageView ivInputScanArrow;
    @BindView(R.id.label_qr_input)
    TextView labelQrInput;
    @BindView(R.id.et_qr_input)
    EditText etQrInput;
    @BindView(R.id.qr_code_input_box)
    ConstraintLayout qrCodeInputBox;
    @BindView(R.id.iv_flash_light)
    ImageView ivFlashLight;
    @BindView(R.id.scan_title)
    TextView scanTitle;

    /**
     * False means QR style. It is toggled by clicks on the preview or the title, and excuteCode
     * reads it for the prefix rule.
     */
    private boolean isBarStyle;
    /**
     * Checked on the typed-input and camera paths: true while a lookup or an order's detail is
     * being fetched, until that screen returns.
     */
    private boolean requesting;
    /**
     * Tracks the light state; the icon follows it after each toggle.
     */
    private boolean flashOpen;
    /**
     * The requests in flight; ended at destroy.
     */
    private final CompositeSubscription requests = new CompositeSubscription();

    @Override
    public int getLayoutId() {
        return R.layout.aty_qr_scan;
    }

    @Override
    protected void initView() {
        qrScan.setDelegate(this);
        // Request code 1 is not checked in onSucceed, which starts spotting for any grant.
        reqPermission(1, Manifest.permission.CAMERA);
    }

    @OnClick({R.id.iv_toolbar_scan_back, R.id.qr_scan,
            R.id.iv_input_scan_arrow, R.id.tv_scan_fail,
            R.id.scan_title, R.id.iv_flash_light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_scan_back:
                finish();
                break;
            case R.id.qr_scan:
            case R.id.scan_title:
                // Style and title change together, then the flag flips. Starting in QR style, one
                // tap shows bar style and sets isBarStyle to true.
                if (isBarStyle) {
                    qrScan.changeToScanQRCodeStyle();
                    scanTitle.setText(R.string.title_qr_scan);
                } else {
                    qrScan.changeToScanBarcodeStyle();
                    scanTitle.setText(R.string.title_bar_scan);
                }
                isBarStyle = !isBarStyle;
                break;
            case R.id.tv_scan_fail:
                if (qrCodeInputBox.getVisibility() == View.VISIBLE) { // 隐藏输入
                    gone(qrCodeInputBox);
                } else { // 显示输入
                    visible(qrCodeInputBox);
                }
                break;
            case R.id.iv_flash_light: // 闪光灯
                if (flashOpen) {
                    qrScan.closeFlashlight();
                } else {
                    qrScan.openFlashlight();
                }
                flashOpen = !flashOpen;
                // After the flip, flashOpen true shows flashlight and false shows flashlight_off.
                int flashRes = flashOpen ? R.mipmap.flashlight : R.mipmap.flashlight_off;
                ivFlashLight.setImageResource(flashRes);
                break;
            case R.id.iv_input_scan_arrow:
                // Typed input takes the same path as a camera read. An empty box is still sent, as
                // "QD" after the prefix rule.
                String code = etQrInput.getText().toString().trim();
                if (requesting) {return;}
                excuteCode(code);
                break;
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // A read that arrives during a lookup is dropped without vibrating.
        if (requesting) {return;}
        vibrate();
        excuteCode(result);
        // The toast shows the raw read, not the prefixed code that was sent.
        ToastUtils.showShortToast(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        qrScan.showScanRect();
        // The scan rect is shown before spotting begins; the same pair runs in onNewIntent and
        // onActivityResult.
        qrScan.startSpot();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms buzz for each accepted read.
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    private void excuteCode(String code) {
        // QR codes already carrying a known prefix are sent as they are, everything else gets "QD"
        if (!(!isBarStyle
                && (code.startsWith("QD")
                    || code.startsWith("FB")))) {
            // In QR style, "ABC" is sent as "QDABC" and "xFB1" as "QDxFB1". In bar style, even
            // "FB123" becomes "QDFB123".
            code = "QD" + code;
        }
        // Cleared in both onRsp and onError, so typed input and the camera are blocked only while
        // a request is in flight (and an order's detail until it returns).
        requesting = true;
        requests.add(NetReq.$().getOperateApi().qrScan(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<QRScan>() {
                    @Override
                    public void onRsp(QRScan qrScan) {
                        // Cleared before any branch, so an invalid code leaves typing and scanning
                        // open again.
                        requesting = false;
                        // The parameter qrScan shadows the view field, so the outer instance is
                        // named here; onError has no such parameter and uses the field directly.
                        QRScanAty.this.qrScan.startSpot();
                        OrderScan order = qrScan.getOrder();
                        PacketScan packet = qrScan.getPacket();
                        // With neither part present the code is unknown, so a toast is shown and
                        // scanning resumes.
                        if (order == null
                                && packet == null) {
                            ToastUtils.showLongToast(R.string.toast_invalide_code);
                            return;
                        }
                        Bundle data = new Bundle();
                        // When both parts are present the order wins. A packet is passed whole as
                        // a Parcelable, while an order is fetched again by id.
                        if (order == null) {
                            data.putParcelable("packetScan", packet);
                            startActivityForResult(PacketScanDetailAty.class, data, REQ_CODE_SCAN_OPERATE);
                        } else {
                            openOrderDetail((int) order.getOrderId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        requesting = false;
                        qrScan.startSpot();
                    }
                }));
    }

    private void openOrderDetail(int orderId) {
        // The camera spots again meanwhile; its reads wait until the detail returns.
        requesting = true;
        showLoading();
        requests.add(NetReq.$().getOrderApi().orderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<OrderDetail>() {
                    @Override
                    public void onRsp(OrderDetail orderDetail) {
                        // The detail screen starts with requesting still true, so reads and typed
                        // codes are ignored until onActivityResult clears it.
                        closeLoading();
                        Bundle data = new Bundle();
                        data.putParcelable("orderDetail", orderDetail);
                        startActivityForResult(OrderDetailActivity.class, data, REQ_CODE_SCAN_OPERATE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeLoading();
                        // On failure the flag is cleared here, since no screen was started that
                        // would clear it on return.
                        requesting = false;
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requests.unsubscribe();
        // Requests are ended before the scanner view is released.
        qrScan.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onRestart starts it again, as do onSucceed, onNewIntent and onActivityResult.
        qrScan.stopCamera();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        qrScan.startSpot();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for this instance clears any pending block and restarts scanning, just as
        // onActivityResult does.
        requesting = false;
        qrScan.showScanRect();
        qrScan.startSpot();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached when either detail screen returns, whatever its result, and clears the block
        // that openOrderDetail set.
        requesting = false;
        qrScan.showScanRect();
        qrScan.startSpot();
    }
}
