package com.elvevio.net.page;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.elvevio.net.R;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.AppUtils;

/**
 * About screen, from SettingAty: the app's logo, name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tv_tool_title);
        tvTitle.setText(R.string.label_about_us);
        setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.iv_tool_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.format_version, AppUtils.getVersionName(this)));
    }
}
