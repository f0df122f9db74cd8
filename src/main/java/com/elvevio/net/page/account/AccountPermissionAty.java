/*
 * Shows the permission-management screen with a back button and a line that states the sub-account
 * count. fillAccountNum builds that line from a localized lead text, the number, and the text
 * stored as the count view's tag, and it highlights only the number.
 */
package com.elvevio.net.page.account;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvevio.net.R;

import market.lib.ui.activity.BaseActivity;

public class AccountPermissionAty extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tool_title)
    TextView textTitle;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;

    @Override
    protected void initView() {
        setTitle("");
        textTitle.setText(R.string.label_permission_manage);
        setSupportActionBar(toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_account_permission;
    }

    /**
     * The back view is the only click handled here; it just closes the screen.
     */
    @OnClick(R.id.iv_tool_back)
    public void onViewClicked() {
        finish();
    }

    public void fillAccountNum(int num) {
        String text = getString(R.string.theSubaccountsForYourJobAreCommon);
        // The tag supplies the trailing text, so it must be set on the view before this runs.
        Spannable span = new SpannableString(text + num + tvAccountNum.getTag());
        // Both spans cover exactly the digits of num. For a lead text of length 12 and num 35 they
        // run from 12 to 14, end exclusive. The exclusive flags keep text inserted at either edge
        // unstyled.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.purplishRed)), text.length(),
                (text + num).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置文字大小
        span.setSpan(new AbsoluteSizeSpan((int)getResources().
                getDimension(R.dimen.text20)),text.length(),
                (text + num).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAccountNum.setText(span);
    }
}
