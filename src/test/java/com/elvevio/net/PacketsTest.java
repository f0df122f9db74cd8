/*
 * Robolectric tests of the packet screens against the stub server's seeded packets: the home
 * packet tabs, packet detail, tracking, a packet's order list, and the scan-and-split flow that
 * checks in an arrived packet. home() signs in, waits for the toolbar city and opens the packet
 * menu. tab() selects a pager page and polls the child fragments until the list for that page's
 * status has rows. detail() starts PacketDetailAty for one packetId and waits for its earnings
 * text. After each flow the tests read the stub server's statuses, exception rows and track
 * entries to check what was sent.
 */
package com.elvevio.net;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvevio.net.entity.common.CallEvent;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.entity.packet.PacketScan;
import com.elvevio.net.fragment.packet.PacketListFrg;
import com.elvevio.net.fragment.packet.PacketTabFrg;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.BrokenReasonAty;
import com.elvevio.net.page.HomeAty;
import com.elvevio.net.page.QRScanAty;
import com.elvevio.net.page.order.OrderDetailActivity;
import com.elvevio.net.page.packet.PacketDeliveryAty;
import com.elvevio.net.page.packet.PacketDetailAty;
import com.elvevio.net.page.packet.PacketOrderListAty;
import com.elvevio.net.page.packet.PacketScanDetailAty;

import com.contrarywind.view.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Packets against the seeded ones: 501 packed at site 1, 502 sent 1->3, 503 arrived 1->2, 504 sent 3->1. */
public class PacketsTest extends AppTestBase {

    private HomeAty home() {
        signIn(CONTRACTOR);
        HomeAty home = start(HomeAty.class, null);
        // The toolbar city must have text before the packet menu is tapped.
        waitFor(() -> text(home, R.id.tool_city).length() > 0);
        click(home, R.id.tv_menu_pkg);
        return home;
    }

