package com.elvevio.net;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elvevio.net.page.HomeAty;
import com.elvevio.net.page.author.LoginAty;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start runner (README): the launcher against the replacement backend; prints what the screen
 * shows and writes target/start-*.png. With -Dphone=... (and -Dpassword=...) it logs in through the
 * login screen first and then shows home.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        HomeAty launcher = start(HomeAty.class, null);
        LoginAty login = next(launcher, LoginAty.class);
        show(login, "login");
        String phone = System.getProperty("phone");
        if (phone == null || phone.isEmpty()) return;
        type(login, R.id.et_login_name, phone);
        type(login, R.id.et_login_pwd, System.getProperty("password", PASSWORD));
        click(login, R.id.btn_pwd_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || lastToast() != null);
        if (shadowOf(login).peekNextStartedActivity() == null) {
            System.out.println("login refused: " + lastToast());
            return;
        }
        HomeAty home = next(login, HomeAty.class);
        waitFor(() -> home.findViewById(R.id.tool_city) != null
                && ((android.widget.TextView) home.findViewById(R.id.tool_city)).getText().length() > 0);
        show(home, "home");
    }

    private static void show(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        waitFor(() -> root.getWidth() > 0);
        System.out.println("== " + a.getClass().getSimpleName() + ": " + texts(root));
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/start-" + name + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("wrote " + out.getAbsolutePath());
    }

    private static org.robolectric.shadows.ShadowActivity shadowOf(Activity a) {
        return org.robolectric.Shadows.shadowOf(a);
    }
}
