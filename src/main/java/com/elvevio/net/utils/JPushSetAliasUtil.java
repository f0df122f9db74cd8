package com.elvevio.net.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets the push alias (the current site id), so pushes for that site reach this device.
 */
public class JPushSetAliasUtil {
    /**
     * Each alias request carries a new sequence number, which the push callbacks echo back.
     */
    private static int sequence;

    private final Context context;

    public JPushSetAliasUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAlias(String alias) {
        JPushInterface.setAlias(context, ++sequence, alias);
    }
}
