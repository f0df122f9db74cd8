// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectChangeListener of Android-PickerView.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Gets the date each time a wheel of a time picker settles.
 */
public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
