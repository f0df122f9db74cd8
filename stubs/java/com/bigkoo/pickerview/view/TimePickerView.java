// Stand-in for com.bigkoo.pickerview.view.TimePickerView of Android-PickerView.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * A dialog with wheels for year, month, day, hour, minute and second (those the options' type
 * shows), kept within the options' range; submit hands the chosen date to the time listener.
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.pickerview_year, R.id.pickerview_month, R.id.day,
            R.id.hour, R.id.min, R.id.pickerview_second};
    private static final int[] LABELS = {R.string.pickerview_year, R.string.pickerview_month,
            R.string.pickerview_day, R.string.pickerview_hours, R.string.pickerview_minutes,
            R.string.pickerview_seconds};

    private final WheelView[] wheels = new WheelView[6];
    /** Lowest value of each wheel's first row. */
    private final int[] lows = new int[6];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        initAnim();
        LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentContainer);
        initTopBar(this);
        start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        if (pickerOptions.startDate != null) start.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
        if (pickerOptions.endDate != null) end.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            final int column = i;
            wheels[i] = (WheelView) findViewById(IDS[i]);
            initWheel(wheels[i]);
            wheels[i].setTextXOffset(pickerOptions.textXOffset[i]);
            // Labels always come from the string resources here, whereas the library's
            // TimePickerView uses the labels given to the builder's setLabel and falls back to
            // these strings only where they are null.
            wheels[i].setLabel(context.getString(LABELS[i]));
            wheels[i].setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    select(column, index);
                    refresh();
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
                    }
                }
            });
        }
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        current.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    /** Sets one field from its wheel row, keeping the day within the new month. */
    private void select(int column, int index) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(FIELDS[column], lows[column] + index);
        if (column != 2) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /** Clamps the date into the range and gives every wheel the rows that the range allows. */
    private void refresh() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            final int field = FIELDS[i];
            final int low = atStart ? start.get(field) : current.getActualMinimum(field);
            final int high = atEnd ? end.get(field) : current.getActualMaximum(field);
            lows[i] = low;
            wheels[i].setAdapter(new WheelAdapter<Integer>() {
                @Override
                public int getItemsCount() {
                    return high - low + 1;
                }

                @Override
                public Integer getItem(int index) {
                    // Calendar months count from 0, the wheel shows them from 1.
                    return low + index + (field == Calendar.MONTH ? 1 : 0);
                }

                @Override
                public int indexOf(Integer o) {
                    return o - low - (field == Calendar.MONTH ? 1 : 0);
                }
            });
            wheels[i].setCurrentItem(current.get(field) - low);
            atStart &= current.get(field) == start.get(field);
            atEnd &= current.get(field) == end.get(field);
        }
    }

    @Override
    public void onClick(View v) {
        if (TAG_SUBMIT.equals(v.getTag()) && mPickerOptions.timeSelectListener != null) {
            for (int i = 0; i < 6; i++) {
                select(i, wheels[i].getCurrentItem());
            }
            if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
            if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
        dismiss();
    }
}
