// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener of Android-PickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Gets the chosen date when the time picker is submitted.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