    /** The rows of the packet tab `index` (0 created, 1 dispatching, 2 arrived, 3 waiting), once loaded. */
    private static RecyclerView tab(HomeAty home, int index) {
        Fragment tabs = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PacketTabFrg).findFirst().get();
        ViewPager pager = (ViewPager) tabs.getView().findViewById(R.id.lib_vp_pager);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(index);
        // Maps the tab index to the packetStatue argument its PacketListFrg carries: 0→7, 1→4,
        // 2→5, 3→2.
        int status = new int[]{7, 4, 5, 2}[index];
        // A one-element array lets the polling lambda hand back the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // The child fragments are scanned on every poll because pager pages are created as
            // they are selected, and a list counts only once it has a view.
            for (Fragment f : tabs.getChildFragmentManager().getFragments())
                if (f instanceof PacketListFrg && f.getArguments().getInt("packetStatue") == status && f.getView() != null)
                    list[0] = (RecyclerView) f.getView().findViewById(R.id.lib_rcy_list);
            // The list must have at least one laid-out row, so tab() cannot return the list of an
            // empty tab.
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    @Test
    public void listsPacketsByStatusAndDials() {
        HomeAty home = home();
        assertTrue(texts(tab(home, 0)).toString().contains("FB202501060001"));
        assertTrue(texts(tab(home, 1)).toString().contains("FB202501060002"));
        assertTrue(texts(tab(home, 2)).toString().contains("FB202501050001"));
        RecyclerView waiting = tab(home, 3);
        assertTrue(texts(waiting).toString().contains("FB202501060101"));
        waiting.getChildAt(0).findViewById(R.id.iv_call).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        // Action and data are compared as one string, so a failure shows both; the dial goes to
        // site 3's phone.
        assertEquals(Intent.ACTION_DIAL + " tel:" + server.sites.get(3).tel, dial.getAction() + " " + dial.getDataString());
        EventBus.getDefault().post(new CallEvent(server.sites.get(3).tel)); // the call dialog dials as well
        // The dialog that follows the event has a call button, which starts a tel: intent to the
        // same number.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_call).performClick();
        assertEquals("tel:" + server.sites.get(3).tel, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void sendsOutCreatedPacket() {
        HomeAty home = home();
        RecyclerView created = tab(home, 0);
        // The created tab's button sends packet 501 out; the server then holds status 4, the
        // status the dispatching tab lists.
        created.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        waitFor(() -> lastToast() != null);
        assertEquals(home.getString(R.string.packet_out_complete), lastToast());
        assertEquals(4, server.packetStatus(501));
        OrdersTest.pull(created, 1); // the emptied list has no next page
        // Once the sent packet has left, the created list ends with 0 rows.
        waitFor(() -> created.getAdapter().getItemCount() == 0);
        // The sent packet's code must now appear in the dispatching tab.
        assertTrue(texts(tab(home, 1)).toString().contains("FB202501060001"));
    }

    @Test
    public void listsAndRecallsOrdersOfPacket() {
        signIn(CONTRACTOR);
        PacketDetailAty detail = detail(501);
        // Packet 501's info box opens its order list, which holds 2 orders.
        click(detail, R.id.box_info);
        PacketOrderListAty orders = next(detail, PacketOrderListAty.class);
        RecyclerView rows = (RecyclerView) orders.findViewById(R.id.ryc_order);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        OrderDetailActivity order = next(orders, OrderDetailActivity.class);
        // Orders opened from a packet carry hidePrice true, and the detail then hides the price
        // view.
        assertTrue(order.getIntent().getBooleanExtra("hidePrice", false));
        assertEquals(View.GONE, order.findViewById(R.id.tv_order_price).getVisibility());
        // Recalling one order removes it from the packet on the server and returns order 1051 to
        // status 3.
        rows.getChildAt(0).findViewById(R.id.tv_recall).performClick();
        waitFor(() -> server.packets.get(501).orders.size() == 1);
        assertEquals(3, server.orderStatus(1051));
        waitFor(() -> rows.getChildCount() == 1);
        // Recalling the last order finishes the list and gives packet 501 status -1.
        rows.getChildAt(0).findViewById(R.id.tv_recall).performClick();
        waitFor(orders::isFinishing);
        assertEquals(-1, server.packetStatus(501));
        // Handing the list's result back to the detail makes the detail finish as well.
        shadowOf(detail).receiveResult(orders.getIntent(),
                shadowOf(orders).getResultCode(), shadowOf(orders).getResultIntent());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tracksPacket() {
        HomeAty home = home();
        // The first dispatching row opens tracking for packet 502, sent from site 1 to site 3, so
        // the sender phone is site 1's and the arrival phone is site 3's.
        tab(home, 1).getChildAt(0).performClick();
        PacketDeliveryAty track = next(home, PacketDeliveryAty.class);
        assertEquals(server.sites.get(1).tel, text(track, R.id.tv_send_phone));
        assertTrue(texts(track.findViewById(R.id.rcy_order_delivery)).toString().contains("已出件"));
        // The status line must read the in-transit label.
        assertEquals("运输中", text(track, R.id.tv_delivery_statue)); // sent: the newest step's status
        shadowOf(track.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(track, R.id.tv_arrive_phone);
        assertEquals("tel:" + server.sites.get(3).tel, shadowOf(track).getNextStartedActivity().getDataString());
        click(track, R.id.tv_link_order_detail);
        // The detail link must open PacketDetailAty with packetId 502.
        assertEquals(502, next(track, PacketDetailAty.class).getIntent().getIntExtra("packetId", 0));
        // The tab is read again after the tracking screen, and its row click is then checked with
        // failsWithoutLoading.
        RecyclerView sent = tab(home, 1);
        failsWithoutLoading(() -> sent.getChildAt(0).performClick());
    }

    @Test
    public void checksInAndSplitsArrivedPacket() throws Exception {
        HomeAty home = home();
        // Camera and storage permissions are granted so the scan screen opens.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(home, R.id.tool_scan);
        QRScanAty scan = next(home, QRScanAty.class);
        // The scan-fail link opens manual entry, where the packet code is typed and sent with the
        // arrow.
        click(scan, R.id.tv_scan_fail);
        type(scan, R.id.et_qr_input, "FB202501060101");
        click(scan, R.id.iv_input_scan_arrow);
        PacketScanDetailAty detail = next(scan, PacketScanDetailAty.class);
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.recycler_order);
        // The scanned packet 504 lists 3 orders.
        waitFor(() -> rows.getChildCount() == 3);
        assertTrue(texts(detail.getWindow().getDecorView()).toString().contains("FB202501060101"));
        rows.getChildAt(2).performClick();
        // Row 2 opens the detail with an orderDetail parcelable for order 3053.
        OrderDetail opened = next(detail, OrderDetailActivity.class).getIntent().getParcelableExtra("orderDetail");
        assertEquals(3053, opened.getOrderId());
        // Row 1 is dismissed; row 0 is marked broken, which opens BrokenReasonAty for a photo and
        // a text.
        rows.getChildAt(1).findViewById(R.id.tv_dismiss).performClick();
        rows.getChildAt(0).findViewById(R.id.tv_brock).performClick();
        BrokenReasonAty reason = next(detail, BrokenReasonAty.class);
        click(reason, R.id.image0);
        // image0 shows a popup whose camera entry starts the capture that shoot() completes.
        shadowOf(reason.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.textCamera).performClick();
        shoot(reason);
        type(reason, R.id.editText, "外箱压坏");
        click(reason, R.id.textSubmit);
        waitFor(reason::isFinishing);
        // The reason's result goes back to the split screen by hand, as the system would deliver
        // it.
        shadowOf(detail).receiveResult(reason.getIntent(), shadowOf(reason).getResultCode(), shadowOf(reason).getResultIntent());
        // After the split, packet 504 holds status 5, the status the arrived tab lists. The broken
        // order 3051 ends at 14, the dismissed one at 13 and the untouched 3053 at 6.
        click(detail, R.id.btn_packet_split);
        waitFor(detail::isFinishing);
        assertEquals(5, server.packetStatus(504));
        assertEquals(14, server.orderStatus(3051));
        assertEquals(13, server.orderStatus(3052));
        assertEquals(6, server.orderStatus(3053));
        // The exception row recorded for order 3051 keeps the typed text and at least one picture.
        StubServer.Row broken = server.exceptions.stream().filter(x -> x.order == 3051).findFirst().get();
        assertEquals("外箱压坏", broken.text);
        assertFalse(broken.pics.isEmpty());
    }

    /** The split screen takes a cancelled reason after its recreation; failed loads close their wait and crash nothing. */
    @Test
    public void splitSurvivesRecreationAndFailedLoads() {
        signIn(CONTRACTOR);
        // The scanned packet comes straight from the API, so the split screen can be built with an
        // ActivityController that can recreate it.
        PacketScan scanned = NetReq.$().getOperateApi().qrScan("FB202501060101").toBlocking().first().getData().getPacket();
        ActivityController<PacketScanDetailAty> split = Robolectric.buildActivity(PacketScanDetailAty.class,
                new Intent().putExtra("packetScan", scanned)).setup();
        RecyclerView rows = (RecyclerView) split.get().findViewById(R.id.recycler_order);
        waitFor(() -> rows.getChildCount() == 3);
        rows.getChildAt(0).findViewById(R.id.tv_brock).performClick();
        // The intent that started the reason screen is kept so its result can be delivered after
        // recreation.
        Intent reason = shadowOf(split.get()).getNextStartedActivity();
        split.recreate();
        // A cancelled result with null data goes to the recreated instance, which must still show
        // its 3 rows.
        shadowOf(split.get()).receiveResult(reason, Activity.RESULT_CANCELED, null);
        // Recreation replaces the views, so the list is looked up again.
        RecyclerView again = (RecyclerView) split.get().findViewById(R.id.recycler_order);
        waitFor(() -> again.getChildCount() == 3);

        // With the server stopped, every later load fails.
        server.stop();
        again.getChildAt(0).performClick();
        waitFor(() -> lastToast() != null);
        // The failed row load shows a toast and leaves no progress dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        PacketDetailAty detail = start(PacketDetailAty.class, new Intent().putExtra("packetId", 501));
        // The packet detail's failed load must close its dialog too; afterwards print and the info
        // box start no activity.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(detail, R.id.iv_print);
        click(detail, R.id.box_info);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Sending is offered at status 7 only, the third company only to who may change the transport. */
    @Test
    public void detailBranchesByStatusAndSendsByThirdCompany() {
        signIn(STAFF);
        // STAFF gets no third-company switch even for packet 501, at status 7.
        assertEquals(View.GONE, detail(501).findViewById(R.id.box_switch_third).getVisibility());
        signIn(CONTRACTOR);
        // Packet 504 (sent 3->1) shows no send button and no switch, and its earnings show
        // reMoney.
        PacketDetailAty waiting = detail(504);
        assertEquals(View.GONE, waiting.findViewById(R.id.btn_packet_out).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.box_switch_third).getVisibility());
        assertEquals("44.4", text(waiting, R.id.price_earn)); // reMoney
        PacketDetailAty packed = detail(501);
        assertEquals(View.VISIBLE, packed.findViewById(R.id.box_switch_third).getVisibility());
        assertEquals("17.6", text(packed, R.id.price_earn)); // sendMoney
        // Sending by third company without a company chosen gives a toast and opens no dialog.
        click(packed, R.id.tv_switch_third);
        click(packed, R.id.btn_packet_out);
        assertEquals(packed.getString(R.string.toast_third_company_select), lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(packed, R.id.tv_third_company);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(com.bigkoo.pickerview.R.id.pickerview_options1)).setCurrentItem(1);
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        // With a company but no third-party number, sending is refused with a toast.
        click(packed, R.id.btn_packet_out);
        assertEquals(packed.getString(R.string.toast_third_order_no), lastToast());
        type(packed, R.id.et_third_no, "SF1234567");
        click(packed, R.id.btn_packet_out);
        // Once sent, the detail finishes, packet 501 gets transType 1, and its second track entry
        // holds the typed number.
        waitFor(packed::isFinishing);
        assertEquals(packed.getString(R.string.execute_complete), lastToast());
        assertEquals(1, server.packets.get(501).transType);
        assertTrue(server.packets.get(501).track.get(1).text.contains("SF1234567"));
    }

    private static PacketDetailAty detail(int packetId) {
        PacketDetailAty detail = start(PacketDetailAty.class, new Intent().putExtra("packetId", packetId));
        // The earnings text gets filled once the packet has loaded, so callers get a ready screen.
        waitFor(() -> text(detail, R.id.price_earn).length() > 0);
        return detail;
    }
}
