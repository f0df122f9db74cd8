// Stand-in for com.contrarywind.adapter.WheelAdapter of the Android-PickerView wheelview module.
package com.contrarywind.adapter;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
