package com.elvevio.net;

import android.content.Intent;

import com.elvevio.net.page.HomeAty;
import com.elvevio.net.page.SettingAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.jpush.android.api.JPushInterface;
import lib.data.utils.SPData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The site alias on the push stand-in, and the new-order sound that MyReceiver plays.
 */
public class PushTest extends AppTestBase {

    private static void pushNewOrder() {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.setPackage(App.$().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, "您有新订单，请及时处理");
        App.$().sendBroadcast(intent);
        waitFor(() -> true);
    }

    @Test
    public void homeSetsTheSiteAlias() {
        signIn(CONTRACTOR);
        start(HomeAty.class, null);
        waitFor(() -> "1".equals(JPushInterface.getAlias(App.$())));
    }

    @Test
    public void newOrderPlaysTheSoundOnlyWithTheSwitchOn() {
        // the host's player: it knows the clip (0.3 s) and plays it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        pushNewOrder();
        long played = SPData.$().getLastPlayTime();
        assertNotEquals(0, played);

        SPData.$().saveLastPlayTime(0);
        click(start(SettingAty.class, null), R.id.textVoiceBroadcast);
        assertEquals(0, SPData.$().getCheckSwitch());
        pushNewOrder();
        assertEquals(0, SPData.$().getLastPlayTime());
    }
}
