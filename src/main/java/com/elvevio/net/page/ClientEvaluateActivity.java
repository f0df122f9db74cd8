/*
 * Shows a screen whose toolbar carries a custom title set to the feedback label; getLayoutId names
 * the layout, initView sets up the toolbar, and toolbar clicks reach onViewClicked through the
 * companion binding class, where the back view closes the activity.
 */
package com.elvevio.net.page;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.elvevio.net.R;

import market.lib.ui.activity.BaseActivity;

public class ClientEvaluateActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_client_evaluate;
    }

    @Override
    protected void initView() {

        // Empties the activity title so the default toolbar title stays blank and only the custom
        // TextView shows the label.
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tv_tool_title);
        tvTitle.setText(R.string.label_feedback);
        setSupportActionBar(toolbar);


    }

    @OnClick({R.id.iv_tool_back, R.id.tv_tool_navi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_back:
                finish();//后退键
                break;
        }
    }
}
