/*
 * Drives three WheelViews, day, hour and minute, for picking a time relative to a start time.
 * setStartTime must come first: it decides whether the start is today, builds the adapters and
 * registers the listeners. Each wheel's listener rebuilds the wheels after it, day rebuilding
 * hours and minutes and hours rebuilding minutes, and records the day index, hour and minute in
 * fields. getDate combines those fields, and an optional callback hears of every change after the
 * fields are updated.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.RequireDayAdapter;
import com.bigkoo.pickerview.adapter.RequireHourAdapter;
import com.bigkoo.pickerview.adapter.RequireMinuteAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WheelRequireTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private View view;
    private WheelView wv_day;
    private WheelView wv_hours;
    private WheelView wv_minutes;

    private RequireDayAdapter dayAdapter;
    private RequireHourAdapter houreAdapter;
    private RequireMinuteAdapter minuteAdapter;

    private int gravity;
    private int textSize;

    /**
     * day is the selected day index, 0 to 2, added to the start day; hour and minute hold the
     * picked values that getDate reads.
     */
    private int day, hour;
    private int minute;
    private float lineSpacingMultiplier;
    private int textColorOut;
    private int textColorCenter;
    private int dividerColor;
    private WheelView.DividerType dividerType;
    /**
     * Set only by setStartTime; every listener and getDate read it, so they need that call first.
     */
    private Calendar startTime;
    /**
     * True while the hour wheel offers take-now and hours from the start hour; the day listener
     * sets it to whether day index 0 is picked.
     */
    private boolean isToday;
    private ISelectTimeCallback mSelectChangeCallback;

    /**
     * Finds the three wheels in the given view and applies the text size; adapters only come from
     * setStartTime.
     */
    public WheelRequireTime(View view, int gravity, int textSize) {
        this.view = view;
        this.gravity = gravity;
        this.textSize = textSize;
        setView(view);
        setContentTextSize();
    }

    public void setStartTime(Calendar time){
        this.startTime= time;
        //初始化时间
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        this.isToday = time.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH);
        // Another day's wheels start at 0:00, so the selection does too.
        this.hour = isToday ? startTime.get(Calendar.HOUR_OF_DAY) : 0;
        this.minute = isToday ? startTime.get(Calendar.MINUTE) : 0;
        initAdapter();
    }

    /**
     * Builds fresh adapters for all three wheels and registers a listener on each that updates the
     * tracked fields and rebuilds the wheels after it.
     */
    private void initAdapter() {

        dayAdapter = new RequireDayAdapter();
        houreAdapter = new RequireHourAdapter(startTime.get(Calendar.HOUR_OF_DAY), isToday);
        // The minute is the start minute today and 0 otherwise, so another day shows 0 to 59.
        minuteAdapter = new RequireMinuteAdapter(minute);

        wv_day.setAdapter(dayAdapter);
        wv_hours.setAdapter(houreAdapter);
        wv_minutes.setAdapter(minuteAdapter);

        setChangedListener(wv_day, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                day = index;

                // Day index 0 counts as today by the day wheel's order, whatever setStartTime
                // decided for the start time.
                isToday = index == 0;

                houreAdapter = new RequireHourAdapter(startTime.get(Calendar.HOUR_OF_DAY), isToday);

                wv_hours.setAdapter(houreAdapter);
                // Hours restart at the first item, so hour and the minute wheel are set from item
                // 0 to match.
                wv_hours.setCurrentItem(0);

                // Item 0 is take-now only when today, so this branch covers today and the else
                // branch another day.
                if (RequireHourAdapter.TAKE_NOW.equals(houreAdapter.getItem(0))){
                    // Take-now has no minute choice: the minute wheel is cleared, and the minutes
                    // listener uses the start minute while the adapter is null.
                    minuteAdapter = null;
                    hour = startTime.get(Calendar.HOUR_OF_DAY);
                    wv_minutes.setAdapter(minuteAdapter);
                }else {
                    // Another day, so item 0 is hour 0.
                    hour = houreAdapter.getHour(0);

                    // Minutes start at the start minute only for today's start hour; any other
                    // hour offers 0 to 59. Start 14:35 gives 35 to 59 for hour 14 and 0 to 59 for
                    // hour 15.
                    int minute = isToday && hour == startTime.get(Calendar.HOUR_OF_DAY)? startTime.get(Calendar.MINUTE) : 0;
                    minuteAdapter = new RequireMinuteAdapter( minute);
                    wv_minutes.setAdapter(minuteAdapter);
                }
            }
        });

        setChangedListener(wv_hours, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {


                if (RequireHourAdapter.TAKE_NOW.equals(houreAdapter.getItem(index))){
                    minuteAdapter = null;
                    hour = startTime.get(Calendar.HOUR_OF_DAY);
                    wv_minutes.setAdapter(minuteAdapter);
                }else {

                    // With start hour 9 today, index 3 is hour 9 + 3 - 1 = 11, which is not the
                    // start hour, so minutes run 0 to 59.
                    hour = houreAdapter.getHour(index);
                    int h = startTime.get(Calendar.HOUR_OF_DAY);
                    int minute = startTime.get(Calendar.MINUTE);
                    int min = isToday && hour == h ?  minute : 0;
                    minuteAdapter = new RequireMinuteAdapter( min);
                    wv_minutes.setAdapter(minuteAdapter);
                    // Minutes restart at their first item, the start minute or 0.
                    wv_minutes.setCurrentItem(0);
                }
            }
        });

        setChangedListener(wv_minutes, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Null when take-now is chosen; the start minute is then taken as the selected
                // minute.
                if (minuteAdapter == null){
                    minute = startTime.get(Calendar.MINUTE);
                    return;
                }
                minute = minuteAdapter.getMinute(index);
            }
        });
    }


    /**
     * Starts from the current clock and overrides day, hour and minute, so year, month, seconds
     * and milliseconds come from now. The day is the start day plus the day index, and Calendar
     * rolls overflow forward: day 31 plus index 1 gives 32, which in a 31-day month becomes the
     * 1st of the next month.
     */
    public Date getDate(){

        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, startTime.get(Calendar.DAY_OF_MONTH) + day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTime();
    }


    /**
     * Tracking must run before the callback, because the callback reads getDate, which uses the
     * fields tracking has just set.
     */
    private void setChangedListener(WheelView wv, final OnItemSelectedListener tracking) {
        // The tracking listener runs first, then the callback, if any, hears of the change.
        wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                tracking.onItemSelected(index);
                if (mSelectChangeCallback != null) {
                    mSelectChangeCallback.onTimeSelectChanged();
                }
            }
        });
    }

    private void setContentTextSize() {
        wv_day.setTextSize(textSize);
        wv_hours.setTextSize(textSize);
        wv_minutes.setTextSize(textSize);
    }

    private void setTextColorOut() {
        wv_day.setTextColorOut(textColorOut);
        wv_hours.setTextColorOut(textColorOut);
        wv_minutes.setTextColorOut(textColorOut);
    }

    private void setTextColorCenter() {
        wv_day.setTextColorCenter(textColorCenter);
        wv_hours.setTextColorCenter(textColorCenter);
        wv_minutes.setTextColorCenter(textColorCenter);
    }

    private void setDividerColor() {
        wv_day.setDividerColor(dividerColor);
        wv_hours.setDividerColor(dividerColor);
        wv_minutes.setDividerColor(dividerColor);
    }

    private void setDividerType() {
        wv_day.setDividerType(dividerType);
        wv_hours.setDividerType(dividerType);
        wv_minutes.setDividerType(dividerType);
    }

    private void setLineSpacingMultiplier() {
        wv_day.setLineSpacingMultiplier(lineSpacingMultiplier);
        wv_hours.setLineSpacingMultiplier(lineSpacingMultiplier);
        wv_minutes.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    // 设置x轴偏移量
    public void setTextXOffset(int x_day, int x_hours, int x_minutes) {

        wv_day.setTextXOffset(x_day);
        wv_hours.setTextXOffset(x_hours);
        wv_minutes.setTextXOffset(x_minutes);
    }


    /*
    设置是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        wv_day.setCyclic(cyclic);
        wv_hours.setCyclic(cyclic);
        wv_minutes.setCyclic(cyclic);
    }


    public View getView() {
        return view;
    }

    /**
     * The view must contain WheelViews with ids day, hour and min, which every later call uses.
     */
    public void setView(View view) {
        this.view = view;
        wv_day = view.findViewById(R.id.day);
        wv_hours = view.findViewById(R.id.hour);
        wv_minutes = view.findViewById(R.id.min);
    }


    /**
     * Each public style setter stores its value and at once applies it to all three wheels through
     * the private helper of the same name.
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        setLineSpacingMultiplier();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        setDividerColor();
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        this.dividerType = dividerType;
        setDividerType();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        setTextColorCenter();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        setTextColorOut();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        wv_day.isCenterLabel(isCenterLabel);
        wv_hours.isCenterLabel(isCenterLabel);
        wv_minutes.isCenterLabel(isCenterLabel);
    }

    public void setSelectChangeCallback(ISelectTimeCallback mSelectChangeCallback) {
        this.mSelectChangeCallback = mSelectChangeCallback;
    }

    public void setOffset(int day , int hour, int min){

        wv_day.setTextXOffset(day);
        wv_hours.setTextXOffset(hour);
        wv_minutes.setTextXOffset(min);

    }
}
