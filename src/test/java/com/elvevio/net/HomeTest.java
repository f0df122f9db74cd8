/*
 * Robolectric tests drive the home screen, message list, QR scan screen, settings and site phone
 * editor through their real views, then check both what is shown and the rows held in `server`.
 * Each test changes `server` data before it signs in, so the pages load that data when they start.
 * The AppTestBase helpers step the main looper, and `waitFor` polls each condition because network
 * answers arrive asynchronously. Location tests grant the permission and enable the GPS provider
 * before the home screen starts.
 */
package com.elvevio.net;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.elvevio.net.entity.basic.Affiliate;
import com.elvevio.net.entity.common.CallEvent;
import com.elvevio.net.page.AboutUsActivity;
import com.elvevio.net.page.HomeAty;
import com.elvevio.net.page.MsgAty;
import com.elvevio.net.page.PhoneEditAty;
import com.elvevio.net.page.QRScanAty;
import com.elvevio.net.page.SettingAty;
import com.elvevio.net.page.order.OrderDetailActivity;
import com.elvevio.net.page.packet.PacketScanDetailAty;
import com.elvevio.net.utils.QRImage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import lib.data.utils.SPData;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static lib.amap.AmapTest.tick;
import static org.robolectric.Shadows.shadowOf;

/** Home (tabs, drawer, badge), messages, scan, settings and the site phones. */
public class HomeTest extends AppTestBase {

    /**
     * Signs in, starts HomeAty with no extras and returns only once the toolbar's site label has
     * text, so callers get a screen whose site has loaded.
     */
    private static HomeAty home(String phone) {
        signIn(phone);
        HomeAty home = start(HomeAty.class, null);
        waitFor(() -> text(home, R.id.tool_city).length() > 0);
        return home;
    }

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as hidden; an id missing from the
     * layout makes findViewById return null and this throws.
     */
    private static boolean shown(Activity a, int id) { return a.findViewById(id).getVisibility() == View.VISIBLE; }

    @Test
    public void homeTabsLocationAndSiteSwitch() {
        // Permission and provider are set before home(...) starts the activity; the staff test
        // below uses the same setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeAty home = home(CONTRACTOR);
        assertEquals("天河体育西网点", text(home, R.id.tool_city));
        // The badge is awaited together with the floating button, since the count reaches the view
        // only after the message request answers.
        waitFor(() -> shown(home, R.id.iv_fab) && text(home, R.id.tv_msg_num).equals("4"));
        // the hidden order and packet pages do not take over the title when their tabs load
        assertEquals(home.getString(R.string.label_order_confirm), text(home, R.id.tool_title));
        // the one-shot fix is stored for the distance pages
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.32);
        // Posts the same fix up to 40 times with fresh wall-clock and elapsed-realtime stamps,
        // ticking after each post, until a nonzero latitude is stored; zero stands for nothing
        // stored yet, so a real fix at latitude 0 would never end the loop early.
        for (int i = 0; i < 40 && SPData.$().getLastLat() == 0; i++) {
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
            tick();
        }
        // The 0.01 degree tolerance absorbs float rounding in storage.
        assertEquals(23.13, SPData.$().getLastLat(), 0.01);

