package com.elvevio.net;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvevio.net.entity.user.StaffAuthor;
import com.elvevio.net.page.HomeAty;
import com.elvevio.net.page.author.ChangePasswordActivity;
import com.elvevio.net.page.author.ForgotAty;
import com.elvevio.net.page.author.LoginAty;
import com.elvevio.net.page.conn.NetConnAty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import lib.data.config.NetConfig;
import lib.data.utils.SPData;
import stub.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Start and 401, password login, SMS login, forgotten password, server switch. */
public class SessionTest extends AppTestBase {

    @Test
    public void launcherOpensLoginWithoutTokenAnd401EndsTheSession() throws Exception {
        signIn(CONTRACTOR);
        int port = new URL(server.url()).getPort();
        server.stop(); // the backend restarts and forgets the session
        server = StubServer.start(port);
        ShadowApplication app = shadowOf(RuntimeEnvironment.application);
        start(HomeAty.class, null);
        waitFor(() -> SPData.$().getToken().isEmpty());
        Intent login = app.getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("from_401", false));
        assertNull(SPData.$().getObj(StaffAuthor.class));

        // no saved token now: the launcher itself opens the login screen and closes
        HomeAty again = start(HomeAty.class, null);
        assertTrue(again.isFinishing());
        while ((login = app.getNextStartedActivity()) != null && login.hasExtra("from_401")) ;
        assertEquals(LoginAty.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void passwordLogin() {
        LoginAty login = login();
        type(login, R.id.et_login_name, CONTRACTOR);
        click(login, R.id.btn_pwd_login); // empty password: nothing is sent
        type(login, R.id.et_login_pwd, "654321");
        click(login, R.id.btn_pwd_login);
        waitFor(() -> lastToast() != null);
        assertEquals("账号或密码错误", lastToast());
        type(login, R.id.et_login_pwd, PASSWORD);
        logInToHome(login, true);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void smsLoginAndEye() {
        LoginAty login = login();
        click(login, R.id.iv_pwd_eye);
        EditText pwd = login.findViewById(R.id.et_login_pwd);
        ImageView eye = login.findViewById(R.id.iv_pwd_eye);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.ic_eye_open, shadowOf(eye.getDrawable()).getCreatedFromResId());
        click(login, R.id.iv_pwd_eye);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.ic_eye_close, shadowOf(eye.getDrawable()).getCreatedFromResId());

        click(login, R.id.tv_login_type_sms);
        assertEquals(View.GONE, login.findViewById(R.id.login_type_pwd_box).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tv_pwd_forgot).getVisibility());
        type(login, R.id.et_reset_phone, STAFF);
        click(login, R.id.tv_btn_sms_code);
        TextView send = login.findViewById(R.id.tv_btn_sms_code);
        waitFor(() -> !send.isEnabled());
        assertTrue(send.getText().toString().matches("\\d+s"));
        type(login, R.id.et_reset_sms_code, server.smsCode(STAFF, "1"));
        logInToHome(login, false);
    }

    @Test
    public void forgottenPassword() {
        LoginAty login = login();
        click(login, R.id.tv_pwd_forgot);
        ForgotAty forgot = next(login, ForgotAty.class);
        type(forgot, R.id.et_reset_phone, CONTRACTOR);
        click(forgot, R.id.tv_btn_sms_code);
        waitFor(() -> server.smsCode(CONTRACTOR, "3") != null);
        type(forgot, R.id.et_reset_sms_code, server.smsCode(CONTRACTOR, "3"));
        click(forgot, R.id.btn_reset_pwd);
        ChangePasswordActivity change = next(forgot, ChangePasswordActivity.class);
        assertEquals(View.GONE, change.findViewById(R.id.textGetVerificationCode).getVisibility());
        type(change, R.id.editPhone, "abc789");
        type(change, R.id.editVerificationCode, "abc788");
        click(change, R.id.textNext);
        assertEquals(change.getString(R.string.passwordInconsistency), lastToast());
        type(change, R.id.editVerificationCode, "abc789");
        click(change, R.id.textNext);
        LoginAty again = next(change, LoginAty.class);

        type(again, R.id.et_login_name, CONTRACTOR);
        type(again, R.id.et_login_pwd, PASSWORD);
        click(again, R.id.btn_pwd_login);
        waitFor(() -> "账号或密码错误".equals(lastToast()));
        type(again, R.id.et_login_pwd, "abc789");
        logInToHome(again, true);
    }

    @Test
    public void serverSwitch() {
        NetConnAty conn = start(NetConnAty.class, null);
        assertEquals("网点端服务器地址切换", ((TextView) conn.findViewById(R.id.lib_tv_conn_title)).getText());
        TextView url = conn.findViewById(R.id.lib_tv_conn_url);
        assertEquals(server.url(), url.getText().toString());
        RecyclerView list = conn.findViewById(R.id.lib_rcy_conn);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("测试", texts(list.getChildAt(1)).get(0));
        String chosen = texts(list.getChildAt(1)).get(1);
        list.getChildAt(1).performClick(); // saved only: nothing calls it
        assertEquals(chosen, SPData.$().getNetApi());
        assertEquals(chosen, NetConfig.getNetApi());
        assertEquals(chosen, url.getText().toString());
    }

    /** The login screen after the launcher's first run (which marks the app used, so errors toast). */
    private static LoginAty login() {
        SPData.$().markAppUsed();
        return start(LoginAty.class, null);
    }

    /** Logs in with what the login screen holds: the session is saved and home opens. */
    private static void logInToHome(LoginAty login, boolean contractor) {
        click(login, login.findViewById(R.id.login_type_sms_box).getVisibility() == View.VISIBLE
                ? R.id.btn_sms_login : R.id.btn_pwd_login);
        next(login, HomeAty.class);
        assertFalse(SPData.$().getToken().isEmpty() || SPData.$().getUUID().isEmpty());
        assertEquals(contractor, SPData.$().getObj(StaffAuthor.class).isStaffIsContractor());
    }
}
