/*
 * Holder for the head's time TextView, which TimeRequirePickerView fills in when a head layout is
 * used.
 */
package com.bigkoo.pickerview.view;

import android.widget.TextView;

public class TimeHeadView {

    public TextView label;
}
