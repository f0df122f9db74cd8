/*
 * Loads one packet's detail from the network by the id given at launch, shows it, and lets staff
 * dispatch the packet, call the sender or receiver, print a label, or open the packet's order
 * list. packetDetail stays null until reqData succeeds, and every action except back waits on it.
 * The two switches choose the dispatch type in outType, and the picker fills company and
 * companyCode; packetOut reads both to build its request. Results flow back to the caller through
 * setResult(200) and an OperateEvent when the packet is dispatched or its order list becomes
 * empty.
 */
package com.elvevio.net.page.packet;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elvevio.net.R;
import com.elvevio.net.entity.common.Rsp;
import com.elvevio.net.entity.packet.PacketDetail;
import com.elvevio.net.entity.packet.PacketDetailBox;
import com.elvevio.net.entity.user.StaffAuthor;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.gbprint.PrintGbActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.data.utils.FormartUtils;
import lib.data.utils.SPData;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.TextUtils;
import market.lib.ui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PacketDetailAty extends BaseActivity {

    @BindView(R.id.tv_tool_title)
    TextView textTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.price_earn)
    TextView priceEarn;
    @BindView(R.id.label_earn_dispatch_warning)
    TextView labelEarnDispatchWarning;
    @BindView(R.id.tracking_code)
    TextView packetCode;
    @BindView(R.id.packet_dec)
    TextView packetDec;
    @BindView(R.id.packet_time)
    TextView packetTime;
    @BindView(R.id.packet_type)
    TextView packetType;
    @BindView(R.id.take_addr)
    TextView takeAddr;
    @BindView(R.id.arrive_addr)
    TextView arriveAddr;
    @BindView(R.id.btn_packet_out)
    TextView btnPacketOut;
    @BindView(R.id.tv_third_company)
    TextView tvThirdCompany;

    @BindView(R.id.expand_third_trans)
    ConstraintLayout expandThirdTrans;
    @BindView(R.id.et_third_no)
    EditText etThirdNo;
    @BindView(R.id.switch_angel)
    Switch switchAngel;
    @BindView(R.id.tv_angel_require_time)
    TextView tvAngelRequireTime;
    @BindView(R.id.expand_angel_trans)
    ConstraintLayout expandAngelTrans;
    @BindView(R.id.et_angel_earn)
    EditText etAngelEarn;
    @BindView(R.id.switch_third)
    Switch switchThird;
    @BindView(R.id.box_switch_third)
    ConstraintLayout boxSwitchThird;
    @BindView(R.id.box_switch_angel)
    ConstraintLayout boxSwitchAngel;
    @BindView(R.id.tv_tool_navi)
    TextView tvToolNavi;

    /**
     * Built once in initThirdPicker; it shows only the company names, and a choice sets company,
     * companyCode and the company text.
     */
    private OptionsPickerView<String> thirdCompanyPicker;
    private static final int PERMISSION_CALL_TAKE = 52;
    private static final int PERMISSION_CALL_ARRIVE = 53;

    private int packetId;
    private PacketDetail packetDetail;
    /**
     * Filled from two parallel string arrays; the same index gives a company's name and its code.
     */
    private List<String> listCompany, listCompanyCode;
    /**
     * Both stay null until a company is picked, and packetOut checks company before sending a
     * third-party dispatch.
     */
    private String company, companyCode;
    private PacketDetailBox packetDetailBox;
    // 0: inner, 1: third-party company, 2: angel dispatch
    private int outType = 0;
    private static final int REQ_PACKET_ORDER_LIST = 70;

    @Override
    protected void getIntentData(Bundle be) {
        packetId = be.getInt("packetId");
    }

    @Override
    protected void initView() {
        setTitle("");
        textTitle.setText(R.string.title_packet_detail);
        tvToolNavi.setText(R.string.label_navi_packet_toolbar);
        setSupportActionBar(toolbar);
        // The third-party switch row starts hidden; bindData is what decides whether to show it.
        gone(boxSwitchThird);
        initThirdPicker();
    }

    @Override
    protected void initData() {
        reqData();
    }

    @OnClick({R.id.iv_tool_back, R.id.call_take, R.id.tv_switch_third, R.id.tv_third_company,
            R.id.iv_print, R.id.btn_packet_out, R.id.call_arrive, R.id.tv_tool_navi, R.id.box_info, R.id.tv_switch_angel,
            R.id.tv_angel_require_time})
    public void onViewClicked(View view) {
        // Until the detail has loaded, only back is taken: the other actions read packetDetail.
        if (packetDetail == null && view.getId() != R.id.iv_tool_back) return;
        switch (view.getId()) {
            case R.id.iv_tool_back:
                onBackPressed();
                break;
            case R.id.call_take:
                reqPermission(PERMISSION_CALL_TAKE, Manifest.permission.CALL_PHONE);
                break;
            case R.id.call_arrive:
                reqPermission(PERMISSION_CALL_ARRIVE, Manifest.permission.CALL_PHONE);
                break;
            case R.id.tv_switch_angel:
                // Tapping the label toggles the switch, which then runs onViewCheckChanged as if
                // the switch itself had been tapped.
                switchAngel.toggle();
                break;
            case R.id.tv_switch_third:
                switchThird.toggle();
                break;
            case R.id.tv_third_company:
                // Safe to show at any time after initView, because the list is set on the picker
                // there.
                thirdCompanyPicker.show();
                break;
            case R.id.iv_print:
                // These keys are the values PrintGbActivity gets for the label: the names,
                // addresses, packet code and creation time.
                Bundle be = new Bundle();
                be.putString("senderName", packetDetail.getSendName());
                be.putString("senderAddress", packetDetail.getSendAddress());
                be.putString("receiverName", packetDetail.getReceiveName());
                be.putString("receiverAddress", packetDetail.getReceiveAddress());
                be.putString("packetCode", packetDetail.getPackageCode());
                be.putLong("packetTime", packetDetail.getCreatTime());
                startActivity(PrintGbActivity.class, be);
                break;
            case R.id.btn_packet_out:
                packetOut();
                break;
            case R.id.box_info:
            case R.id.tv_tool_navi:
                // The info box and the toolbar text both open the order list; the request code
                // lets onActivityResult tell this result apart.
                Bundle orderExtra = new Bundle();
                orderExtra.putInt("packetId", packetId);
                orderExtra.putInt("packetStatue", packetDetail.getPackageStatus());
                startActivityForResult(PacketOrderListAty.class, orderExtra, REQ_PACKET_ORDER_LIST);
                break;
        }
    }


    @OnCheckedChanged({R.id.switch_angel, R.id.switch_third})
    public void onViewCheckChanged(CompoundButton compoundButton, boolean checked) {
        switch (compoundButton.getId()) {
            case R.id.switch_angel:
                if (checked) {
                    visible(expandAngelTrans);
                    if (switchThird.isChecked()) {
                        gone(expandThirdTrans);
                        // setChecked fires this handler again for the other switch only when its
                        // state really changes.
                        switchThird.setChecked(false);
                    }
                    outType = 2;
                } else {
                    gone(expandAngelTrans);
                    outType = 0;
                }
                break;
            case R.id.switch_third:
                if (checked) {
                    visible(expandThirdTrans);
                    if (switchAngel.isChecked()) {
                        gone(expandAngelTrans);
                        switchAngel.setChecked(false);
                    }
                    outType = 1;
                } else {
                    gone(expandThirdTrans);
                    outType = 0;
                }
                break;
        }
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, so bindData
     * can touch views directly.
     */
    private void reqData() {
        showLoading();
        NetReq.$().getPacketApi()
                .detailPacket(packetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<PacketDetailBox>() {
                    @Override
                    public void onRsp(PacketDetailBox packetDetailBox) {
                        closeLoading();
                        PacketDetailAty.this.packetDetailBox = packetDetailBox;
                        bindData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loader is closed and packetDetail stays null, so the
                        // screen keeps ignoring every action except back.
                        super.onError(e);
                        closeLoading();
                    }
                });
    }

    private void bindData() {
        // packetDetail stays null until this first load succeeds; onViewClicked takes no action
        // but back until then.
        packetDetail = packetDetailBox.getDetail();
        packetCode.setText(getString(R.string.format_packet_code, packetDetail.getPackageCode()));
        packetDec.setText(getString(R.string.kgAppend, FormartUtils.m1(packetDetail.getWeight()), packetDetail.getTotal()));
        packetTime.setText(FormartUtils.formatTime(packetDetail.getCreatTime()));
        takeAddr.setText(packetDetail.getSendName());
        arriveAddr.setText(packetDetail.getReceiveName());
        StaffAuthor staffAuthor = SPData.$().getObj(StaffAuthor.class);
        // The row is hidden when a stored staff profile is found that is not a contractor and the
        // box says the method may not change. Otherwise it is shown only for status 7; with any
        // other status it keeps its current visibility, which on the first load is the hidden
        // state set in initView.
        if (staffAuthor != null && !staffAuthor.isStaffIsContractor() && !packetDetailBox.isChangeMethod()) {
            gone(boxSwitchThird);
        } else if (packetDetail.getPackageStatus() == 7) {
            visible(boxSwitchThird);
        }
        // Status 2 shows the getReMoney amount; every other status shows getSendMoney, both
        // formatted by FormartUtils.m1.
        if (packetDetail.getPackageStatus() == 2) {
            priceEarn.setText(FormartUtils.m1(packetDetail.getReMoney()));
        } else {
            priceEarn.setText(FormartUtils.m1(packetDetail.getSendMoney()));
        }
        // The dispatch button is shown only in status 7, so packetOut is only reachable from that
        // state.
        if (packetDetail.getPackageStatus() == 7) {
            visible(btnPacketOut);
        } else {
            gone(btnPacketOut);
        }
    }

    private void packetOut() {
        Observable<Rsp<Void>> observable = null;
        // outType 0 sends just the package id and type; type 1 also needs a picked company and a
        // typed tracking number, and returns with a toast if either is missing.
        switch (outType) {
            case 0:
                observable = NetReq.$().getOperateApi().packetOut(packetDetail.getPackageId(), outType);
                break;
            case 1:
                // company is filled only by the picker, so an empty value means no company was
                // chosen yet.
                if (TextUtils.isEmpty(company)) {
                    ToastUtils.showShortToast(R.string.toast_third_company_select);
                    return;
                } else {
                    String thirdOrderNo = etThirdNo.getText().toString().trim();
                    if (TextUtils.isEmpty(thirdOrderNo)) {
                        ToastUtils.showShortToast(R.string.toast_third_order_no);
                        return;
                    }
                    observable = NetReq.$().getOperateApi().packetOut(packetDetail.getPackageId(), outType, companyCode, company, thirdOrderNo);
                }
                break;
        }
        // If no case built a request, observable stays null and the method returns before the
        // loader is shown.
        if (observable == null) {
            return;
        }
        showLoading();
        // The same thread split as reqData: the request runs on io and the callbacks run on the
        // main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void aVoid) {
                        ToastUtils.showShortToast(R.string.execute_complete);
                        // Result code 200 tells the caller the packet changed, and the event
                        // posted next tells any EventBus subscriber which package id it was.
                        setResult(200, getIntent());
                        EventBus.getDefault().post(OperateEvent.buildPacketEvent(0, packetDetail.getPackageId()));
                        closeLoading();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeLoading();
                        // A failed dispatch also closes the screen, but without setting a result
                        // or posting the event.
                        finish();
                    }
                });

    }


    private void initThirdPicker() {
        // The picker is built before its list is set; the listener only runs after the user
        // confirms a choice, and by then both lists are filled.
        thirdCompanyPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index options1 picks both name and code, so the two string arrays must have the
                // same length and order.
                company = listCompany.get(options1);
                companyCode = listCompanyCode.get(options1);
                tvThirdCompany.setText(company);
            }
        }).build();
        String[] third_company = getResources().getStringArray(R.array.third_company);
        String[] third_company_code = getResources().getStringArray(R.array.third_company_code);
        listCompany = new ArrayList<>();
        listCompanyCode = new ArrayList<>();
        Collections.addAll(listCompany, third_company);
        Collections.addAll(listCompanyCode, third_company_code);
        // Only names are shown; codes are looked up later by the same index in the select
        // listener.
        thirdCompanyPicker.setPicker(listCompany);
    }


    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case PERMISSION_CALL_TAKE:
                diallPhone(packetDetail.getSendTel());
                break;
            case PERMISSION_CALL_ARRIVE:
                diallPhone(packetDetail.getRecriveTel());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_LIST_EMPTY passes 200 back to this screen's caller and closes it.
        if (requestCode == REQ_PACKET_ORDER_LIST) {
            if (resultCode == PacketOrderListAty.RESULT_LIST_EMPTY) {
                setResult(200, getIntent());
                finish();
            } else if (resultCode == PacketOrderListAty.RESULT_LIST_CHANGE) {
                // RESULT_LIST_CHANGE expects an "orderNum" extra in the returned intent; only the
                // count in the description is updated, and the weight stays as it was first
                // loaded.
                int verifyOrderNum = data.getExtras().getInt("orderNum");
                packetDec.setText(getString(R.string.kgAppend, FormartUtils.m1(packetDetail.getWeight()), verifyOrderNum));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_packet_detail;
    }
}
