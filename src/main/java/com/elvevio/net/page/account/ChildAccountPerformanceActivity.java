/*
 * Shows a child-account performance page whose month is chosen with a year-month picker. initView
 * builds the toolbar and the picker and seeds the intent's "time" extra with the current month. A
 * click on the toolbar navi view opens the picker. When a month is confirmed, the extra is
 * rewritten and the hosted fragment's requestData is called. requestData takes no arguments, so
 * the intent extra is the only value this class hands over for the chosen month.
 */
package com.elvevio.net.page.account;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elvevio.net.R;
import com.elvevio.net.fragment.ChildAccountPerformanceFragment;

import java.util.Calendar;
import java.util.Date;

import lib.data.utils.FormartUtils;

import market.lib.ui.activity.BaseActivity;

public class ChildAccountPerformanceActivity extends BaseActivity {
    private TimePickerView pvTime;

    /**
     * pvTime is created in initView, so the navi branch depends on initView having run before any
     * click.
     */
    @OnClick({R.id.iv_tool_back, R.id.tv_tool_navi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_back:
                finish();
                break;
            case R.id.tv_tool_navi:
                pvTime.show();
                break;
        }
    }

    @Override
    protected void initView() {
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.tv_tool_title);
        title.setText(R.string.subAccountPerformance);
        TextView navi = toolbar.findViewById(R.id.tv_tool_navi);
        navi.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_calendar, 0, 0, 0);
        setSupportActionBar(toolbar);

        Calendar startDate = Calendar.getInstance();
        // Only the year is changed, so the earliest selectable date is today's month and day in
        // 2010; the range ends at the moment the picker is built.
        startDate.set(Calendar.YEAR, 2010);
        // Seeds the month before any selection, in yyyy-MM form: a four-digit year, a dash and a
        // two-digit month.
        getIntent().putExtra("time", FormartUtils.timeFormat(System.currentTimeMillis(), "yyyy-MM"));
        // setType turns on only the first two wheels, year and month, so the selected Date carries
        // just those two as chosen values.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The fragment is looked up again on each selection. The cast assumes that
                // R.id.fragment holds a ChildAccountPerformanceFragment.
                ChildAccountPerformanceFragment fragment = (ChildAccountPerformanceFragment) getSupportFragmentManager().
                        findFragmentById(R.id.fragment);
                getIntent().putExtra("time", FormartUtils.timeFormat(date.getTime(), "yyyy-MM"));
                fragment.requestData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.sure))
                .setContentTextSize(20).setTitleSize(20).setOutSideCancelable(true)
                .isCyclic(false).setTextColorCenter(getResources().getColor(R.color.textDullGray))//设置选中项文字颜色
                .setTextXOffset(-90, -40, 0, 0, 0, 0)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.lightBlue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.textDullGray))
                .setRangDate(startDate, Calendar.getInstance())//起始终止年月日设定
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .build();

        // Presets the wheels to the current month, so the picker opens there rather than at the
        // start of the range.
        pvTime.setDate(Calendar.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_account_performance;
    }
}
