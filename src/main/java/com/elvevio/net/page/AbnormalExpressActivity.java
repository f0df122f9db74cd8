package com.elvevio.net.page;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.elvevio.net.R;

import market.lib.ui.activity.BaseActivity;

/**
 * Abnormal orders of the site: the layout hosts AbnomalExpressFragment, which lists them and opens
 * an order's detail.
 */
public class AbnormalExpressActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_abnormal_express;
    }

    @Override
    protected void initView() {
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tv_tool_title);
        tvTitle.setText(R.string.title_abnormal_express);
        setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.iv_tool_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
