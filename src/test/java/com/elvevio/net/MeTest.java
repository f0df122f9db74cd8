/*
 * Robolectric tests cover the "me" tab and the pages reached from it: the summary, account
 * manager, password change, monthly statement, withdrawal form and bank card list. As in the home
 * tests, each test signs in, drives the views and compares what is shown with rows in `server`,
 * sometimes adding rows between steps to check that a page reloads. Results for activities started
 * for a result are handed back by hand through the shadow activity.
 */
package com.elvevio.net;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.elvevio.net.fragment.MeFragment;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.BankCardActivity;
import com.elvevio.net.page.HomeAty;
import com.elvevio.net.page.WithdrawActivity;
import com.elvevio.net.page.account.AccountDetailsActivity;
import com.elvevio.net.page.account.AccountManagerActivity;
import com.elvevio.net.page.author.ChangePasswordActivity;
import com.elvevio.net.page.author.LoginAty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import lib.data.utils.SPData;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab: summary, account manager (avatar, password, log out), statement, withdrawal, bank cards. */
public class MeTest extends AppTestBase {

    /**
     * Signs in, starts HomeAty and switches to the "me" tab without waiting, so each caller waits
     * for the fields it reads.
     */
    private static HomeAty meTab(String phone) {
        signIn(phone);
        HomeAty home = start(HomeAty.class, null);
        click(home, R.id.tv_menu_me);
        return home;
    }

    @Test
    public void summaryOfContractorAndStaff() {
        HomeAty home = meTab(CONTRACTOR);
        // The expected total is the number of server ops at site 1, counted before the page is
        // read.
        long allOps = server.ops.stream().filter(x -> x.site == 1).count();
        waitFor(() -> text(home, R.id.tv_phone).equals(CONTRACTOR) && text(home, R.id.val_all_total).equals("" + allOps));
        // The summary shows amounts with two decimals, while the withdrawal form below shows
        // 1288.5.
        assertTrue(text(home, R.id.tv_usable_amount).contains("1288.50"));
        assertTrue(text(home, R.id.tv_freeze_amount).contains("200.00"));
        click(home, R.id.tv_apply_withdraw);
        next(home, WithdrawActivity.class);

        // The same test signs in again as staff and starts a fresh home screen whose staff summary
        // has other fields.
        HomeAty staffHome = meTab(STAFF);
        waitFor(() -> text(staffHome, R.id.label_send_phone).equals(STAFF));
        // (?s) lets "." match line breaks, so the text must be a label, a newline, then digits
        // only.
        assertTrue(text(staffHome, R.id.textReceiving).matches("(?s).+\n\\d+"));
    }

    @Test
    public void answersAfterTheViewIsGone() {
        HomeAty home = meTab(STAFF);
        FragmentManager fm = home.getSupportFragmentManager();
        MeFragment me = (MeFragment) fm.findFragmentByTag("MeFragment");
        me.refreshPageData(); // the account and the day's counts are on their way
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        // While the fragment is detached, any exception that reaches the main thread's handler is
        // rethrown as an AssertionError and fails the test.
        main.setUncaughtExceptionHandler((t, e) -> { throw new AssertionError(e); }); // a device closes the app
        try {
            fm.beginTransaction().detach(me).commitNow();
            waitFor(() -> true);
        } finally {
            // The previous handler is restored even if waiting throws, so later tests see the
            // normal handler.
            main.setUncaughtExceptionHandler(handler);
        }
        // After reattaching, a new view is built and must still fill the phone and the counts.
        fm.beginTransaction().attach(me).commitNow();
        waitFor(() -> text(home, R.id.label_send_phone).equals(STAFF) && text(home, R.id.textReceiving).contains("\n"));
    }

    /** Opens the account manager from the contractor's summary. */
    private static AccountManagerActivity manager() {
        HomeAty home = meTab(CONTRACTOR);
        // Waiting for the phone ensures the summary has loaded before the avatar is tapped.
        waitFor(() -> text(home, R.id.tv_phone).equals(CONTRACTOR));
        click(home, R.id.iv_head_me);
        return next(home, AccountManagerActivity.class);
    }

    @Test
    public void avatarFromCameraThenLogOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountManagerActivity a = manager();
        click(a, R.id.imageHead);
        // The photo source popup belongs to the application shadow, so it is fetched there rather
        // than from the activity.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.textCamera).performClick();
        shoot(a);
        // The upload has finished once the server's portrait is nonempty, and the stored path must
        // start with the head prefix.
        waitFor(() -> !server.staff(CONTRACTOR).portrait.isEmpty());
        assertTrue(server.staff(CONTRACTOR).portrait.startsWith("qmcs-nw/head/"));

