/*
 * Supplies a fixed three-item day wheel whose labels read today, tomorrow and the day after, in
 * that order.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class RequireDayAdapter implements WheelAdapter<String> {
    List<String> requireDay = new ArrayList<>();


    /**
     * Index 0 is today, 1 tomorrow and 2 the day after; WheelRequireTime adds the selected index
     * to the start day, so this order must stay.
     */
    public RequireDayAdapter() {
        requireDay.add("今天");
        requireDay.add("明天");
        requireDay.add("后天");

    }

    @Override
    public int getItemsCount() {
        return requireDay.size();
    }

    @Override
    public String getItem(int index) {
        return requireDay.get(index);
    }

    @Override
    public int indexOf(String o) {
        return requireDay.indexOf(o);
    }


}
