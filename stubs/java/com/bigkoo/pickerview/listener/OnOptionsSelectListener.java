// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener of Android-PickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the chosen index of each column when the options picker is submitted.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