        click(a, R.id.textExit);
        next(a, LoginAty.class);
        // Exiting clears the stored token to an empty string and opens the login screen.
        assertEquals("", SPData.$().getToken());
    }

    @Test
    public void changePasswordThenLogIn() {
        AccountManagerActivity a = manager();
        click(a, R.id.textChangePassword);
        ChangePasswordActivity c = next(a, ChangePasswordActivity.class);
        type(c, R.id.editPhone, CONTRACTOR);
        click(c, R.id.textGetVerificationCode);
        // The code is read from the server after the send request, so the typed code matches what
        // the server issued.
        waitFor(() -> server.smsCode(CONTRACTOR, "3") != null);
        type(c, R.id.editVerificationCode, server.smsCode(CONTRACTOR, "3"));
        click(c, R.id.textNext);
        // The code button is hidden on the new-password step.
        waitFor(() -> c.findViewById(R.id.textGetVerificationCode).getVisibility() == View.GONE);
        // back on the new password step returns to the phone and code; the countdown ends on the button's text
        click(c, R.id.iv_tool_back);
        assertFalse(c.isFinishing());
        assertEquals(CONTRACTOR, text(c, R.id.editPhone));
        // Idling 60 seconds runs the countdown to its end, after which the button shows its plain
        // label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(c, R.id.textGetVerificationCode));
        // The phone and code are still filled in, so "next" goes straight back to the new-password
        // step.
        click(c, R.id.textNext);
        waitFor(() -> c.findViewById(R.id.textGetVerificationCode).getVisibility() == View.GONE);
        // On this step the same two fields take the new password twice, and submitting opens the
        // login screen with the server password changed.
        type(c, R.id.editPhone, "654321");
        type(c, R.id.editVerificationCode, "654321");
        click(c, R.id.textNext);
        LoginAty login = next(c, LoginAty.class);
        assertEquals("654321", server.staff(CONTRACTOR).password);

        type(login, R.id.et_login_name, CONTRACTOR);
        type(login, R.id.et_login_pwd, "654321");
        click(login, R.id.btn_pwd_login);
        next(login, HomeAty.class);
    }

    private static int rows(Activity a) {
        // Counts adapter items, including any header rows, not only laid-out children.
        return ((RecyclerView) a.findViewById(R.id.lib_rcy_list)).getAdapter().getItemCount();
    }

    private static String month(long time) {
        // Locale.US keeps the digits ASCII, so strings from the device and from server times
        // compare equal.
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(time);
    }

    /** Site 1's ledger rows in the month of time. */
    private static long ledgerRows(long time) {
        // Rows match when their month strings are equal, so the day and time in the month do not
        // matter.
        return server.ledger.stream().filter(e -> e.site == 1 && month(e.time).equals(month(time))).count();
    }

    @Test
    public void statementByMonth() {
        HomeAty home = meTab(CONTRACTOR);
        click(home, R.id.tv_account_balance);
        AccountDetailsActivity a = next(home, AccountDetailsActivity.class);
        // The page opens on the current month, and its row count equals this month's site 1 ledger
        // rows, so it has no header rows.
        waitFor(() -> rows(a) > 0 && rows(a) == ledgerRows(System.currentTimeMillis()));

        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        StubServer.Row old = new StubServer.Row();
        old.site = 1; old.time = lastYear.getTimeInMillis(); old.amount = 9; old.text = "去年收入";
        // A row one year back is added after the first load, so only a reload for that month can
        // show it.
        server.ledger.add(old);
        click(a, R.id.tv_tool_navi);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelView years = picker.findViewById(com.bigkoo.pickerview.R.id.pickerview_year);
        // Moving the year wheel back one and submitting selects the same month one year earlier,
        // which the page writes into its intent as "time".
        years.setCurrentItem(years.getCurrentItem() - 1);
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        assertEquals(month(old.time), a.getIntent().getStringExtra("time"));
        waitFor(() -> rows(a) == 1);
        // Exactly one site 1 row falls in that month, so rows(a) == 1 counts the new row and
        // nothing else.
        assertEquals(1, ledgerRows(old.time));
        assertTrue(texts(a.findViewById(R.id.lib_rcy_list)).contains("去年收入"));
    }

    private static WithdrawActivity withdraw() {
        signIn(CONTRACTOR);
        WithdrawActivity w = start(WithdrawActivity.class, null);
        // Waits until the balance and the account holder name are filled, so tests start from a
        // loaded form.
        waitFor(() -> text(w, R.id.textTotalSum).endsWith("1288.5") && text(w, R.id.editName).equals("王建国"));
        return w;
    }

    @Test
    public void withdrawToTypedCard() {
        WithdrawActivity w = withdraw();
        type(w, R.id.editCardNumber, "6222020200112233445");
        // Typing the card number triggers a bank lookup that fills the bank name field.
        waitFor(() -> text(w, R.id.editCardName).equals("中国工商银行"));
        click(w, R.id.textAllReflect);
        assertEquals("1288.5", text(w, R.id.editSum));
        type(w, R.id.editSum, "100");
        click(w, R.id.button);
        waitFor(w::isFinishing);
        assertEquals(str(R.string.completeTheOperation), lastToast());
        // Withdrawing 100 leaves 1288.5 − 100 = 1188.5 available and raises frozen from 200 to
        // 300.
        assertEquals(1188.5, server.sites.get(1).available, 1e-9);
        assertEquals(300, server.sites.get(1).frozen, 1e-9);
        // The new ledger row ends with the bank name and the card's last four digits, 3445.
        assertTrue(server.ledger.get(server.ledger.size() - 1).text.endsWith("中国工商银行(3445)"));
    }

    @Test
    public void withdrawRefusals() {
        WithdrawActivity w = withdraw();
        // The checks run in a fixed order: card number, then amount, then bank name, then funds;
        // each step fills one more field to reach the next message.
        click(w, R.id.button);
        assertEquals(str(R.string.pleaseEnterTheCorrectBankCardNumber), lastToast());
        type(w, R.id.editCardNumber, "9999999999");
        waitFor(() -> text(w, R.id.editCardName).isEmpty()); // that number's bank lookup answers first, with none
        click(w, R.id.button);
        assertEquals(str(R.string.hintWithdrawSum), lastToast());
        type(w, R.id.editSum, "10");
        click(w, R.id.button);
        assertEquals(str(R.string.pleaseEnterheBankCardName), lastToast());
        type(w, R.id.editCardNumber, "6222020200112233445");
        waitFor(() -> !text(w, R.id.editCardName).isEmpty());
        // A lone "." is not a valid amount and gets the same message as an empty one.
        type(w, R.id.editSum, ".");
        click(w, R.id.button);
        assertEquals(str(R.string.hintWithdrawSum), lastToast());
        type(w, R.id.editSum, "1288.51");
        click(w, R.id.button);
        // 1288.51 is one cent more than the available 1288.5, so it is refused and the balance is
        // unchanged.
        assertEquals(str(R.string.notSufficientFunds), lastToast());
        assertEquals(1288.5, server.sites.get(1).available, 1e-9);
    }

    @Test
    public void bankCardsPickAndDelete() {
        WithdrawActivity w = withdraw();
        // The third card is added through the API and awaited with toBlocking().first() before the
        // list opens, so the list loads it.
        NetReq.$().getMoneyApi().pushAddBankCard("王建国", "6217000130009876543", "广州天河支行").toBlocking().first();
        click(w, R.id.tv_tool_navi);
        // The pending request is peeked and not consumed, so its intent can carry the picked
        // card's result back later.
        ShadowActivity.IntentForResult pick = shadowOf(w).peekNextStartedActivityForResult();
        BankCardActivity b = next(w, BankCardActivity.class);
        waitFor(() -> rows(b) == 3);
        RecyclerView list = b.findViewById(R.id.lib_rcy_list);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("招商银行", ((TextView) second.findViewById(R.id.textCardName)).getText().toString());
        // The swipe arrow exposes the delete icon; deleting row 1 marks server card 1 deleted.
        second.findViewById(R.id.ll_swipe_arrow).performClick();
        second.findViewById(R.id.imageClean).performClick();
        waitFor(() -> rows(b) == 2);
        assertTrue(server.cards.get(1).deleted);
        // the row that showed the unrecognised bank now shows the construction bank card, with its logo
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageLogo).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutItem).performClick();
        assertTrue(b.isFinishing());
        // The list's result code and intent are handed back to the withdrawal form by hand.
        shadowOf(w).receiveResult(pick.intent, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        assertEquals("6222020200112233445", text(w, R.id.editCardNumber));
        assertEquals("广州天河支行", text(w, R.id.editOpeningBank));
        // The form keeps the picked card's id, 1, as the card number field's tag.
        assertEquals(1, w.findViewById(R.id.editCardNumber).getTag());
        // a number typed over the picked card's is sent without that card's id
        type(w, R.id.editCardNumber, "6225880212345678");
        assertNull(w.findViewById(R.id.editCardNumber).getTag());
    }
}
