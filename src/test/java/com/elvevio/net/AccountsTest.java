/*
 * Robolectric tests of the account screens. They cover adding and managing sub-accounts, per-staff
 * performance by day and by month, a staff member's record bars, evaluations by rating tab, chat
 * with the platform (paging, sending an image, sending while offline), and screens opened
 * directly. Each test runs against the fresh backend that AppTestBase starts, signs a seeded
 * account in, drives views by id, and uses waitFor to idle the main looper until the screen or the
 * backend's stored data shows what is expected.
 */
package com.elvevio.net;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.elvevio.net.fragment.ClientEvaluateInfoFragment;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.ClientEvaluateActivity;
import com.elvevio.net.page.FeedbackActivity;
import com.elvevio.net.page.HomeAty;
import com.elvevio.net.page.SettingAty;
import com.elvevio.net.page.account.AccountPermissionAty;
import com.elvevio.net.page.account.AccountRecordAty;
import com.elvevio.net.page.account.AddChildAccountActivity;
import com.elvevio.net.page.account.ChildAccountPerformanceActivity;
import com.elvevio.net.page.author.AlterPasswordActivity;
import com.elvevio.net.page.author.ChangePhoneActivity;
import com.elvevio.net.page.feedback.ChartAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import market.lib.ui.widget.swipe.SwipeRecyclerViewItem;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sub-accounts, performance, my record, evaluations, chat with the platform. */
public class AccountsTest extends AppTestBase {
    /**
     * Kept static so that a test can read the home screen's "me" tab after fromMe has returned.
     */
    private static HomeAty home;

