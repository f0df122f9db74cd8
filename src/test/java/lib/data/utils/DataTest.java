/*
 * Checks the preference store, the network address and the text helpers against exact values,
 * under Robolectric with a plain Application. Values are written through the shared SPData.$() and
 * read back through a new SPData on the same application, so each one must outlive the instance
 * that wrote it. NetConfig.getNetApi is read before and after an address is saved through SPData.
 */
package lib.data.utils;

import com.elvevio.net.entity.user.StaffAuthor;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

import lib.data.config.NetConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataTest {

    @Test
    public void savedObjectOutlivesTheInstance() {
        // Only the token and the contractor flag are set, so the reads below show both survived.
        StaffAuthor author = new Gson().fromJson("{\"token\":\"t1\",\"staffIsContractor\":true}", StaffAuthor.class);
        SPData.$().saveObj(author, StaffAuthor.class);
        SPData.$().saveToken("t1");

        SPData fresh = new SPData(RuntimeEnvironment.getApplication());
        assertEquals("t1", fresh.getObj(StaffAuthor.class).getToken());
        assertTrue(fresh.getObj(StaffAuthor.class).isStaffIsContractor());
        assertEquals("t1", fresh.getToken());

        // Logout as RxAction does it: cleared entries read back as null and "".
        SPData.$().saveToken("");
        // Saving null clears the stored object, so getObj on a new instance gives null rather than
        // an empty object.
        SPData.$().saveObj(null, StaffAuthor.class);
        fresh = new SPData(RuntimeEnvironment.getApplication());
        assertNull(fresh.getObj(StaffAuthor.class));
        assertEquals("", fresh.getToken());
        // The UUID is never saved here, so an unset entry also reads as the empty string.
        assertEquals("", fresh.getUUID());
    }

    @Test
    public void netApiFollowsTheSavedAddress() {
        assertEquals("https://nw3.vendor.example/vendor-nw/", NetConfig.getNetApi());
        SPData.$().saveNetApi("http://127.0.0.1:8084/nw/");
        assertEquals("http://127.0.0.1:8084/nw/", NetConfig.getNetApi());
    }

    @Test
    public void phoneRules() {
        // PhoneEditAty: isMobile; AddChildAccountActivity and ChangePasswordActivity: isNum.
        assertTrue(MatchUtils.isMobile("13812345678"));
        // Eleven digits, yet rejected because the second digit is 2.
        assertFalse(MatchUtils.isMobile("12812345678"));
        assertFalse(MatchUtils.isMobile("1381234567"));
        assertFalse(MatchUtils.isMobile("138 1234 5678"));
        assertTrue(MatchUtils.isNum("13812345678"));
        assertFalse(MatchUtils.isNum("+6012345678"));
        assertFalse(MatchUtils.isNum(""));
        // The star and the emoji surrogate pair are dropped, while the space and the exclamation
        // mark stay.
        assertEquals("box broken!", MatchUtils.filterCharToNormal("box\u2605 broken!\uD83D\uDE00"));
    }

    @Test
    public void formats() {
        assertEquals("12.3", FormartUtils.m1(12.34));
        assertEquals("12.50", FormartUtils.m2(12.5));
        assertEquals("1.25", FormartUtils.m2(1250f / 1000));
        assertEquals("2", FormartUtils.ceil(1.2f));
        // The input is in metres: 850 stays in metres, while 1500 becomes 1.50 km with two
        // decimals.
        assertEquals("850m", FormartUtils.formatDistanceKm(850f));
        assertEquals("1.50km", FormartUtils.formatDistanceKm(1500f));
        assertEquals("138****5678", FormartUtils.pwdPhone("13812345678"));
        assertEquals("null", FormartUtils.pwdPhone("null"));

        // MsgAdapter: the day header and the message time.
        Date day = FormartUtils.dateFromFormatDateStr("2020-01-02");
        assertEquals("02", FormartUtils.timeFormat(day.getTime(), "dd"));
        // Text that is not a date gives null instead of throwing.
        assertNull(FormartUtils.dateFromFormatDateStr("today"));
        long t = FormartUtils.dateFromFormatTimeStr("2020-01-02 10:05:30").getTime();
        assertEquals("10:05", FormartUtils.timeFormat(t, "HH:mm"));
        assertEquals("10:05", FormartUtils.formatHm(t));
        assertEquals("2020-01-02 10:05", FormartUtils.formatTime(t));
        assertEquals("2020-01", FormartUtils.timeFormat(t, "yyyy-MM"));
    }
}
