/*
 * Builds hour labels on the fly from a start hour, with a leading take-now entry when the day is
 * today, and maps between index, label and hour by parsing the label text.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

public class RequireHourAdapter implements WheelAdapter<String> {

    private int startHour;
    private boolean  isToday;
    private String label = "时" ;
    public static final String TAKE_NOW = "立即取件";

    public RequireHourAdapter(int  startHour, boolean isToday) {
        this.startHour = startHour;
        // On any other day the wheel starts from hour 0, whatever start hour was passed.
        if (!isToday) this.startHour = 0;
        this.isToday = isToday;
    }

    @Override
    public int getItemsCount() {
        // Today adds the take-now slot: start hour 14 gives 25 - 14 = 11 items, take-now then 14
        // to 23; another day gives 24 items, 0 to 23.
        return isToday ? 25 - startHour : 24-startHour;
    }

    @Override
    public String getItem(int index) {
        if (isToday){
            if (index == 0){
                return TAKE_NOW;
            }
            // Index 0 is take-now, so index 1 maps to the start hour.
            return (index + startHour -1 )+ label;
        }else {
            return (index + startHour ) + label;
        }
    }

    /**
     * Strips the label and parses the number; take-now yields the start hour.
     */
    public int getHour(int index){
        String item = getItem(index);
        if (TAKE_NOW.equals(item)){

            return startHour;
        }
        return Integer.valueOf(item.replace(label,""));
    }

    @Override
    public int indexOf(String o) {
        if (isToday){
            if (TAKE_NOW.equals(o)){
                return 0;
            }

            // Inverse of getItem: with start hour 14, the label for hour 16 gives 16 - 14 + 1 = 3.
            return  (Integer.valueOf(o.replace(label, "")) - startHour + 1);
        }else {
            return Integer.valueOf(o.replace(label, "")) - startHour;
        }

    }

    public boolean isToday() {
        return isToday;
    }

    /**
     * A new label changes both the text shown and what getHour and indexOf strip before parsing.
     */
    public void setLabel(String label) {
        this.label = label;
    }
}
