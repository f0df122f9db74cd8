/*
 * Shows a picker with a day, an hour and a minute wheel for choosing a requested time, configured
 * from PickerOptions. The constructor inflates the default layout or a custom one, optionally a
 * head layout, then hands the timepicker container to a WheelRequireTime that owns the wheels and
 * their selection. setDate must be called before the user picks or submits, because the wheel
 * logic reads the start time it sets. Submitting reads the date from WheelRequireTime and passes
 * it to timeSelectListener, and either button dismisses.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;

import java.util.Calendar;
import java.util.Date;

public class TimeRequirePickerView extends BasePickerView implements View.OnClickListener{
    /**
     * Button tags let the single onClick tell submit from cancel.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private WheelRequireTime wheelTime;
    private TimeHeadView timeHeadView;
    /**
     * The options must be assigned before initView, which reads them throughout.
     */
    public TimeRequirePickerView(PickerOptions mPickerOptions) {
        super(mPickerOptions.context);
        this.mPickerOptions = mPickerOptions;
        initView(mPickerOptions.context);
    }

    private void initView(Context context) {
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        // Replaced below when a head is used; without one, getTimeHeadView returns this holder
        // with a null label.
        timeHeadView = new TimeHeadView();
        //默认以日期控件对应的layout为准,当不使用默认的时,在WheelRequireTime类中查找控件即可
        if (mPickerOptions.customListener == null) {
            // Default layout: its buttons, title and colours are wired from the options here.
            LayoutInflater.from(context).inflate(R.layout.pickerview_time_require, contentContainer);
            // -----确定和取消按钮
            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            RelativeLayout rv_top_bar = (RelativeLayout) findViewById(R.id.rv_topbar);
            Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) findViewById(R.id.btnCancel);
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);

            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);

            //确定和取消按钮
            btnSubmit.setText(TextUtils.isEmpty(mPickerOptions.textContentConfirm) ?
                    context.getResources().getString(R.string.pickerview_submit) :
                    mPickerOptions.textContentConfirm);

            btnCancel.setText(TextUtils.isEmpty(mPickerOptions.textContentCancel) ?
                    context.getResources().getString(R.string.pickerview_cancel) :
                    mPickerOptions.textContentCancel);
            tvTitle.setText(TextUtils.isEmpty(mPickerOptions.textContentTitle) ? "" :
                    mPickerOptions.textContentTitle);
            //确定和取消文字颜色
            btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
            btnCancel.setTextColor(mPickerOptions.textColorCancel);
            //标题
            tvTitle.setTextColor(mPickerOptions.textColorTitle);
            //标题背景
            rv_top_bar.setBackgroundColor(mPickerOptions.bgColorTitle);
            //确定和取消字体大小
            btnSubmit.setTextSize(mPickerOptions.textSizeSubmitCancel);
            btnCancel.setTextSize(mPickerOptions.textSizeSubmitCancel);
            //标题字体大小
            tvTitle.setTextSize(mPickerOptions.textSizeTitle);
            if (mPickerOptions.hasHead){
                LayoutInflater.from(context).inflate(mPickerOptions.layoutHeadRes, headContainer);

            }
        } else {
            // A custom layout is handed to the listener, which wires its own controls; it still
            // needs the timepicker container looked up below.
            mPickerOptions.customListener.customLayout(
                    LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer));

            if (mPickerOptions.hasHead){
                mPickerOptions.customListener.customHeadLayout(
                        LayoutInflater.from(context).inflate(mPickerOptions.layoutHeadRes, headContainer)
                );
            }
        }

        if (mPickerOptions.hasHead) {

            timeHeadView =  new TimeHeadView();

            // Whichever head layout was inflated must contain a TextView with id
            // tv_picker_head_time.
            timeHeadView.label = (TextView) findHeadViewById(R.id.tv_picker_head_time);

        }

        // ----时间轮
        final LinearLayout timePickerView = (LinearLayout) findViewById(R.id.timepicker);
        // Both branches need a LinearLayout with id timepicker holding the day, hour and min
        // wheels that WheelRequireTime looks up.
        timePickerView.setBackgroundColor(mPickerOptions.bgColorWheel);
        initWheelTime(timePickerView);
    }

    private void initWheelTime(LinearLayout timepickerView) {


        wheelTime = new WheelRequireTime(timepickerView, mPickerOptions.textGravity, mPickerOptions.textSizeContent);

        // The change listener is checked only here, so one set on the options after construction
        // is not wired.
        if (mPickerOptions.timeSelectChangeListener != null) {
            // WheelRequireTime calls it after each wheel's own listener.
            wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    // The wheel's tracked fields are already updated when this runs, so the date
                    // reflects the new selection.
                    Date date = wheelTime.getDate();
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(date);
                }
            });
        }


        setOutSideCancelable(mPickerOptions.cancelable);

        // 设置是否循环滚动
        wheelTime.setCyclic(mPickerOptions.cyclic);
        // 设置分割线的颜色
        wheelTime.setDividerColor(mPickerOptions.dividerColor);
        wheelTime.setDividerType(mPickerOptions.dividerType);
        wheelTime.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        // 设置分割线之间的文字的颜色
        wheelTime.setTextColorOut(mPickerOptions.textColorOut);
        wheelTime.setTextColorCenter(mPickerOptions.textColorCenter);
        wheelTime.isCenterLabel(mPickerOptions.isCenterLabel);
    }

    /**
     * 设置日期
     */
    public TimeRequirePickerView setDate(Calendar date) {
        // Rebuilds the wheels' adapters and listeners from this date; until it runs the wheels
        // have no adapters and getDate has no start time to read.
        mPickerOptions.date = date;
        wheelTime.setStartTime(date);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Both views wired to this listener carry a String tag, so the cast holds.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT)) {
            returnData();
        }
        // Cancel and submit both close the picker; submit reports first.
        dismiss();
    }

    /**
     * 返回数据
     */
    public void returnData() {
        // Without a timeSelectListener nothing is reported; clickView is the view field held by
        // BasePickerView.
        if (mPickerOptions.timeSelectListener != null) {
            Date date = wheelTime.getDate();
            mPickerOptions.timeSelectListener.onTimeSelect(date, clickView);
        }
    }

    public TimeRequirePickerView setTitleText(String text) {
        // Null with a custom layout that has no tvTitle, in which case nothing changes.
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
        return this;
    }

    @Override
    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    /**
     * Sets the horizontal text offset of the day, hour and minute wheels in that order.
     */
    public void setOffsetX(int day, int hour, int min){

        wheelTime.setOffset(day, hour, min);
    }

    public TimeHeadView getTimeHeadView() {
        return timeHeadView;
    }
}
