/*
 * Shows one order received in the launch bundle under "orderDetail" and, from its status code,
 * decides which actions the driver can take on it. initView relies on getIntentData having filled
 * orderDetail and hidePrice; it fills the text views, and bindBtnData hides all four action
 * buttons before revealing the ones for the current status. onSubmitClick switches on the same
 * status codes to choose a server call, the sign page or the third-party redirect page. Most
 * successful operations post an OperateEvent on EventBus and leave through pageBack, which returns
 * result code 200 with the order id under "deleteId".
 */
package com.elvevio.net.page.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elvevio.net.R;
import com.elvevio.net.entity.basic.Affiliate;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.entity.user.StaffAuthor;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.RejectionActivity;
import com.elvevio.net.page.ThirdRedirectAty;
import com.elvevio.net.page.gbprint.PrintGbActivity;
import com.elvevio.net.provider.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.data.utils.FormartUtils;
import lib.data.utils.SPData;
import lib.data.utils.SystemUtils;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity {

    /**
     * 是否隐藏价格
     */
    boolean hidePrice;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_third_company)
    TextView tvThirdCompany;
    @BindView(R.id.switch_third)
    Switch switchThird;
    @BindView(R.id.et_third_no)
    EditText etThirdNo;
    @BindView(R.id.expand_third_trans)
    ConstraintLayout expandThirdTrans;
    @BindView(R.id.tv_goods_size)
    TextView tvGoodsSize;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_btn_print)
    TextView tvBtnPrint;
    @BindView(R.id.tv_btn_recall)
    TextView tvBtnRecall;
    @BindView(R.id.tv_btn_submit)
    TextView tvBtnSubmit;
    @BindView(R.id.box_switch_third)
    ConstraintLayout boxSwitchThird;
    @BindView(R.id.title_order_remark)
    TextView tvTitleOrderRemark;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.label_order_price)
    TextView tvLabelOrderPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_tracking_code)
    TextView tvTrackingCode;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_order_send_remark)
    TextView tvOrderSendRemark;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.tv_tool_navi)
    TextView tvToolNavi;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_fetch_time)
    TextView tvFetchTime;


    /**
     * Order being shown; when the bundle lacks it, initView toasts and finishes, and every other
     * method reads it without a null check.
     */
    OrderDetail orderDetail;

    /**
     * Built once in initView; onThirdClick calls show() on it, so it must exist before the company
     * row is tapped.
     */
    private OptionsPickerView<String> thirdCompanyPicker;
    /**
     * Name and code of the last picked third-party company, taken at the same index from the two
     * parallel lists; both stay null until a pick is made.
     */
    private String company;
    private String companyCode;

    /**
     * REQ_CODE_SIGN is matched in onActivityResult together with result code 2000; the rejection
     * page is started with request code 0 instead of a named constant.
     */
    private static final int REQ_CODE_SIGN = 1358;
    private static final int REQ_CODE_THIRD = 921;

    /**
     * Permission request ids; onSucceed maps each id back to the phone number to dial, sender or
     * receiver.
     */
    private static final int PERMISSION_CALL_SEND = 52;
    private static final int PERMISSION_CALL_RECEIVE = 53;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void getIntentData(Bundle bundle) {
        // Defaults to false, so the price is shown unless the caller asks to hide it.
        hidePrice = bundle.getBoolean("hidePrice", false);
        // May be null if the caller put no parcelable under this key; initView guards against
        // that.
        orderDetail = bundle.getParcelable("orderDetail");
    }

    @Override
    protected void initView() {
        setTitle("");
        // The toolbar's right-hand text is the refuse-receive entry; bindBtnData decides whether
        // it shows.
        tvToolNavi.setText(R.string.refuseToReceive);
        tvToolTitle.setText(R.string.orderInformation);

        // finish() does not stop this method, so the return is what keeps the lines below from
        // dereferencing a null order.
        if (orderDetail == null) {
            ToastUtils.showLongToast(R.string.toast_order_infor_is_not_found);
            finish();
            return;
        }
        tvToolTitle.setText(Converter.$().parseTitleFromOrderStatue(orderDetail.getOrderStatus()));

        setSupportActionBar(toolbar);
        // The third-party switch box starts hidden; only status 6 in bindBtnData can show it
        // again.
        gone(boxSwitchThird);
        // Reads the two company string arrays into the parallel lists the picker's callback
        // indexes.
        initThirdPicker();
        // The remark section is revealed only for a non-empty remark; status 8 in bindBtnData can
        // also reveal it.
        if (!TextUtils.isEmpty(orderDetail.getDistributionRemark())) {
            visible(tvTitleOrderRemark, tvOrderRemark);
            tvOrderRemark.setText(orderDetail.getDistributionRemark());
        }

        bindBtnData();

        String price = FormartUtils.m1(orderDetail.getOrderTotalPrice());
        // Colour spans the whole text, number and money unit, while the 48-pixel size applies only
        // to the number: a four-character price plus a one-character unit gives a colour span over
        // 0–5 and a size span over 0–4.
        Spannable spannable = new SpannableString(price + getString(R.string.moneyUnit));
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blond)), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(48), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOrderPrice.setText(spannable);

        tvOrderCreateTime.setText(FormartUtils.formatTime(orderDetail.getOrderTime()));
        tvFetchTime.setText(FormartUtils.formatTime(orderDetail.getOrderRequiredTime()));
        tvOrderNo.setText(orderDetail.getOrderNo());
        tvTrackingCode.setText(orderDetail.getOrderTrackingCode());
        tvGoodsType.setText(parseGoodType(orderDetail.getOrderGoodsType()));
        // Goods size is filled from a fixed "40", not from a value of the order.
        tvGoodsSize.setText(getString(R.string.format_goods_size, "40"));
        tvGoodsWeight.setText(getString(R.string.format_weight, FormartUtils.m1(orderDetail.getOrderGoodsWeight())));
        tvSendName.setText(orderDetail.getOrderSenderName());
        // Appending to a string hands setText a CharSequence, so the tel value is always shown as
        // text and never taken as a string resource id.
        tvSendPhone.setText(orderDetail.getOrderSenderTel() + "");
        tvSendAddress.setText(orderDetail.sendDetailedAddress());
        tvReceiverName.setText(orderDetail.getOrderReceiverName());
        tvReceiverPhone.setText(orderDetail.getOrderReceiverTel() + "");
        tvReceiverAddress.setText(orderDetail.receivingDetailedAddress());
        tvOrderSendRemark.setText(orderDetail.getOrderRemark());
        // The price and its label are hidden together.
        if (hidePrice) {
            gone(tvLabelOrderPrice, tvOrderPrice);
        }
    }

    /**
     * Maps order status to visible actions; the status codes handled here (1, 2, 3, 6, 7, 8)
     * partly match those in onSubmitClick (1, 2, 6, 7), which decides what the submit button does.
     */
    private void bindBtnData() {
        // Starting from everything hidden lets each case reveal only what it needs; unknown
        // statuses end with no action button at all.
        gone(tvBtnPrint, tvToolNavi, tvBtnSubmit, tvBtnRecall);
        int statue = orderDetail.getOrderStatus();
        // The logged-in affiliate from shared preferences may be null; cases 6 and 7 check it
        // before comparing ids.
        Affiliate affiliate = SPData.$().getObj(Affiliate.class);
        switch (statue) {
            case 1:
                visible(tvBtnSubmit);
                tvBtnSubmit.setText(R.string.btn_order_detail_confirm);
                break;

            case 2:
                visible(tvBtnSubmit, tvToolNavi, tvBtnSubmit, tvBtnPrint);
                tvBtnSubmit.setText(R.string.btn_order_detail_take);
                break;

            case 3:
                visible(tvBtnPrint);
                break;

            // Recall, switch box and submit are hidden when the current affiliate is the receiving
            // one and differs from the sender; in every other case, including a null affiliate,
            // they are shown.
            case 6:
                if (affiliate != null && affiliate.getBasicId() == orderDetail.getOrderAffiliateReceive() && orderDetail.getOrderAffiliateReceive() != orderDetail.getOrderAffiliateSend()) {
                    gone(tvBtnRecall, boxSwitchThird, tvBtnSubmit);
                } else {
                    visible(tvBtnRecall, boxSwitchThird, tvBtnSubmit);
                }
                // This check can override the switch box set just above: it is hidden only for a
                // non-null staff record that is neither a contractor nor allowed to change method,
                // so a null record shows it.
                StaffAuthor staffAuthor = SPData.$().getObj(StaffAuthor.class);
                if (staffAuthor != null && !staffAuthor.isStaffIsContractor() && !staffAuthor.isChangeMethod()) {
                    gone(boxSwitchThird);
                } else {
                    visible(boxSwitchThird);
                }
                break;

            // Only the receiving affiliate gets the sign action; for anyone else status 7 leaves
            // all buttons hidden.
            case 7:
                if (affiliate != null && affiliate.getBasicId() == orderDetail.getOrderAffiliateReceive()) {
                    visible(tvBtnSubmit);
                    tvBtnSubmit.setText(R.string.btn_order_detail_sign);
                    gone(tvBtnRecall);
                    // With no third-party express id the refuse entry is shown; inside this branch
                    // the second check repeats the outer condition, so the first check does not
                    // change the result.
                    if (TextUtils.isEmpty(orderDetail.getOrderThirdExpressId())) {
                        if (orderDetail.getOrderAffiliateSend() == orderDetail.getOrderAffiliateReceive()) {
                            visible(tvToolNavi);
                        }
                        if (affiliate.getBasicId() == orderDetail.getOrderAffiliateReceive()) {
                            visible(tvToolNavi);
                        }
                    }
                }

                break;
            case 8:
                // Reveals the remark section when no third-party express id exists, even if the
                // remark text is empty.
                if (TextUtils.isEmpty(orderDetail.getOrderThirdExpressId())) {
                    visible(tvTitleOrderRemark, tvOrderRemark);
                }
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.iv_tool_back, R.id.tv_tool_navi, R.id.tv_send_phone, R.id.tv_receiver_phone
            , R.id.tv_btn_navi_send, R.id.tv_btn_navi_receiver, R.id.tv_btn_print, R.id.tv_btn_recall, R.id.tv_btn_submit})
    public void onViewClicked(View view) {
        Intent intent;
        // Each tap routes by view id; button visibility from bindBtnData is what keeps an action
        // from being offered in the wrong status.
        switch (view.getId()) {
            case R.id.iv_tool_back:
                finish();
                break;
            case R.id.tv_tool_navi:
                // Started with request code 0; onActivityResult treats RESULT_OK from it as a
                // completed rejection.
                intent = new Intent(this, RejectionActivity.class);
                intent.putExtra("info", orderDetail);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_send_phone:
                // Dialling waits for the permission result; onSucceed picks the number from this
                // request id.
                reqPermission(PERMISSION_CALL_SEND, Manifest.permission.CALL_PHONE);
                break;
            case R.id.tv_receiver_phone:
                reqPermission(PERMISSION_CALL_RECEIVE, Manifest.permission.CALL_PHONE);
                break;
            case R.id.tv_btn_navi_send:
                SystemUtils.callGaoDeNavi(this, orderDetail.getOrderSendLat(), orderDetail.getOrderSendLng(), orderDetail.getOrderAnalysisSendAddr());
                break;
            case R.id.tv_btn_navi_receiver:
                SystemUtils.callGaoDeNavi(this, orderDetail.getOrderReceiveLat(), orderDetail.getOrderReceiveLng(), orderDetail.getOrderAnalysisReceiveAddr());
                break;
            case R.id.tv_btn_print:
                // Passes on the same extras this page was launched with, so the print page gets
                // the same keys.
                startActivity(PrintGbActivity.class, getIntent().getExtras());
                break;
            case R.id.tv_btn_recall:
                reCall(orderDetail.getOrderId());
                break;
            case R.id.tv_btn_submit:
                onSubmitClick();
                break;


        }
    }


    @OnClick({R.id.tv_third_company, R.id.tv_switch_third})
    public void onThirdClick(View view) {
        switch (view.getId()) {
            // Shows the picker built in initThirdPicker; a pick updates company, companyCode and
            // the label.
            case R.id.tv_third_company:
                thirdCompanyPicker.show();
                break;
            case R.id.tv_switch_third:

                break;
        }
    }

    private List<String> listCompany;
    private List<String> listCompanyCode;

    private void initThirdPicker() {
        thirdCompanyPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists, so the codes array must be at least as long as the
                // names array and in the same order, or this throws.
                company = listCompany.get(options1);
                companyCode = listCompanyCode.get(options1);
                tvThirdCompany.setText(company);
            }
        }).build();
        String[] strCompanys = getResources().getStringArray(R.array.third_company);
        String[] strCompanyCodes = getResources().getStringArray(R.array.third_company_code);
        listCompany = new ArrayList<>();
        listCompanyCode = new ArrayList<>();

        Collections.addAll(listCompany, strCompanys);
        Collections.addAll(listCompanyCode, strCompanyCodes);
        thirdCompanyPicker.setPicker(listCompany);
    }

    @Override
    public void onSucceed(int what, List<String> grantedPermissions) {
        switch (what) {
            case PERMISSION_CALL_SEND:
                diallPhone(orderDetail.getOrderSenderTel() + "");
                break;
            case PERMISSION_CALL_RECEIVE:
                diallPhone(orderDetail.getOrderReceiverTel() + "");
                break;
        }
    }


    /**
     * Turns a 1-based goods type into an array index and clamps it: with five entries, type 0
     * gives index 0, 3 gives 2, 5 and 6 both give 4. An empty array would throw.
     */
    private String parseGoodType(int statue) {
        String[] strings = getResources().getStringArray(R.array.goods_type);
        int index = statue < 1 ? 0 : statue - 1;
        return strings[statue > strings.length ? strings.length - 1 : index];
    }

    /**
     * Status 1 confirms, 2 picks up, 6 dispatches or redirects to a third party, and 7 signs; each
     * server call shows loading and closes it on both success and error.
     */
    private void onSubmitClick() {
        int statue = orderDetail.getOrderStatus();
        switch (statue) {
            case 1:
                showLoading();
                NetReq.$().getOperateApi()
                        .orderConfirm(orderDetail.getOrderId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<Void>() {
                            @Override
                            public void onRsp(Void result) {
                                // Posts event code 2 with the order id before leaving; the pick-up
                                // branch posts code 3 and the sign-in branch code 7.
                                EventBus.getDefault().post(OperateEvent.buildOrderEvent(2, orderDetail.getOrderId()));
                                closeLoading();
                                ToastUtils.showShortToast(R.string.confirm_complete);
                                pageBack(orderDetail.getOrderId());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                closeLoading();
                            }
                        });
                break;

            case 2:
                showLoading();
                NetReq.$().getOperateApi()
                        .orderPickUp(orderDetail.getOrderId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<Void>() {
                            @Override
                            public void onRsp(Void result) {
                                closeLoading();
                                EventBus.getDefault().post(OperateEvent.buildOrderEvent(3, orderDetail.getOrderId()));
                                ToastUtils.showShortToast(R.string.take_complete);
                                pageBack(orderDetail.getOrderId());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                closeLoading();
                            }
                        });
                break;

            case 6:
                // A checked switch hands the order to the third-party redirect page; otherwise the
                // order goes to waitToDispatch without a loading indicator.
                if (switchThird.isChecked()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("orderDetail", orderDetail);
                    startActivityForResult(ThirdRedirectAty.class, bundle, REQ_CODE_THIRD);
                } else {
                    waitToDispatch(orderDetail.getOrderId());
                }

                break;

            case 7:
                // Without a third-party express id signing happens on the sign page, and this page
                // closes as soon as that page is started; with one, the server sign-in call is
                // made here.
                if (TextUtils.isEmpty(orderDetail.getOrderThirdExpressId())) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("orderDetail", orderDetail);
                    startActivityForResult(SignAty.class, bundle, REQ_CODE_SIGN);
                    finish();
                } else {
                    showLoading();
                    NetReq.$().getOrderApi()
                            .orderSignin(orderDetail.getOrderId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RxAction<Void>() {
                                @Override
                                public void onRsp(Void result) {
                                    closeLoading();
                                    EventBus.getDefault().post(OperateEvent.buildOrderEvent(7, orderDetail.getOrderId()));
                                    ToastUtils.showShortToast(R.string.sign_complete);
                                    pageBack(orderDetail.getOrderId());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    closeLoading();
                                }
                            });
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows no loading and overrides no error path, so failures get RxAction's default handling;
     * success posts buildOrderEvent(-1, 1), fixed values rather than this order's id, and goes
     * back without setting a result.
     */
    private void waitToDispatch(int id) {
        NetReq.$().getOrderApi()
                .waitToDispatch(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void result) {
                        EventBus.getDefault().post(OperateEvent.buildOrderEvent(-1, 1));
                        onBackPressed();
                    }
                });
    }

    /**
     * orderId is final so the anonymous subscriber can read it; a successful withdrawal posts
     * event code 7, the same code used after signing or rejecting.
     */
    private void reCall(final int orderId) {

        showLoading();

        NetReq.$().getOperateApi()
                .withdrawOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void result) {
                        closeLoading();
                        EventBus.getDefault().post(OperateEvent.buildOrderEvent(7, orderId));
                        pageBack(orderId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQ_CODE_SIGN == requestCode && resultCode == 2000) {
            onBackPressed();
        }

        if (requestCode == 0 && Activity.RESULT_OK == resultCode) {
            EventBus.getDefault().post(OperateEvent.buildOrderEvent(7, orderDetail.getOrderId()));
            setResult(resultCode);
            finish();
        }
    }

    /**
     * Result code 200 with the id under "deleteId" is what the caller receives after confirm,
     * pick-up, sign-in or withdrawal; onBackPressed then closes the page.
     */
    public void pageBack(int id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("deleteId", id);
        intent.putExtras(bundle);
        this.setResult(200, intent);
        this.onBackPressed();
    }

}
