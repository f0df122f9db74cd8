/*
 * Lists minutes from a start minute up to 59 at a fixed step, with a suffix label, and parses
 * labels back into minute values and indexes.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

public class RequireMinuteAdapter implements WheelAdapter<String> {

    private int startMinute;
    private int step = 1; //间隔
    private String label = "分";

    public RequireMinuteAdapter(int startMinute) {
        this.startMinute = startMinute;

    }

    @Override
    public int getItemsCount() {
        // Integer division drops a partial last step: start 33 with step 5 gives 27 / 5 = 5 items,
        // 33 to 53; step must not be zero.
        return  (60 - startMinute) / step;
    }

    @Override
    public String getItem(int index) {
        return (startMinute+ index * step) + label;
    }

    public int getMinute(int index){
        String item = getItem(index);
        return Integer.valueOf(item.replace(label, ""));
    }

    @Override
    public int indexOf(String o) {
        return (Integer.valueOf(o.replace(label,"")) - startMinute) / step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
