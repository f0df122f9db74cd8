/*
 * Robolectric tests of the publish tab, where the contractor ticks picked-up orders at site 1 and
 * either publishes them for own delivery or packs them into a packet for another site.
 * openPublish() signs in, opens the tab and fills the home and rows fields that the other helpers
 * read, so each test calls it first. PublishTargetAty chooses the target. Its result, and later
 * PacketCreateAty's, is handed back to home through result(), after which the tab's rows and the
 * stub server's statuses are checked. ticked() reads the selection from the adapter data, and
 * tapRow() lets pending frames run before it looks up a row.
 */
package com.elvevio.net;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.elvevio.net.entity.order.OrderPublish;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.HomeAty;
import com.elvevio.net.page.PublishTargetAty;
import com.elvevio.net.page.gbprint.PrintGbActivity;
import com.elvevio.net.page.packet.PacketCreateAty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import market.lib.ui.adapter.RecyclerAdapter;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish tab: choose orders, publish for own delivery, build a packet to another site. */
public class PublishTest extends AppTestBase {

    /**
     * Set only by openPublish and read by assertSuccessShown and openTarget.
     */
    private HomeAty home;
    private RecyclerView rows;

    /** The contractor's publish tab: site 1 holds four picked-up orders. */
    private void openPublish() {
        signIn(CONTRACTOR);
        home = start(HomeAty.class, null);
        click(home, R.id.tv_menu_publish);
        rows = (RecyclerView) home.findViewById(R.id.frg_publish_list).findViewById(R.id.lib_rcy_list);
        // Four rows and a toolbar city mark the tab as loaded.
        waitFor(() -> rows.getAdapter().getItemCount() == 4
                && text(home, R.id.tool_city).length() > 0);
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<OrderPublish> ticked(RecyclerView rv) {
        // The adapter's data is copied, so removing unticked orders leaves the list the adapter
        // shows unchanged.
        ArrayList<OrderPublish> out = new ArrayList<>(((RecyclerAdapter<OrderPublish>) rv.getAdapter()).getData());
        out.removeIf(o -> !o.isSelected());
        return out;
    }

    /** Clicks a row (id 0) or a view in it, once the next frames have laid the list out. */
    private static void tapRow(RecyclerView rv, int position, int id) {
        // Advancing the main looper 100 ms lets pending layout run;
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Idling after the click runs the work the click posted before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the finished `to`'s result back to `from`, as the system does. */
    private static void result(Activity from, Activity to) {
        // Only a finished activity has a result to hand back.
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PublishTargetAty openTarget() {
        click(home, R.id.tv_publish);
        return next(home, PublishTargetAty.class);
    }

    private void assertSuccessShown() {
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(home.getString(R.string.dialog_publish_success)));
    }

    @Test
    public void chooseOrders() {
        openPublish();
        // Ticking one row selects one order; select all then ticks all 4 and a second tap clears
        // them all.
        tapRow(rows, 0, R.id.check_publish);
        assertEquals(1, ticked(rows).size());
        click(home, R.id.tv_select_all);
        assertEquals(4, ticked(rows).size());
        click(home, R.id.tv_select_all);
        assertEquals(0, ticked(rows).size());
    }

    @Test
    public void publishForOwnDelivery() {
        openPublish();
        tapRow(rows, 0, R.id.check_publish);
        tapRow(rows, 1, R.id.check_publish);
        // The chosen orders are read before publishing, because the published rows leave the list.
        List<OrderPublish> chosen = ticked(rows);
        PublishTargetAty target = openTarget();
        click(target, R.id.tv_btn_sure); // "to receiver" is the default
        // Publishing to the receiver leaves 2 of the 4 rows, and both chosen orders reach status
        // 6.
        result(home, target);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        for (OrderPublish o : chosen) assertEquals(6, server.orderStatus(o.getOrderId())); // waiting for dispatch
        assertSuccessShown();
    }

    @Test
    public void failuresLeaveNoLoading() {
        openPublish();
        tapRow(rows, 0, R.id.check_publish);
        PublishTargetAty target = openTarget();
        click(target, R.id.tv_btn_sure);
        // Covers both the publish request and a row's detail load.
        failsWithoutLoading(() -> result(home, target)); // the direct publish
        failsWithoutLoading(() -> tapRow(rows, 0, 0)); // a row's detail
    }

    @Test
    public void packetToAnotherSite() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openPublish();
        // All 4 orders are ticked before the target is chosen.
        click(home, R.id.tv_select_all);
        PublishTargetAty target = openTarget();
        click(target, R.id.rb_to_site);
        click(target, R.id.box_province_select);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.pickerview_options1)).setCurrentItem(0); // 广东省, sites 2 and 3
        picker.findViewById(R.id.btnSubmit).performClick();
        RecyclerView sites = (RecyclerView) target.findViewById(R.id.rcy_network);
        // Province option 0 lists 2 sites; the search then narrows them to 1, which is tapped.
        waitFor(() -> sites.getAdapter().getItemCount() == 2);
        type(target, R.id.et_search_input, "福田");
        click(target, R.id.iv_btn_search);
        assertEquals(1, sites.getAdapter().getItemCount());
        tapRow(sites, 0, 0);
        click(target, R.id.tv_btn_sure);
        result(home, target);

