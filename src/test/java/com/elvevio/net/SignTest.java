package com.elvevio.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.elvevio.net.entity.basic.Affiliate;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.fragment.AMapSignFrg;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.AbnormalExpressActivity;
import com.elvevio.net.page.RejectionActivity;
import com.elvevio.net.page.ThirdRedirectAty;
import com.elvevio.net.page.order.OrderDetailActivity;
import com.elvevio.net.page.order.SignAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import lib.data.utils.SPData;
import stub.server.StubServer;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sign, refuse, hand to a third company, abnormal orders. */
public class SignTest extends AppTestBase {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The contractor at his first site (stored as HomeAty does), camera allowed, on the detail of an order as a row opens it. */
    private static OrderDetailActivity detail(int orderId) {
        shadowOf(app()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        signIn(CONTRACTOR);
        SPData.$().markAppUsed();
        SPData.$().saveObj(NetReq.$().getAuthorApi().affiliateList().toBlocking().first().getData()
                .getAffiliateBasicList().get(0), Affiliate.class);
        return orderDetail(orderId);
    }

    private static SignAty sign(int orderId) {
        OrderDetailActivity detail = detail(orderId);
        click(detail, R.id.tv_btn_submit);
        return next(detail, SignAty.class);
    }

    /** A tap on the latest popup's view, then the frame it ends. */
    private static void tap(int id) {
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signWithSmsCode() {
        SignAty sign = sign(1081);
        assertTrue(sign.getSupportFragmentManager().findFragmentById(R.id.frame_order_sign) instanceof AMapSignFrg);
        click(sign, R.id.textGetSignCode);
        waitFor(() -> server.signCode(1081) != null);
        TextView getCode = sign.findViewById(R.id.textGetSignCode);
        assertEquals("60s false", getCode.getText() + " " + getCode.isClickable());
        String code = server.signCode(1081), wrong = code.startsWith("0") ? "111111" : "000000";
        int[] boxes = {R.id.edit0, R.id.edit1, R.id.edit2, R.id.edit3, R.id.edit4, R.id.edit5};
        for (int i = 0; i < 6; i++) type(sign, boxes[i], wrong.substring(i, i + 1));
        click(sign, R.id.textConfirm);
        waitFor(() -> "签收码错误".equals(lastToast()));
        for (int i = 0; i < 6; i++) type(sign, boxes[i], code.substring(i, i + 1));
        click(sign, R.id.textConfirm);
        waitFor(sign::isFinishing);
        assertEquals("8 2000 " + str(R.string.completeTheOperation),
                server.orderStatus(1081) + " " + shadowOf(sign).getResultCode() + " " + lastToast());
    }

    @Test
    public void signWithPhotosAndRemark() throws IOException {
        SignAty sign = sign(1082);
        click(sign, R.id.tv_btn_phone_sign);
        click(sign, R.id.textConfirm);
        assertEquals(str(R.string.pleaseUploadSignaturePhoto), lastToast());
        click(sign, R.id.iv_photo_1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shoot(sign);
        type(sign, R.id.et_trans_remark, "放门卫室");
        click(sign, R.id.textConfirm);
        waitFor(sign::isFinishing);
        StubServer.Order o = server.orders.get(1082);
        assertEquals("8 放门卫室", o.status + " " + o.distRemark);
        assertTrue(o.signPics.startsWith("order/sign/") && server.files.containsKey(o.signPics));
    }

    @Test
    public void thirdPartyOrderSignsInOneTap() {
        OrderDetailActivity detail = detail(1083);
        click(detail, R.id.tv_btn_submit);
        waitFor(detail::isFinishing);
        assertEquals(8, server.orderStatus(1083));
        assertEquals(str(R.string.sign_complete), lastToast());
    }

    @Test
    public void refuseWithReasonPhotoAndAgreement() throws IOException {
        OrderDetailActivity detail = detail(1081);
        click(detail, R.id.tv_tool_navi);
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        RejectionActivity refuse = start(RejectionActivity.class, started.intent);
        click(refuse, R.id.textSubmit);
        assertEquals(str(R.string.pleaseSelectTheReasonForRejection), lastToast());
        // Confirm with no reason chosen, or after a cancel, keeps the prompt and no reason
        click(refuse, R.id.textCause);
        tap(R.id.textConfirm);
        click(refuse, R.id.textCause);
        tap(R.id.textRest);
        tap(R.id.textCancel);
        click(refuse, R.id.textCause);
        tap(R.id.textConfirm);
        assertFalse(text(refuse, R.id.textCause).contains("null"));
        click(refuse, R.id.textSubmit);
        assertEquals(str(R.string.pleaseSelectTheReasonForRejection), lastToast());
        click(refuse, R.id.textCause);
        tap(R.id.textDiscrepancy);
        tap(R.id.textConfirm);
        click(refuse, R.id.textSubmit);
        assertEquals(str(R.string.pleaseUploadPhotos), lastToast());
        click(refuse, R.id.image0);
        tap(R.id.textCamera);
        shoot(refuse);
        click(refuse, R.id.textSubmit);
        assertEquals(str(R.string.userDoesNotAgreeToReject), lastToast());
        click(refuse, R.id.textConsensus);
        type(refuse, R.id.editText, "外包装破损");
        click(refuse, R.id.textSubmit);
        waitFor(() -> shadowOf(refuse).getResultCode() == Activity.RESULT_OK && refuse.isFinishing());
        assertEquals(12, server.orderStatus(1081));
        StubServer.Row x = server.exceptions.get(server.exceptions.size() - 1);
        assertEquals("1081 2 5 外包装破损", x.order + " " + x.reason + " " + x.node + " " + x.text);
        assertTrue(server.files.containsKey(x.pics));
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing() && shadowOf(detail).getResultCode() == Activity.RESULT_OK);
    }

    @Test
    public void refusalPhotoTakenAcrossRecreation() throws IOException {
        OrderDetailActivity detail = detail(1081);
        click(detail, R.id.tv_tool_navi);
        ActivityController<RejectionActivity> screen = Robolectric.buildActivity(RejectionActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup();
        click(screen.get(), R.id.image2);
        tap(R.id.textCamera);
        // the system recreates the screen while the camera is open; the photo fills the slot tapped
        RejectionActivity refuse = screen.recreate().get();
        shoot(refuse);
        assertEquals(0, refuse.findViewById(R.id.image2).getPaddingTop());
        assertNotEquals(0, refuse.findViewById(R.id.image0).getPaddingTop());
    }

    @Test
    public void handToThirdCompany() {
        OrderDetailActivity detail = detail(1071);
        click(detail, R.id.switch_third);
        click(detail, R.id.tv_btn_submit);
        ThirdRedirectAty third = next(detail, ThirdRedirectAty.class);
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app().getPackageManager()).installPackage(baidu);
        click(third, R.id.receiver_addr);
        assertTrue(shadowOf(third).getNextStartedActivity().getDataString().startsWith("baidumap://map/direction?destination=latlng:"));
        click(third, R.id.call_sender);
        Intent dial = shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:" + server.orders.get(1071).sender.tel, dial.getAction() + " " + dial.getDataString());
        click(third, R.id.btn_packet_out);
        assertEquals(str(R.string.toast_third_company_select), lastToast());
        click(third, R.id.tv_third_company);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(com.bigkoo.pickerview.R.id.pickerview_options1)).setCurrentItem(1);
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        click(third, R.id.btn_packet_out);
        assertEquals(str(R.string.toast_third_order_no), lastToast());
        type(third, R.id.et_third_no, "ZT7788");
        click(third, R.id.btn_packet_out);
        waitFor(third::isFinishing);
        StubServer.Order o = server.orders.get(1071);
        assertEquals("7 ZTO", o.status + " " + o.third);
        assertTrue(o.track.get(o.track.size() - 1).text.contains("中通快递，运单号：ZT7788"));
    }

    @Test
    public void abnormalOrders() {
        signIn(CONTRACTOR);
        AbnormalExpressActivity page = start(AbnormalExpressActivity.class, null);
        RecyclerView list = page.findViewById(R.id.lib_rcy_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList(str(R.string.forbiddenObject), str(R.string.unreached_address))));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_tool_navi).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_recall).getVisibility());
        list.getChildAt(0).findViewById(R.id.textStatus).performClick();
        assertEquals("tel:" + server.orders.get(1101).receiver.tel, shadowOf(page).getNextStartedActivity().getDataString());
        list.getChildAt(0).performClick();
        OrderDetail order = next(page, OrderDetailActivity.class).getIntent().getParcelableExtra("orderDetail");
        assertEquals(1101, order.getOrderId());
    }
}
