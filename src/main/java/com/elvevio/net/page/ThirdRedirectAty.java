/*
 * Shows one order passed in the launch bundle and lets the user hand it over to a third-party
 * carrier by picking a company and typing that carrier's tracking number. getIntentData reads the
 * OrderDetail, initView fills the views and builds the company picker, and onViewClicked
 * dispatches taps to map navigation, phone-call permission requests, the picker or the submit. A
 * picker choice sets company and companyCode, which redirect requires before it sends
 * orderToThird. After a successful submit, as after any back press, the order is returned to the
 * caller with result code 200.
 */
package com.elvevio.net.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.data.utils.FormartUtils;
import lib.data.utils.SystemUtils;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.TextUtils;
import market.lib.ui.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThirdRedirectAty extends BaseActivity {
    /**
     * Request codes handed to reqPermission; they return in onSucceed and decide whether the
     * sender's or the receiver's number is dialled.
     */
    private static final int PERMISSION_CALL_SEND = 52;
    private static final int PERMISSION_CALL_RECEIVE = 53;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.price_earn)
    TextView priceEarn;
    @BindView(R.id.sender_addr)
    TextView senderAddr;
    @BindView(R.id.receiver_addr)
    TextView receiverAddr;
    @BindView(R.id.tracking_code)
    TextView trackingCode;
    @BindView(R.id.order_dec)
    TextView orderDec;
    @BindView(R.id.tv_third_company)
    TextView tvThirdCompany;
    @BindView(R.id.et_third_no)
    EditText etThirdNo;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.order_type)
    TextView orderType;
    /**
     * Read from the "orderDetail" parcelable in getIntentData; initView and the click handlers
     * dereference it with no null check.
     */
    OrderDetail orderDetail;

    private OptionsPickerView<String> thirdCompanyPicker;
    /**
     * Both stay null until the user picks a company; redirect refuses to send while companyCode is
     * empty.
     */
    private String companyCode;
    private String company;
    /**
     * Parallel lists from two string arrays, read with the same picker index, so the arrays must
     * list companies and codes in the same order.
     */
    private List<String> listCompanyCode;
    private List<String> listCompany;

    @Override
    protected void getIntentData(Bundle bundle) {
        orderDetail = bundle.getParcelable("orderDetail");
    }

    @Override
    protected void initView() {
        setTitle("");
        tvToolTitle.setText(R.string.order_btn_third_dispatch);
        setSupportActionBar(toolbar);

        initThirdPicker();

        priceEarn.setText(FormartUtils.m1(orderDetail.getOrderTotalPrice()));
        orderTime.setText(FormartUtils.formatTime(orderDetail.getOrderTime()));
        trackingCode.setText(getString(R.string.format_order_tracking_code, orderDetail.getOrderTrackingCode()));
        orderType.setText(parseGoodType(orderDetail.getOrderGoodsType()));
        orderDec.setText(getString(R.string.kgAppend, FormartUtils.m1(orderDetail.getOrderGoodsWeight()), 1));
        senderAddr.setText(orderDetail.sendDetailedAddress());
        receiverAddr.setText(orderDetail.receivingDetailedAddress());
    }

    @OnClick({R.id.sender_addr, R.id.receiver_addr, R.id.btn_packet_out,
            R.id.iv_tool_back, R.id.call_sender, R.id.tv_third_company, R.id.call_receiver})
    public void onViewClicked(View view) {
        // Only ids listed in the @OnClick annotation reach here; any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_tool_back:
                onBackPressed();
                break;
            case R.id.sender_addr:
                callBaiduNavi(orderDetail.getOrderSendLat(), orderDetail.getOrderSendLng(), orderDetail.getOrderAnalysisSendAddr());
                break;
            case R.id.receiver_addr:
                callBaiduNavi(orderDetail.getOrderReceiveLat(), orderDetail.getOrderReceiveLng(), orderDetail.getOrderAnalysisReceiveAddr());
                break;
            case R.id.btn_packet_out:
                redirect();
                break;
            case R.id.call_sender:
                reqPermission(PERMISSION_CALL_SEND);
                break;
            case R.id.call_receiver:
                reqPermission(PERMISSION_CALL_RECEIVE);
                break;
            case R.id.tv_third_company:
                thirdCompanyPicker.show();
                break;
        }
    }
    private void initThirdPicker() {
        // The listener reads lists that are assigned below; this works because the picker is only
        // shown from a later tap, after initThirdPicker has finished.
        thirdCompanyPicker = new OptionsPickerBuilder(this,new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int op1, int op2, int op3, View v) {
                // Only op1 is used because the picker is given a single list, so it has one
                // column.
                company = listCompany.get(op1);
                companyCode = listCompanyCode.get(op1);
                tvThirdCompany.setText(company);
            }
        }).build();

        String[] companies = getResources().getStringArray(R.array.third_company);
        String[] codes = getResources().getStringArray(R.array.third_company_code);
        listCompany = new ArrayList<>();
        listCompanyCode = new ArrayList<>();
        Collections.addAll(listCompany, companies);
        Collections.addAll(listCompanyCode, codes);
        thirdCompanyPicker.setPicker(listCompany);
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        switch (requestCode) {
            case PERMISSION_CALL_SEND:
                // Appending "" turns the phone value into a String for dialling.
                diallPhone(orderDetail.getOrderSenderTel() + "");
                break;
            case PERMISSION_CALL_RECEIVE:
                diallPhone(orderDetail.getOrderReceiverTel() + "");
                break;
        }
    }

    private void callBaiduNavi(double lat, double lng, String name) {
        // When Baidu Maps is installed, opens its direction URI, for example
        // destination=latlng:30.5,114.3|name:<analysed address>; otherwise opens the store page
        // for that package.
        if (SystemUtils.isAppInstalled(this, "com.baidu.BaiduMap")) {//传入指定应用包名
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + name));
            startActivity(intent);
        } else {//未安装
            SystemUtils.goToMarket(this, "com.baidu.BaiduMap");
        }
    }

    private void redirect() {
        // Checks company first and tracking number second; each failure shows a toast and returns
        // before any request is made.
        String no = etThirdNo.getText().toString().trim();
        if (TextUtils.isEmpty(companyCode)) {
            ToastUtils.showShortToast(R.string.toast_third_company_select);
            return;
        }
        if (TextUtils.isEmpty(no)) {
            ToastUtils.showShortToast(R.string.toast_third_order_no);
            return;
        }

        // The request runs on the IO scheduler and is observed on the main thread, so onRsp may
        // touch UI; success leaves via onBackPressed, which returns the order.
        NetReq.$().getOperateApi()
                .orderToThird(orderDetail.getOrderId(), companyCode, company,no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void aVoid) {
                        onBackPressed();
                    }
                });
    }

    private String parseGoodType(int orderGoodsType) {
        String[] goodsType = getResources().getStringArray(R.array.goods_type);
        // Goods types are 1-based and clamped into the array: with 5 entries, type 3 gives index
        // 2, type 0 or less gives 0, and type 9 gives 4, the last entry.
        int index = (orderGoodsType < 1 ? 0 : orderGoodsType - 1);
        int goodTypeInt = orderGoodsType > goodsType.length ? goodsType.length - 1 : index;
        return goodsType[goodTypeInt];
    }

    @Override
    public void onBackPressed() {
        // Every exit through here, back tap or successful submit, sets result 200 carrying the
        // order under the same "orderDetail" key it arrived with.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderDetail", orderDetail);
        intent.putExtras(bundle);
        setResult(200, intent);
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_order_to_third;
    }
}
