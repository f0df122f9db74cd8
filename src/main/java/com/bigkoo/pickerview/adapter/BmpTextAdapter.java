/*
 * Exposes a list of BmpPickerData items to a WheelView, reading count, items and positions
 * straight from that list.
 */
package com.bigkoo.pickerview.adapter;

import com.bigkoo.pickerview.model.BmpPickerData;
import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class BmpTextAdapter implements WheelAdapter<BmpPickerData> {

    /**
     * Held as passed in, not copied, so later changes to the caller's list show on the wheel.
     */
    private List<BmpPickerData> mData;

    public BmpTextAdapter(List<BmpPickerData> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemsCount() {
        return mData.size();
    }

    @Override
    public BmpPickerData getItem(int index) {
        return mData.get(index);
    }

    @Override
    public int indexOf(BmpPickerData o) {
        return mData.indexOf(o);
    }
}
