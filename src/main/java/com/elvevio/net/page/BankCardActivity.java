package com.elvevio.net.page;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvevio.net.R;

import market.lib.ui.activity.BaseActivity;

/**
 * Saved bank cards, from WithdrawActivity. The layout hosts BankCardFragment, which lists the cards
 * and returns the tapped one with RESULT_OK under "bankCard"; back returns nothing.
 */
public class BankCardActivity extends BaseActivity {
    /**
     * The card holder's name, as typed on the withdrawal form.
     */
    private String name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void getIntentData(Bundle bundle) {
        name = bundle.getString("name");
    }

    @Override
    protected void initView() {
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tv_tool_title);
        tvTitle.setText(R.string.bankCard);
        setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.iv_tool_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textName = findViewById(R.id.textName);
        if (TextUtils.isEmpty(name)) {
            gone(textName);
        } else {
            textName.setText(getString(R.string.format_card_holder, name));
        }
    }
}
