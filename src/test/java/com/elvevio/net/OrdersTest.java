/*
 * Robolectric tests that sign in as the contractor and drive the home screen's order lists against
 * the stub server, checking both what the rows show and the order status the server ends with.
 * home() starts HomeAty and holds each test until an Affiliate is stored. list() reaches a tab's
 * RecyclerView the way a user would, row() scrolls a position into view and returns its item view,
 * and pull() drags the list's parent to refresh or to load the next page. Most tests read rows
 * only after waitFor sees the expected adapter count, because pages arrive asynchronously.
 */
package com.elvevio.net;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvevio.net.entity.basic.Affiliate;
import com.elvevio.net.fragment.order.OrderTabFrg;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.HomeAty;
import com.elvevio.net.page.order.OrderDeliveryAty;
import com.elvevio.net.page.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import lib.data.utils.SPData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders: confirm, take, dispatch, recall, complete, detail and track, through the home tabs. */
public class OrdersTest extends AppTestBase {

    @Test
    public void confirmListPagesAndConfirms() {
        // Tab -1 takes the confirm list, whose fragment is the first one the home screen adds.
        RecyclerView list = list(home(), -1);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(texts(row(list, 0)).toString().contains("广州市天河区华夏路10号26楼"));
        // Pulling up at the end appends the next page: the count goes from 10 to 12, so the seeded
        // data has 2 more rows.
        pull(list, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Pulling down at the top reloads from the first page and replaces the rows, so the count
        // returns to 10 instead of growing.
        pull(list, -1);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Confirming row 0 (order 1012) drops that row locally, 10 to 9, and the server records
        // status 2.
        row(list, 0).findViewById(R.id.textGrabSingle).performClick();
        waitFor(() -> str(R.string.confirm_complete).equals(lastToast()));
        assertEquals(2, server.orderStatus(1012));
        assertEquals(9, list.getAdapter().getItemCount());
        failsWithoutLoading(() -> row(list, 0).performClick());
    }

    @Test
    public void takeListTakesAnOrder() throws Exception {
        RecyclerView list = list(home(), 0);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The expected time comes from the server's own record of order 1031 with the same
        // pattern, so the check does not depend on a fixed clock value.
        String taken = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(server.orders.get(1031).updateTime);
        // Here contains matches a whole text element of the row, while the toString().contains
        // checks elsewhere match a substring.
        assertTrue(texts(row(list, 0)).contains(taken + "(取件时间)"));
        offline(CONTRACTOR, () -> nextPageFails(list)); // then it can be pulled again
        pull(list, 1); // the next page follows the last row's id
        // The appended page holds a single row, so its sender address sits at position 10.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertTrue(texts(row(list, 10)).toString().contains(server.orders.get(1021).sender.addr));
        // Taking row 0 removes it, 11 to 10, and moves order 1031 to status 3 on the server.
        row(list, 0).findViewById(R.id.textGrabSingle).performClick();
        waitFor(() -> str(R.string.take_complete).equals(lastToast()));
        assertEquals(3, server.orderStatus(1031));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void waitingOrderGoesToDispatching() {
        HomeAty home = home();
        RecyclerView waiting = list(home, 1);
        waitFor(() -> waiting.getAdapter().getItemCount() == 4);
        row(waiting, 0).findViewById(R.id.textDispatch).performClick();
        // The server update and the row removal (4 to 3) are awaited together because either can
        // land first.
        waitFor(() -> server.orderStatus(3072) == 7 && waiting.getAdapter().getItemCount() == 3);
        RecyclerView dispatching = list(home, 2);
        // The dispatching tab must list order 3072 after the dispatch.
        waitFor(() -> texts(dispatching).toString().contains("3072"));
    }

    @Test
    public void dispatchingOrderIsRecalled() {
        HomeAty home = home();
        RecyclerView list = list(home, 2);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        row(list, 0).findViewById(R.id.tv_recall).performClick();
        // Recall first opens a confirmation dialog, and only its sure button sends the request.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        waitFor(() -> str(R.string.execute_complete).equals(lastToast()));
        assertEquals(6, server.orderStatus(3081));
        failsWithoutLoading(() -> {
            row(list, 0).findViewById(R.id.tv_recall).performClick();
            // Idling the main looper lets the new dialog show before getLatestDialog is read.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        });
    }

    @Test
    public void completedRowOpensDetail() throws Exception {
        HomeAty home = home();
        RecyclerView list = list(home, 3);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A completed row shows its delivered label as one whole text view.
        assertTrue(texts(row(list, 0)).contains("已派送"));
        row(list, 0).performClick();
        OrderDetailActivity detail = next(home, OrderDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("已签收订单"));
        // The failed page is followed by a successful pull that adds one row, 10 to 11.
        offline(CONTRACTOR, () -> nextPageFails(list));
        pull(list, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        failsWithoutLoading(() -> row(list, 0).performClick());
    }

    /**
     * Pulls the next page while the caller has the network off and waits for the
     * connection-failure toast.
     */
    private static void nextPageFails(RecyclerView list) {
        pull(list, 1);
        waitFor(() -> "网络连接失败".equals(lastToast()));
    }

    @Test
    public void trackShowsStepsDialsAndLinksDetail() {
        HomeAty home = home();
        RecyclerView list = list(home, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Row 3 of the waiting list opens the tracking screen rather than the detail.
        row(list, 3).performClick();
        OrderDeliveryAty track = next(home, OrderDeliveryAty.class);
        RecyclerView steps = track.findViewById(R.id.rcy_order_delivery);
        waitFor(() -> steps.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(steps, 0)).contains("订单待派送"));
        // The second step's text carries a ClickableSpan; calling its onClick directly must start
        // a tel: intent for the number it holds.
        TextView step = row(steps, 1).findViewById(R.id.tv_delivery_info);
        ((Spanned) step.getText()).getSpans(0, step.length(), ClickableSpan.class)[0].onClick(step);
        assertEquals("tel:13512340001", shadowOf(track).getNextStartedActivity().getDataString());
        // Opening the detail from the tracking screen also finishes the tracking screen.
        click(track, R.id.tv_link_order_detail);
        next(track, OrderDetailActivity.class);
        assertTrue(track.isFinishing());
    }

    @Test
    public void detailShowsOrderCallsAndNavigates() {
        signIn(CONTRACTOR);
        OrderDetailActivity detail = orderDetail(1001);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("待确认订单", "12.0元", "张伟", "13512340002", "易碎，轻拿轻放")));
        // CALL_PHONE must be granted for the call button to start the tel: intent.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CALL_PHONE);
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(detail.getPackageManager()).installPackage(amap);
        click(detail, R.id.tv_send_phone);
        assertEquals("tel:13512340001", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail, R.id.tv_btn_navi_receiver);
        assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().startsWith("androidamap://navi"));
        // Without an orderDetail extra the detail cannot load and shows the not-found toast.
        start(OrderDetailActivity.class, new Intent(RuntimeEnvironment.application, OrderDetailActivity.class));
        assertEquals(str(R.string.toast_order_infor_is_not_found), lastToast());
    }

    @Test
    public void detailButtonsFollowTheStatus() {
        signIn(CONTRACTOR);
        // Stores the first affiliate from the API, which home() otherwise gets by waiting for
        // HomeAty to store one, because these detail screens are started directly.
        SPData.$().saveObj(NetReq.$().getAuthorApi().affiliateList().toBlocking().first().getData()
                .getAffiliateBasicList().get(0), Affiliate.class);
        // Each call checks one status's labels and the status that follows, for example order
        // 1001's submit button moves it to status 2.
        act(1001, R.id.tv_btn_submit, 2, "确认订单");
        act(1021, R.id.tv_btn_submit, 3, "取件", "拒收", "打印");
        act(1071, R.id.tv_btn_recall, 3, "撤回");
        act(1072, R.id.tv_btn_submit, 7, "撤回", "提交");
        act(1083, R.id.tv_btn_submit, 8, "签收");
        // Order 1091 shows its status label but no submit button.
        OrderDetailActivity done = orderDetail(1091);
        assertTrue(texts(done.getWindow().getDecorView()).contains("已放门卫室"));
        assertFalse(done.findViewById(R.id.tv_btn_submit).isShown());
    }

    /** Opens the detail of order id, checks the labels its status shows, taps button and checks the new status. */
    private static void act(int id, int button, int status, String... labels) {
        OrderDetailActivity detail = orderDetail(id);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(labels)));
        click(detail, button);
        // The detail finishes after a successful action, so the server status is read only once
        // that has happened.
        waitFor(detail::isFinishing);
        assertEquals(status, server.orderStatus(id));
    }

