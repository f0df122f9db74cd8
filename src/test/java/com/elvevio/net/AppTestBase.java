package com.elvevio.net;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvevio.net.entity.user.StaffAuthor;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.http.task.ObsReq;
import com.elvevio.net.page.order.OrderDetailActivity;
import com.elvevio.net.utils.ButtonUtils;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lib.data.req.BaseReq;
import lib.data.utils.SPData;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stub.server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: a fresh replacement backend on a port of its own for each test, the
 * app's address setting pointed at it (so requests a finished test left behind cannot reach it),
 * and helpers to drive screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-mdpi")
public abstract class AppTestBase {

    public static final String CONTRACTOR = "13800138000";
    public static final String STAFF = "13800138001";
    public static final String PASSWORD = "123456";

    protected static StubServer server;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife lets one click through until the main looper runs again; a test that ended
        // (or failed) before that would leave every later test's clicks ignored.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // ButtonUtils' double-tap guard is static too, and each test's clock starts again at the same time.
        Field lastViewId = ButtonUtils.class.getDeclaredField("lastViewId");
        lastViewId.setAccessible(true);
        lastViewId.setInt(null, 0);
        server = StubServer.start(0);
        SPData.$().saveNetApi(server.url());
        // the request singletons read the address once, as the app does at its start
        for (Class<?> req : new Class<?>[]{NetReq.class, ObsReq.class}) {
            Field instance = req.getDeclaredField("_$");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Saves the session of a seeded account as LoginAty's toHome does. */
    protected static StaffAuthor signIn(String phone) {
        StaffAuthor staff = NetReq.$().getAuthorApi().simpleLogin(phone, PASSWORD).toBlocking().first().getData();
        SPData.$().saveToken(staff.getToken());
        SPData.$().saveUUID(staff.getUuid());
        SPData.$().saveStaffAuthor(new Gson().toJson(staff));
        SPData.$().saveObj(staff, StaffAuthor.class);
        return staff;
    }

    /**
     * Idles the main looper until cond holds with no request of the app in flight: io-thread work
     * arrives through the looper, and an answer still on its way (a screen's second load) would
     * change what cond saw.
     */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        boolean quiet = false;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // an answer is posted to the looper just after its call ends: one more round for it
            boolean wasQuiet = quiet;
            quiet = inFlight(NetReq.class) + inFlight(ObsReq.class) == 0;
            if (wasQuiet && quiet && cond.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(quiet ? "timed out" : "timed out with requests in flight");
    }

    /** Calls running on the OkHttp client of request singleton req (none before it is made). */
    private static int inFlight(Class<?> req) {
        try {
            Field instance = req.getDeclaredField("_$");
            instance.setAccessible(true);
            Object singleton = instance.get(null);
            if (singleton == null) return 0;
            Field retrofit = BaseReq.class.getDeclaredField("mRetrofit");
            retrofit.setAccessible(true);
            return ((OkHttpClient) ((Retrofit) retrofit.get(singleton)).callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts cls as the system does: one that finishes in onCreate goes no further. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> created = Robolectric.buildActivity(cls, intent).create();
        return created.get().isFinishing() ? created.get() : created.start().postCreate(null).resume().visible().get();
    }

    /**
     * Waits until `from` asks to start cls and starts it as the system would; other started
     * intents on the way (permission requests, dialling) are passed over.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            return false;
        });
        return start(cls, found[0]);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** With the backend stopped, tap's request fails: the app says so and leaves no loading shown. */
    protected static void failsWithoutLoading(Runnable tap) {
        server.stop();
        ShadowToast.reset();
        tap.run();
        waitFor(() -> "网络连接失败".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Runs during with the backend stopped, then starts it again on its port, seeded anew, and signs phone in. */
    protected static void offline(String phone, Runnable during) throws IOException {
        int port = new URL(server.url()).getPort();
        server.stop();
        during.run();
        server = StubServer.start(port);
        signIn(phone);
    }

    /** The string of resource res. */
    protected static String str(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** The text of a's TextView id. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The detail of order orderId, opened as a list row opens it. */
    protected static OrderDetailActivity orderDetail(int orderId) {
        return start(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderDetail", NetReq.$().getOrderApi().orderDetail(orderId).toBlocking().first().getData()));
    }

    /** The camera as the host answers TakePhoto: a small JPEG where a's capture asks, then RESULT_OK. */
    protected static void shoot(Activity a) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        Intent capture;
        do capture = shadowOf(a).getNextStartedActivity();
        while (capture != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction()));
        assertNotNull("no " + MediaStore.ACTION_IMAGE_CAPTURE, capture);
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream f = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null); // TakePhoto's request code 1006
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
