package com.elvevio.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvevio.net.entity.user.StaffAuthor;
import com.elvevio.net.http.task.NetReq;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lib.data.utils.SPData;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: a fresh replacement backend (same port, so NetReq's address stays
 * right) for each test, the app's address setting pointed at it, and helpers to drive screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-mdpi")
public abstract class AppTestBase {

    public static final String CONTRACTOR = "13800138000";
    public static final String STAFF = "13800138001";
    public static final String PASSWORD = "123456";

    protected static StubServer server;
    private static int port;

    @Before
    public void startBackend() throws Exception {
        server = StubServer.start(port);
        port = new URL(server.url()).getPort();
        SPData.$().saveNetApi(server.url());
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

    /** Idles the main looper until cond holds: io-thread work arrives through it. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that `from` asked to start, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + cls.getSimpleName() + ", got " + intent);
        return start(cls, intent);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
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
