/*
 * Shows a toolbar titled with the modify-phone string over the password-change layout. It has no
 * click handling or data loading of its own.
 */
package com.elvevio.net.page.author;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.elvevio.net.R;

import market.lib.ui.activity.BaseActivity;

public class ChangePhoneActivity extends BaseActivity {
    @Override
    protected void initView() {
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.tv_tool_title);
        title.setText(R.string.modifyThePhone);
        setSupportActionBar(toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }
}
