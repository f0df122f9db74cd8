// Stand-in for com.bigkoo.pickerview.listener.ISelectTimeCallback of Android-PickerView.
package com.bigkoo.pickerview.listener;

/**
 * Told by the time wheels that their selection changed.
 */
public interface ISelectTimeCallback {

    void onTimeSelectChanged();
}
