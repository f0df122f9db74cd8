/*
 * Handles JPush broadcasts: onReceive logs every extra and then branches on the intent action.
 * Custom messages go to handlerJpushMessage, which calls playMusic when the alert or message text
 * contains the new-order marker. playMusic plays the bundled sound only when the stored switch is
 * 1 and at least 30 seconds have passed since the last play time kept in SPData. The other actions
 * are only logged, and the notification branch also parses orderId and orderNo from its JSON
 * extra.
 */
package com.elvevio.net.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.elvevio.net.R;

import java.util.Iterator;

import lib.data.utils.SPData;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    /**
     * Each receiver instance holds its own player. It is created lazily in playMusic and released
     * either when the clip ends or when the 30-second gap is not met.
     */
    private MediaPlayer mMediaPlayer;

    @Override
    public void onReceive(Context context, Intent intent) {

        SPData.$().getUUID();

        // Fetched once up front so that both the registration branch and the connection-change
        // branch can log it.
        String RegistrationID = JPushInterface.getRegistrationID(context);

        // Any exception is logged and dropped, including a bad push. printBundle runs first, so a
        // null extras bundle also ends handling before any action branch.
        try {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = RegistrationID;
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                Log.d(TAG, "message id : " + bundle.getString(JPushInterface.EXTRA_MSG_ID));
                handlerJpushMessage(context, bundle);
                bundle.getString(JPushInterface.EXTRA_MESSAGE);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the notification id is absent.
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                bundle.getString(JPushInterface.EXTRA_ALERT);
                bundle.getString(JPushInterface.EXTRA_MSG_ID);

                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                Log.d(TAG, "[MyReceiver] extra extra : " + extra);

                // Extra that is missing, is not JSON, or lacks orderId or orderNo throws here. The
                // outer catch then logs it and ends the branch.
                JSONObject json = new JSONObject(extra);
                String orderId = json.getString("orderId");
                String orderNumber = json.getString("orderNo");

                Log.d(TAG, "[MyReceiver] order id : " + orderId);
                Log.d(TAG, "[MyReceiver] order number : " + orderNumber);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                String text = bundle.getString(JPushInterface.EXTRA_ALERT);
                Log.v("print", "标题"+title +"------内容"+text);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() +" regId[ "+RegistrationID+" ] connected state change to "+connected);

            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            Log.e(TAG, "[MyReceiver] handling failed", e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Reads each key with the getter that matches its stored type: int for the notification
        // id, boolean for the connection change and string for everything else. The JSON extra is
        // expanded into one line per field, and a parse error is logged and leaves that key out.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty or missing extra adds nothing to the output, not even its key.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        // For an extra of {"a":"x","b":"y"} two lines are added, each pairing the
                        // outer extra key with one field name and its value.
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * 处理推送消息
     *
     * @param context
     * @param bundle
     */
    private void handlerJpushMessage(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_ALERT);

        String msgExtra = bundle.getString(JPushInterface.EXTRA_MESSAGE);

        // Either the alert or the custom message text can trigger the sound, and a null or empty
        // one is skipped by isEmpty before contains runs.
        if((!TextUtils.isEmpty(title) && title.contains("新订单"))||(!TextUtils.isEmpty(msgExtra) && msgExtra.contains("新订单"))){
            //有新订单
            playMusic(context);
        }
    }

    private void playMusic(Context context){
        // Only a stored switch value of exactly 1 enables the sound.
        if(SPData.$().getCheckSwitch() != 1){
            // not play
            return;
        }

        if(mMediaPlayer == null){
            mMediaPlayer = MediaPlayer.create(context, R.raw.sound);
            mMediaPlayer.setVolume(0.9f, 0.9f);
            // Each broadcast gets a new receiver, so the player is freed once its clip ends.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        long lastPlayTime = SPData.$().getLastPlayTime();
        // A stored time of 0 means nothing has played yet, so the gap check is skipped.
        if(lastPlayTime != 0){
            long interval = System.currentTimeMillis() - lastPlayTime;
            // A last play 12,000 ms ago gives an interval under 30,000, so the new player is
            // released and nothing sounds; a gap of 45,000 ms plays.
            if(interval < 30 * 1000) {
                mMediaPlayer.release();
                return;
            }
        }

        if(!mMediaPlayer.isPlaying()){
            mMediaPlayer.start();
        }
        // The time is saved even when start was skipped, which restarts the 30-second window.
        SPData.$().saveLastPlayTime(System.currentTimeMillis());

    }

}