        // Each tab shows its own title; the "me" tab instead hides the app bar and shows its
        // fragment.
        click(home, R.id.tv_menu_publish);
        assertEquals(home.getString(R.string.navi_publish), text(home, R.id.tool_title));
        click(home, R.id.tv_menu_order);
        assertEquals(home.getString(R.string.tab_order_wait_take), text(home, R.id.tool_title));
        click(home, R.id.tv_menu_pkg);
        assertEquals(home.getString(R.string.tab_packet_create), text(home, R.id.tool_title));
        click(home, R.id.tv_menu_me);
        assertFalse(shown(home, R.id.home_appbar));
        // The contractor's "me" fragment has the tag "MeFrg", while the staff test below finds
        // "MeFragment".
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("MeFrg").isVisible());
        click(home, R.id.tv_menu_center);
        assertEquals(home.getString(R.string.label_order_confirm), text(home, R.id.tool_title));
        click(home, R.id.tool_scan);
        // getNextStartedActivity consumes the intent, so a later call here would not see the scan
        // screen again.
        assertEquals(QRScanAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // open the drawer, tap the other site
        click(home, R.id.tool_city);
        // Child index 1 is the second laid-out row of the other-sites list, which is the site
        // tapped.
        RecyclerView sites = home.findViewById(R.id.recycler_navi_other_site);
        sites.getChildAt(1).performClick();
        waitFor(() -> text(home, R.id.tool_city).equals("海珠新港网点") && text(home, R.id.tv_msg_num).equals("1"));
        assertEquals(2, SPData.$().getObj(Affiliate.class).getBasicId());
    }

    @Test
    public void staffDrawerLockedNoBadge() {
        // Every message is marked read before sign-in, so the staff home has no unread count to
        // show.
        for (StubServer.Row m : server.messages) m.read = true;
        // A location is stored before sign-in and no fix is simulated, so after 40 ticks the
        // latitude must still be 23.13.
        SPData.$().saveLocation("440106", 23.13, 113.32);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeAty home = home(STAFF);
        // no fix comes in time: the stored location stays
        for (int i = 0; i < 40; i++) tick();
        assertEquals(23.13, SPData.$().getLastLat(), 0.01);
        // a call event opens the call dialog, whose button dials
        EventBus.getDefault().post(new CallEvent("13711112222"));
        // The main looper is idled so the subscriber can show the dialog before getLatestDialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_call).performClick();
        // The dial intent carries the number from the event as a tel: URI.
        assertEquals("tel:13711112222", shadowOf(home).getNextStartedActivity().getDataString());
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // For staff the start drawer is locked closed, and the message button stays hidden.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));
        assertFalse(shown(home, R.id.iv_fab));
        click(home, R.id.tv_menu_me);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("MeFragment").isVisible());
    }

    @Test
    public void readAndDeleteMessages() {
        HomeAty home = home(CONTRACTOR);
        waitFor(() -> shown(home, R.id.iv_fab));
        click(home, R.id.iv_fab);
        MsgAty msg = next(home, MsgAty.class);
        RecyclerView list = msg.findViewById(R.id.lib_rcy_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        click(msg, R.id.tv_tool_navi);
        // Position 0 holds a date row, so child 1 is the first message; deleting it must mark
        // server.messages.get(0) deleted.
        list.getChildAt(1).performClick();
        click(msg, R.id.tv_btn_delete);
        waitFor(() -> msg.getString(R.string.delete_complete).equals(lastToast()));
        assertTrue(server.messages.get(0).deleted);
        click(msg, R.id.tv_btn_select);
        click(msg, R.id.tv_btn_delete);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        for (StubServer.Row m : server.messages) assertTrue(m.deleted || m.staff != 1 || m.site != 1);
        // Deleting with nothing selected only shows the "nothing selected" toast.
        click(msg, R.id.tv_btn_delete);
        assertEquals(msg.getString(R.string.toast_msg_unselecte), lastToast());
        // RESULT_OK is handed back by hand with the messages intent; once no messages remain, the
        // home screen hides its message button.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, null);
        waitFor(() -> !shown(home, R.id.iv_fab));
    }

    @Test
    public void messagesPageAcrossDays() {
        // The base time is noon of the day before today, so subtracting minutes never crosses
        // midnight.
        Calendar noon = Calendar.getInstance(); // yesterday's
        noon.add(Calendar.DAY_OF_MONTH, -1);
        noon.set(Calendar.HOUR_OF_DAY, 12);
        for (StubServer.Row m : server.messages) m.deleted = true;
        for (int i = 0; i < 12; i++) { // eleven of yesterday, then one of the day before
            StubServer.Row x = new StubServer.Row();
            x.id = 900 + i; x.staff = 1; x.site = 1; x.text = "消息" + i;
            // For example i = 0 gives noon and i = 10 gives 11:50, both yesterday, while i = 11
            // gives 11:49 and then goes back a full day, into the day before.
            x.time = noon.getTimeInMillis() - i * 60000L - (i == 11 ? 86400000L : 0);
            server.messages.add(x);
        }
        HomeAty home = home(CONTRACTOR);
        waitFor(() -> shown(home, R.id.iv_fab));
        click(home, R.id.iv_fab);
        RecyclerView list = next(home, MsgAty.class).findViewById(R.id.lib_rcy_list);
        // The first page has eleven items, one date row and ten messages, so a page carries ten
        // messages.
        waitFor(() -> list.getAdapter().getItemCount() == 11); // a date, then ten messages
        OrdersTest.pull(list, 1);
        // 14 = 11 + yesterday's eleventh message (i = 10) + a new date row + the older message;
        // yesterday's header is not repeated.
        waitFor(() -> list.getAdapter().getItemCount() == 14); // yesterday's eleventh, a date, the day before's
    }

    @Test
    public void scanOrderPacketAndUnknownCodes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        signIn(CONTRACTOR);
        // setup() runs the activity through create, start and resume, so the scanner view is live
        // before frames are fed.
        ActivityController<QRScanAty> screen = Robolectric.buildActivity(QRScanAty.class).setup();
        QRScanAty scan = screen.get();
        ZXingView view = scan.findViewById(R.id.qr_scan);
        Bitmap order = QRImage.getInstace().createQRImage("QD8800001001", 300, 300);
        assertEquals("QD8800001001", view.decodeFrame(order));
        // the code stays before the camera while the order's detail is fetched: one detail screen
        do shadowOf(Looper.getMainLooper()).idle(); while (view.decodeFrame(order) == null);
        OrderDetailActivity detail = next(scan, OrderDetailActivity.class);
        // The detail screen has loaded once its views contain the order's record number from the
        // server.
        waitFor(() -> texts(detail.getWindow().getDecorView()).toString().contains("2025000001001"));
        for (Intent i; (i = shadowOf(scan).getNextStartedActivity()) != null; )
            assertNotEquals(OrderDetailActivity.class.getName(), i.getComponent().getClassName());
        shadowOf(scan).receiveResult(detail.getIntent(), Activity.RESULT_CANCELED, null);
        // The scan-fail link leads to the manual code field used next.
        click(scan, R.id.tv_scan_fail);
        type(scan, R.id.et_qr_input, "FB202501060002");
        click(scan, R.id.iv_input_scan_arrow);
        // A code with the packet prefix opens the packet detail, and "123" matches neither kind,
        // so it only shows the invalid-code toast.
        PacketScanDetailAty packet = next(scan, PacketScanDetailAty.class);
        assertTrue(texts(packet.getWindow().getDecorView()).contains("包裹号：FB202501060002"));
        type(scan, R.id.et_qr_input, "123");
        click(scan, R.id.iv_input_scan_arrow);
        waitFor(() -> scan.getString(R.string.toast_invalide_code).equals(lastToast()));
        // After the first tap the title reads the scan label; the second tap toggles it back
        // before the lifecycle steps.
        click(scan, R.id.scan_title);
        assertEquals(scan.getString(R.string.title_bar_scan), text(scan, R.id.scan_title));
        click(scan, R.id.scan_title);
        // back after the home key, the camera spots again
        screen.pause().stop().restart().start().resume();
        assertEquals("QD8800001001", view.decodeFrame(order));
        next(scan, OrderDetailActivity.class);
    }

    @Test
    public void settings() throws Exception {
        signIn(CONTRACTOR);
        SettingAty setting = start(SettingAty.class, null);
        // Turning voice broadcast off clears the switch and stores 0 as the check-switch value.
        click(setting, R.id.textVoiceBroadcast);
        assertFalse(((Switch) setting.findViewById(R.id.switch_push_music)).isChecked());
        assertEquals(0, SPData.$().getCheckSwitch());
        // A file is created in the cache directory so the clear-cache action has something whose
        // removal can be checked.
        File cached = new File(setting.getCacheDir(), "x.tmp");
        assertTrue(cached.createNewFile());
        click(setting, R.id.textClearCache);
        assertFalse(cached.exists());
        assertEquals(setting.getString(R.string.cache_clean_complete), lastToast());
        click(setting, R.id.textAboutUs);
        AboutUsActivity about = next(setting, AboutUsActivity.class);
        // The about page lists the app's name among its texts.
        assertTrue(texts(about.getWindow().getDecorView()).contains("Elvevio Net"));
    }

    @Test
    public void editSitePhone() {
        signIn(CONTRACTOR);
        SettingAty setting = start(SettingAty.class, null);
        click(setting, R.id.textTel);
        PhoneEditAty phones = next(setting, PhoneEditAty.class);
        RecyclerView list = phones.findViewById(R.id.rcly_phone_set);
        // The contractor has two sites, so two rows are expected.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.iv_item_phone_edit).performClick();
        // The edit icon's effect reaches the row only after the looper idles, so the number field
        // is looked up afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        TextView edit = list.getChildAt(0).findViewById(R.id.et_item_phone_number);
        // A four-digit number fails the phone format check and nothing is saved; an eleven-digit
        // number is accepted, the page finishes and site 1's server tel changes.
        edit.setText("1234");
        click(phones, R.id.tv_phone_set_commit);
        assertEquals(phones.getString(R.string.toast_error_phone_format), lastToast());
        edit.setText("13711112222");
        click(phones, R.id.tv_phone_set_commit);
        waitFor(() -> phones.isFinishing());
        assertEquals(phones.getString(R.string.update_complete), lastToast());
        assertEquals("13711112222", server.sites.get(1).tel);
    }

    @Test
    public void editSitePhoneAfterScrolling() {
        // a contractor of many sites: rows scroll off and come back showing other sites
        StubServer.Staff me = server.staff.get(0);
        // Adds thirty sites, 11 through 40, for this contractor, so the list holds 2 + 30 = 32
        // rows; their tels are "136001360" plus the two-digit id, eleven digits each.
        for (int id = 11; id <= 40; id++) {
            StubServer.Site site = new StubServer.Site();
            site.id = id;
            site.contractor = me.id;
            site.name = "网点" + id;
            site.tel = "136001360" + id;
            server.sites.put(id, site);
            me.sites.add(id);
        }
        signIn(CONTRACTOR);
        SettingAty setting = start(SettingAty.class, null);
        click(setting, R.id.textTel);
        PhoneEditAty phones = next(setting, PhoneEditAty.class);
        RecyclerView list = phones.findViewById(R.id.rcly_phone_set);
        waitFor(() -> list.getChildCount() > 0 && list.getAdapter().getItemCount() == 32);
        // Scrolling to the last row and back recycles the row views, so row 0 may reuse a holder
        // that last showed another site.
        list.scrollToPosition(31);
        waitFor(() -> list.findViewHolderForAdapterPosition(31) != null);
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // the first site's number, left as it is, is saved as it is
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_phone_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(phones, R.id.tv_phone_set_commit);
        waitFor(() -> phones.isFinishing());
        assertEquals("13600136001", server.sites.get(1).tel);
    }
}