    private static HomeAty home() {
        signIn(CONTRACTOR);
        HomeAty home = start(HomeAty.class, null);
        // Every test that goes through home() starts only after HomeAty has stored an Affiliate.
        waitFor(() -> SPData.$().getObj(Affiliate.class) != null);
        return home;
    }

    /** The list of the confirm tab (tab -1) or of an orders sub-tab, shown as a user taps to it. */
    private static RecyclerView list(HomeAty home, int tab) {
        FragmentManager fm = home.getSupportFragmentManager();
        // Confirm is the first fragment added, so index 0 holds its list without any tap.
        if (tab < 0) return fm.getFragments().get(0).getView().findViewById(R.id.lib_rcy_list); // confirm, added first
        click(home, R.id.tv_menu_order);
        for (Fragment f : fm.getFragments()) {
            if (!(f instanceof OrderTabFrg)) continue;
            FragmentManager orders = f.getChildFragmentManager();
            ViewPager pager = f.getView().findViewById(R.id.lib_vp_pager);
            // The pager needs its adapter and all 4 pages before a page can be selected.
            waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
            pager.setCurrentItem(tab);
            // FragmentPagerAdapter tags each page "android:switcher:<pagerId>:<position>", so the
            // page fragment is found by that tag once it exists.
            String tag = "android:switcher:" + pager.getId() + ":" + tab;
            waitFor(() -> orders.findFragmentByTag(tag) != null);
            return orders.findFragmentByTag(tag).getView().findViewById(R.id.lib_rcy_list);
        }
        // Reached only when no OrderTabFrg is attached after the orders menu tap.
        throw new AssertionError("no order tabs");
    }

    private static View row(RecyclerView list, int i) {
        // RecyclerView has holders only for positions that are laid out, so the row is scrolled
        // into view before it is looked up.
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A finger drag on the list's pull-to-refresh view: down (dir -1) at the top, up (1) at the end. */
    static void pull(RecyclerView list, int dir) {
        waitFor(() -> {
            // Scrolls by 100000 px in dir until the list cannot move any further, so the drag
            // starts at the very top or the very end.
            list.scrollBy(0, dir * 100000);
            return !list.canScrollVertically(dir);
        });
        View refresh = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // dy is -dir*300. For dir 1 and a parent 600 px high, the finger starts at y 300.
        float y = refresh.getHeight() / 2f, dy = -dir * 300;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The events are DOWN at y, MOVE at y+dy/2, MOVE at y+dy and UP at y+dy, 50 ms apart, at x
        // 100; for dir 1 that is 300, 150, 0, 0.
        for (int k = 0; k < 4; k++)
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * k, actions[k], 100, y + dy * Math.min(k, 2) / 2, 0));
    }
}