    /** Opens the screen that the "me" tab's view `id` starts. */
    private static <T extends Activity> T fromMe(String phone, int id, Class<T> cls) {
        // Signing in first means the home screen loads as that account. next then waits for the
        // home screen's intent naming cls and starts that screen.
        signIn(phone);
        home = start(HomeAty.class, null);
        click(home, R.id.tv_menu_me);
        click(home, id);
        return next(home, cls);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.lib_rcy_list);
    }

    /** The seeded operations of a staff member at site 1 in the period (pattern) of `when`. */
    private static int count(int staff, String kind, String pattern, long when) {
        // Two times match when they format the same under pattern, so "yyyy-MM-dd" counts the same
        // day and "yyyy-MM" the same month. An empty pattern formats every time as "", so it
        // counts all of the staff member's operations of that kind at site 1, whatever when is.
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        return (int) server.ops.stream().filter(x -> x.staff == staff && x.site == 1 && x.text.equals(kind)
                && f.format(x.time).equals(f.format(when))).count();
    }

    @Test
    public void addSubAccountThenItLogsIn() {
        AddChildAccountActivity a = fromMe(CONTRACTOR, R.id.tv_account_add, AddChildAccountActivity.class);
        assertEquals(str(R.string.add_account), text(home, R.id.tv_account_add));
        // Confirming an empty form must stop at the name check first.
        click(a, R.id.textAffirm);
        assertEquals(str(R.string.pleaseInputYourName), lastToast());
        type(a, R.id.editName, "周新");
        type(a, R.id.editIdNumber, "440106200001011234");
        type(a, R.id.editPhone, "13700137000");
        click(a, R.id.textGetVerificationCode);
        // The backend records the code it sent for this phone and the purpose "child"; the test
        // reads it back once the send request has arrived.
        waitFor(() -> server.smsCode("13700137000", "child") != null);
        type(a, R.id.editVerificationCode, server.smsCode("13700137000", "child"));
        type(a, R.id.editPassword, "abc123");
        type(a, R.id.editVerifyPassword, "abc124");
        click(a, R.id.textAffirm);
        waitFor(() -> "两次输入的密码不一致".equals(lastToast()));
        type(a, R.id.editVerifyPassword, "abc123");
        // Turning the permission switch on before confirming is what the changeMethod check on the
        // stored account verifies below.
        click(a, R.id.switchPermission);
        click(a, R.id.textAffirm);
        waitFor(a::isFinishing);
        StubServer.Staff c = server.staff("13700137000");
        assertEquals("周新", c.name);
        assertTrue(c.changeMethod);
        // The new account must log in at the API level with the password chosen on the form, and
        // 200 is the backend's success code.
        assertEquals(200, NetReq.$().getAuthorApi().simpleLogin("13700137000", "abc123").toBlocking().first().getCode());
    }

    @Test
    public void manageSubAccount() {
        AccountPermissionAty a = fromMe(CONTRACTOR, R.id.ll_me_permission_mgr, AccountPermissionAty.class);
        RecyclerView list = a.findViewById(R.id.lib_rcy_list);
        // The contractor sees three accounts, and the header's count must show the same number.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertTrue(text(a, R.id.tv_account_num).contains("3"));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李小明", text(row.findViewById(R.id.tv_account_name)));
        ((SwipeRecyclerViewItem) row).open();
        // The permission switch changes STAFF's changeMethod on the backend, and the completion
        // toast marks that the request has finished.
        row.findViewById(R.id.switch_account_permission).performClick();
        waitFor(() -> str(R.string.completeTheOperation).equals(lastToast()));
        assertTrue(server.staff(STAFF).changeMethod);
        row.findViewById(R.id.tv_item_disable).performClick();
        // The holder at position 0 is fetched on every check, because the list rebinds after the
        // request and the button's text then reads as the enable action.
        waitFor(() -> str(R.string.startUsing).equals(text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_disable))));
        assertFalse(server.staff(STAFF).enabled);
        // Once disabled, the account is refused at login with 403.
        assertEquals(403, NetReq.$().getAuthorApi().simpleLogin(STAFF, PASSWORD).toBlocking().first().getCode());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_update).performClick();
        AlterPasswordActivity p = next(a, AlterPasswordActivity.class);
        assertTrue(text(p, R.id.textAccount).endsWith(STAFF));
        type(p, R.id.editPassword, "888888");
        type(p, R.id.editVerifyPassword, "888889");
        click(p, R.id.textAffirm);
        // The mismatch toast is already shown when click returns, so it is checked without
        // waiting.
        assertEquals(str(R.string.passwordInconsistency), lastToast());
        type(p, R.id.editVerifyPassword, "888888");
        click(p, R.id.textAffirm);
        waitFor(p::isFinishing);
        assertEquals("888888", server.staff(STAFF).password);
        assertTrue(server.staff(STAFF).changeMethod); // the switch's change outlives the password's
    }

    @Test
    public void performanceByMonth() {
        ChildAccountPerformanceActivity a = fromMe(CONTRACTOR, R.id.ll_me_performance, ChildAccountPerformanceActivity.class);
        RecyclerView list = a.findViewById(R.id.lib_rcy_list);
        // One row per staff member; row 0 belongs to staff 1, and its fields start on today's
        // figures.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王建国", text(row.findViewById(R.id.label_send_name)));
        long now = System.currentTimeMillis();
        // The cell shows the label, a newline and the count; here that is staff 1's JD operations
        // on today's date.
        assertEquals("接单\n" + count(1, "JD", "yyyy-MM-dd", now), text(row.findViewById(R.id.textOrderReceiving)));
        // The month toggle switches the same cell to the total for the current month.
        row.findViewById(R.id.textMonth).performClick();
        assertEquals("接单\n" + count(1, "JD", "yyyy-MM", now), text(row.findViewById(R.id.textOrderReceiving)));

        // The previous calendar month, which the picker is moved to below.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        click(a, R.id.tv_tool_navi);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelView months = picker.findViewById(com.bigkoo.pickerview.R.id.pickerview_month);
        // Stepping back from the first month item wraps to the last one, item 11, of the year
        // before; otherwise the month wheel just moves back one.
        if (months.getCurrentItem() == 0) {
            WheelView years = picker.findViewById(com.bigkoo.pickerview.R.id.pickerview_year);
            years.setCurrentItem(years.getCurrentItem() - 1);
            months.setCurrentItem(11);
        } else months.setCurrentItem(months.getCurrentItem() - 1);
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        // Submitting stores the picked month on the activity's intent as "time", formatted
        // yyyy-MM.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime()), a.getIntent().getStringExtra("time"));
        String want = "接单\n" + count(1, "JD", "yyyy-MM", month.getTimeInMillis());
        // Rows rebind after the reload, so each round fetches row 0 again and taps its month
        // toggle until the cell shows last month's total.
        waitFor(() -> {
            View r = list.findViewHolderForAdapterPosition(0).itemView;
            r.findViewById(R.id.textMonth).performClick();
            return want.equals(text(r.findViewById(R.id.textOrderReceiving)));
        });
    }

    @Test
    public void myRecordAsBars() {
        AccountRecordAty a = fromMe(STAFF, R.id.textMyRecord, AccountRecordAty.class);
        long now = System.currentTimeMillis();
        // The total counts all of staff 2's JD operations, using the empty pattern; waiting for it
        // lets the record finish loading.
        waitFor(() -> text(a, R.id.tv_total_num_confirm).equals("" + count(2, "JD", "", 0)));
        assertEquals("" + count(2, "JD", "yyyy-MM-dd", now), text(a, R.id.tv_amount_confirm));
        // Runs two seconds of looper time before the bar heights are read, so delayed work posted
        // to the looper has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int highest = 0; // the longest bar fills the track
        for (int bar : new int[]{R.id.box_confirm, R.id.box_take, R.id.box_packet, R.id.box_dispatch})
            highest = Math.max(highest, a.findViewById(bar).getLayoutParams().height);
        // The tallest of the four bars must match the height of the confirm bar's background
        // track.
        assertEquals(a.findViewById(R.id.box_bg_confirm).getHeight(), highest);
    }

    /** Page i of the evaluation tabs, held by the tab pager's own fragment manager. */
    private static ClientEvaluateInfoFragment tab(ClientEvaluateActivity a, int i) {
        // Tab fragments are children of the fragment that holds the pager, so each top-level
        // fragment's child manager is searched. A tab is matched by its "current" argument, and
        // null means it has not been created yet.
        for (Fragment pager : a.getSupportFragmentManager().getFragments())
            for (Fragment f : pager.getChildFragmentManager().getFragments())
                if (f instanceof ClientEvaluateInfoFragment && f.getArguments().getInt("current") == i)
                    return (ClientEvaluateInfoFragment) f;
        return null;
    }

    @Test
    public void evaluationsByRating() {
        ClientEvaluateActivity a = fromMe(CONTRACTOR, R.id.ll_me_feedback, ClientEvaluateActivity.class);
        assertEquals(str(R.string.label_feedback), text(home, R.id.ll_me_feedback));
        ViewPager pager = a.findViewById(R.id.lib_vp_pager);
        // The expected evaluation counts for tabs 0 to 3, from the seeded data.
        int[] want = {5, 2, 1, 2};
        for (int i = 0; i < 4; i++) {
            // Selecting a tab creates its fragment and starts its list load, so the wait needs the
            // fragment, its view and the final count.
            pager.setCurrentItem(i);
            // An effectively final copy of i, so the lambda can use it.
            int n = i;
            waitFor(() -> tab(a, n) != null && tab(a, n).getView() != null
                    && list(tab(a, n).getView()).getAdapter().getItemCount() == want[n]);
        }
        View row = list(tab(a, 3).getView()).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("包装有点破", text(row.findViewById(R.id.textEvaluate)));
        // The first row of tab 3 must be the seeded two-star evaluation.
        assertEquals(2f, ((RatingBar) row.findViewById(R.id.ratingBar)).getRating(), 0f);
    }

    private static void pullDown(View refresh) {
        long t = SystemClock.uptimeMillis();
        // Starting at mid-height and moving 300 pixels down, in three events with rising times,
        // makes the refresh layout start a refresh.
        float y = refresh.getHeight() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, y + 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, y + 300, 0));
    }

    @Test
    public void chatWithThePlatform() throws Exception {
        for (int i = 0; i < 20; i++) { // 23 in all: a page of 20, then an older one
            StubServer.Row x = new StubServer.Row();
            // Times fall as i rises, so reply 0 is the newest of the added messages.
            x.id = 900 + i; x.staff = 1; x.site = 1; x.type = 3; x.text = "回复" + i; x.time = System.currentTimeMillis() - i;
            server.chats.add(x);
        }
        signIn(CONTRACTOR);
        SettingAty s = start(SettingAty.class, null);
        click(s, R.id.textFeedback);
        ChartAty a = next(s, ChartAty.class);
        RecyclerView list = a.findViewById(R.id.rcy_chart);
        // The first load shows a single page of 20 messages.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // The pull only loads the older page when the list is already at its top.
        list.scrollToPosition(0);
        waitFor(() -> !list.canScrollVertically(-1));
        pullDown(a.findViewById(R.id.refresh_chart));
        waitFor(() -> list.getAdapter().getItemCount() == 23);

        type(a, R.id.et_input, "打印机好了，谢谢");
        click(a, R.id.iv_sent);
        // The sent message appears in the list within the click, before the backend is checked for
        // it.
        assertEquals(24, list.getAdapter().getItemCount());
        waitFor(() -> server.chats.stream().anyMatch(x -> "打印机好了，谢谢".equals(x.text)));

        // With storage permission granted, tapping the more button goes straight to the gallery
        // pick intent.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.iv_more).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File jpeg = new File(a.getCacheDir(), "pick.jpg"); // the gallery's answer
        try (FileOutputStream f = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, f);
        }
        // Answering the pick with the JPEG's file uri makes the screen upload it. The backend
        // stores it with an annex path starting chat/user, and the list grows to 25.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        waitFor(() -> server.chats.stream().anyMatch(x -> x.annex.startsWith("chat/user")));
        assertEquals(25, list.getAdapter().getItemCount());

        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the send must be refused with the disconnect toast, and the
        // typed text must stay in the input.
        shadowOf(cm).setActiveNetworkInfo(null);
        type(a, R.id.et_input, "离线");
        click(a, R.id.iv_sent);
        assertEquals(str(R.string.toast_network_disconnect), lastToast());
        assertEquals("离线", text(a, R.id.et_input));
    }

    @Test
    public void unreachableScreensOpen() {
        signIn(CONTRACTOR);
        // These screens are started directly by class rather than through a tap on another screen.
        ChangePhoneActivity c = start(ChangePhoneActivity.class, null);
        assertEquals(str(R.string.modifyThePhone), text(c, R.id.tv_tool_title));
        FeedbackActivity f = start(FeedbackActivity.class, null);
        assertEquals(str(R.string.feedback), text(f, R.id.tv_tool_title));
        // The submit button cannot be clicked until some text has been typed.
        assertFalse(f.findViewById(R.id.tv_btn_submit).isClickable());
        type(f, R.id.editText, "意见");
        assertTrue(f.findViewById(R.id.tv_btn_submit).isClickable());
        click(f, R.id.tv_btn_submit);
        // Submitting finishes the screen.
        assertTrue(f.isFinishing());
    }
}
