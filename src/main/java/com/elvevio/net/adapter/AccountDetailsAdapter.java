/*
 * Binds account ledger entries into financial-detail rows. Each row shows the entry's description,
 * its creation time passed through the shared time formatter, and its amount prefixed by the
 * currency sign resource with no space between them.
 */
package com.elvevio.net.adapter;

import android.content.Context;

import com.elvevio.net.R;
import com.elvevio.net.entity.account.AccountDetails;

import lib.data.utils.FormartUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class AccountDetailsAdapter extends RecyclerAdapter<AccountDetails> {

    public AccountDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_financial_detail;
    }

    @Override
    public void bindData(int position, BaseViewHolder holder, AccountDetails item) {
        holder.setText(R.id.label_send_name, item.getAbDetail());
        holder.setText(R.id.textDate, FormartUtils.formatTime(item.getAbCreatTime()));
        holder.setText(R.id.textSum, mContext.getString(R.string.moneySign) + FormartUtils.m2(item.getAbAmount()));
    }
}
