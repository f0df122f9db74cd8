// Stand-in for com.contrarywind.listener.OnItemSelectedListener of the Android-PickerView wheelview module.
package com.contrarywind.listener;

/**
 * Told the index a wheel settles on after the user scrolls or flings it.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
