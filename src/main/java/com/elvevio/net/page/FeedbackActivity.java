/*
 * Runs a feedback screen with a text box and a submit button. initView titles the toolbar and
 * attaches a watcher that marks submit selected and clickable whenever the box holds text and
 * clears both when it is empty. Clicks reach onViewClicked through the binding class, where both
 * back and submit close the activity.
 */
package com.elvevio.net.page;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.elvevio.net.R;

import market.lib.ui.activity.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @Override
    protected void initView() {

        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tv_tool_title);
        tvTitle.setText(R.string.feedback);
        setSupportActionBar(toolbar);

        final TextView commit = findViewById(R.id.tv_btn_submit);
        // The watcher only reacts after an edit, so this sets the button's starting state.
        commit.setClickable(false);
        EditText view = findViewById(R.id.editText);
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Selection drives the button's look, and clickability is copied from it. For
                // example, typing "a" gives length 1, so both become true; deleting it gives
                // length 0, so both become false.
                commit.setSelected(editable.toString().length() > 0);
                commit.setClickable(commit.isSelected());
            }
        });
    }

    @OnClick({R.id.iv_tool_back, R.id.tv_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_back:
                finish();//后退键
                break;
            case R.id.tv_btn_submit:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