        PacketCreateAty packet = next(home, PacketCreateAty.class);
        TextView code = (TextView) packet.findViewById(R.id.tv_packet_code);
        waitFor(() -> code.getText().length() > 0);
        RecyclerView orders = (RecyclerView) packet.findViewById(R.id.rcy_order);
        // left is the order in row 0, which the tap unticks, so only 3 orders go into the packet.
        int left = ticked(orders).get(0).getOrderId();
        tapRow(orders, 0, 0);
        assertEquals(packet.getString(R.string.format_order_packet_confirm, 3, 1),
                text(packet, R.id.tv_total_confirm));
        RecyclerView photos = (RecyclerView) packet.findViewById(R.id.rcy_photo);
        // Each round presses the dialog's negative button for the camera and shoots one photo;
        // after 4 photos the camera button is gone.
        for (int i = 0; i < 4; i++) { // camera from the photo dialog
            click(packet, R.id.iv_camera_access);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shoot(packet);
        }
        assertEquals(View.GONE, packet.findViewById(R.id.iv_camera_access).getVisibility());
        // Deleting one photo leaves 3.
        tapRow(photos, 0, R.id.iv_photo_del);
        assertEquals(3, photos.getAdapter().getItemCount());

        click(packet, R.id.iv_print);
        // The print intent carries the packet's code and the chosen site's name.
        Intent print = shadowOf(packet).getNextStartedActivity();
        assertEquals(PrintGbActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(code.getText().toString(), print.getStringExtra("packetCode"));
        assertEquals("深圳福田网点", print.getStringExtra("receiverName"));

        type(packet, R.id.et_packet_dec, "易碎");
        click(packet, R.id.btn_packet_submit);
        waitFor(packet::isFinishing);
        StubServer.Packet made = server.packetByCode(code.getText().toString());
        assertEquals(7, server.packetStatus(made.id)); // created
        // The packet is made for site 3 with 3 orders, 3 photos and the description.
        assertEquals("3 3 3 易碎", made.recv + " " + made.orders.size() + " " + made.pics.split(",").length + " " + made.desc);
        result(home, packet);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Back on the tab, 1 row is left, and the unticked order stays at status 3.
        assertEquals(3, server.orderStatus(left));
        assertSuccessShown();
    }

    @Test
    public void refusals() throws Exception {
        openPublish();
        // Publishing with nothing ticked is refused with a toast.
        click(home, R.id.tv_publish);
        assertEquals(home.getString(R.string.toast_publish_empty), lastToast());

        tapRow(rows, 0, R.id.check_publish);
        PublishTargetAty target = openTarget();
        click(target, R.id.rb_to_site);
        // Choosing to site without a site is refused.
        click(target, R.id.tv_btn_sure);
        assertEquals(home.getString(R.string.fail_publish_beacause_basic_unselect), lastToast());

        // The create screen is started directly with site 3 and the ticked orders, so each refusal
        // below gets a fresh screen.
        Intent create = new Intent(home, PacketCreateAty.class).putExtra("key_network_id", 3)
                .putParcelableArrayListExtra("key_selected_list", ticked(rows));
        // Submitting without a photo is refused.
        click(start(PacketCreateAty.class, create), R.id.btn_packet_submit);
        assertEquals(home.getString(R.string.toast_upload_photo), lastToast());
        PacketCreateAty packet = start(PacketCreateAty.class, create);
        // After check_all the submit is refused for having no order rather than for the missing
        // photo.
        click(packet, R.id.check_all);
        click(packet, R.id.btn_packet_submit);
        assertEquals(home.getString(R.string.at_lest_one_order), lastToast());
        // None of the refused attempts changed an order: all 4 still have status 3 at site 1.
        assertEquals(4, server.orders.values().stream().filter(o -> o.status == 3 && o.send == 1).count());

        // the order went out for own delivery from another phone meanwhile: the refused packet keeps its screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PacketCreateAty refused = start(PacketCreateAty.class, create);
        click(refused, R.id.iv_camera_access);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shoot(refused);
        type(refused, R.id.et_packet_dec, "易碎");
        // The ticked order is published to the receiver through the API, so the packet the screen
        // then submits is refused by the server.
        NetReq.$().getOperateApi().publishToReceiver(ticked(rows).get(0).getOrderId() + "").toBlocking().first();
        click(refused, R.id.btn_packet_submit);
        waitFor(() -> lastToast().contains("不能发布"));
        // The refused screen stays open and keeps the typed description.
        assertFalse(refused.isFinishing());
        assertEquals("易碎", text(refused, R.id.et_packet_dec));
    }
}
