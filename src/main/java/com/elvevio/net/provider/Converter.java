/*
 * Turns integer status codes into display strings from array resources, using one lazily created
 * instance returned by $(). Each range-checked parser maps code n to array index n-1 and returns
 * the shared unknown string for codes outside its range.
 */
package com.elvevio.net.provider;

import com.elvevio.net.R;

import market.lib.ui.application.BaseApplication;

public class Converter {
    private static Converter _$;

    public static Converter $() {
        if (_$ == null) {
            _$ = new Converter();
        }
        return _$;
    }

    public String parseOrderStatue(int status) {
        if (status < 1 || status > 15) { return BaseApplication.$().getString(R.string.unknown);}
        // Status 1 reads index 0 and status 15 reads index 14, so the array needs at least 15
        // entries.
        return BaseApplication.$().getResources().getStringArray(R.array.order_statues)[status - 1];
    }

    public String parseTitleFromOrderStatue(int status) {
        if (status < 1 || status > 15) { return BaseApplication.$().getString(R.string.unknown);}
        return BaseApplication.$().getResources().getStringArray(R.array.transform_statue)[status - 1];
    }

    public String parsePacketStatue(int statue) {
        if (statue < 1 || statue > 7) { return BaseApplication.$().getString(R.string.unknown); }
        return BaseApplication.$().getResources().getStringArray(R.array.packet_statues)[statue - 1];
    }

    public String parseExceptReason(int statue) {
        String[] reason = BaseApplication.$().getResources().getStringArray(R.array.except_reason);
        // There is no range check; the index wraps instead. With 4 reasons, status 1 gives index
        // 0, 4 gives 3, 5 wraps to 0, and 0 gives the last entry.
        return reason[(statue + reason.length - 1) % reason.length];
    }
}
