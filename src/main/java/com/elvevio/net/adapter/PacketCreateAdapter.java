/*
 * Binds selectable order rows used when building a packet: each checkbox mirrors the item's
 * selected flag, next to its tracking code and its total price formatted by m1.
 */
package com.elvevio.net.adapter;

import android.content.Context;

import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderPublish;

import lib.data.utils.FormartUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class PacketCreateAdapter extends RecyclerAdapter<OrderPublish> {
    public PacketCreateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_pre_packet;
    }

    @Override
    public void bindData(int position, BaseViewHolder holder, OrderPublish item) {
        // The adapter only reads isSelected; nothing in it sets a click listener or changes the
        // flag.
        holder.checked(item.isSelected(), R.id.check_item);
        holder.setText(R.id.code_num,item.getOrderTrackingCode());
        holder.setText(R.id.price_item,FormartUtils.m1(item.getOrderTotalPrice()));
    }
}
