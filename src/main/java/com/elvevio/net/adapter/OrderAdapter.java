/*
 * Adapter for ReceivingOrder items whose bindData leaves each row untouched and whose
 * getItemLayout returns 0 instead of a layout resource.
 */
package com.elvevio.net.adapter;

import android.content.Context;

import com.elvevio.net.entity.order.ReceivingOrder;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class OrderAdapter extends RecyclerAdapter<ReceivingOrder>{
    public OrderAdapter(Context context) {
        super(context);

    }
    @Override
    public void bindData(int position, BaseViewHolder viewHolder, ReceivingOrder item) {

    }

    @Override
    public int getItemLayout(int viewType) {
        return 0;
    }
}
