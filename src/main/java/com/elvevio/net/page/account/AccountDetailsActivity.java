/*
 * Shows a heading for the chosen month with a month picker in the toolbar, and tells the embedded
 * AccountDetailsFragment to reload when the month changes. initView builds the heading pattern,
 * seeds the "time" intent extra with the current month as yyyy-MM, and prepares the picker.
 * Tapping the navigation icon opens the picker. A confirmed choice updates the heading, rewrites
 * the extra and calls the fragment's requestData(). The format and suffix fields are shared
 * between initView and the picker callback.
 */
package com.elvevio.net.page.account;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elvevio.net.R;
import com.elvevio.net.fragment.AccountDetailsFragment;

import java.util.Calendar;
import java.util.Date;

import lib.data.utils.FormartUtils;
import lib.data.utils.SystemUtils;

import market.lib.ui.activity.BaseActivity;

public class AccountDetailsActivity extends BaseActivity {

    @BindView(R.id.textTime)
    TextView month;

    private TimePickerView pvTime;


    /**
     * Date pattern for the heading, chosen once in initView by language.
     */
    private String format;
    /**
     * Localized text appended after the formatted month in every heading.
     */
    private String suffix;

    @Override
    protected void initView() {
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.tv_tool_title)).setText(R.string.btn_account_balance);
        ((TextView) toolbar.findViewById(R.id.tv_tool_navi)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_calendar, 0, 0, 0);
        setSupportActionBar(toolbar);
        // Writes into the activity's own launching intent, so anything that later reads
        // getIntent() sees the month as yyyy-MM; the picker callback overwrites it on each
        // selection.
        getIntent().putExtra("time", FormartUtils.timeFormat(System.currentTimeMillis(), "yyyy-MM"));
        suffix = getString(R.string.receiptAndPaymentStatement);
        // When checkLanguage() is true, the year and month labels come from string resources
        // placed after yyyy and MM. Otherwise the pattern "MMM,yyyy" gives an abbreviated month
        // name, a comma and the year.
        if (SystemUtils.checkLanguage()) {
            format = "yyyy" + getString(R.string.year) + "MM" + getString(R.string.month);
        } else {
            format = "MMM,yyyy";
        }
        String txt = FormartUtils.timeFormat(System.currentTimeMillis(), format) + suffix;
        month.setText(txt);
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Only the year is changed, so the earliest selectable date keeps today's month and day.
        startDate.set(Calendar.YEAR, 2010);
        // The type flags turn on only the year and month wheels. The range runs from startDate up
        // to now, so future months cannot be picked.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                month.setText(FormartUtils.timeFormat(date.getTime(), format) + suffix);
                // Looked up on each selection rather than cached, so it resolves whatever fragment
                // currently occupies R.id.fragment.
                AccountDetailsFragment fragment = (AccountDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
                // The extra is rewritten before requestData() is called, so the reload starts
                // after the new month is stored.
                getIntent().putExtra("time", FormartUtils.timeFormat(date.getTime(), "yyyy-MM"));
                fragment.requestData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.sure))
                .setContentTextSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTextColorCenter(getResources().getColor(R.color.textDullGray))
                .setTextXOffset(-90, -40, 0, 0, 0, 0)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(this, R.color.lightBlue))
                .setCancelColor(getResources().getColor(R.color.textDullGray))
                .setRangDate(startDate, Calendar.getInstance())
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // Preselects the current month when the picker opens.
        pvTime.setDate(Calendar.getInstance());
    }

    @OnClick({R.id.iv_tool_back, R.id.tv_tool_navi})
    public void onViewClicked(View view) {
        // Back closes the screen; the navigation text view, which carries the calendar icon, opens
        // the picker.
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
    public int getLayoutId() {
        return R.layout.activity_account_details;
    }
}
