/*
 * Fills one-layout rows with each Basic entry's name and address, taken straight from getBasicName
 * and getBasicAddress, with no click handling.
 */
package com.elvevio.net.adapter;

import android.content.Context;

import com.elvevio.net.R;
import com.elvevio.net.entity.node.Basic;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class NetworkTargetAdapter extends RecyclerAdapter<Basic>{
    public NetworkTargetAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(int position, BaseViewHolder viewHolder, Basic item) {
        viewHolder.setText(R.id.tv_network_name, item.getBasicName());
        viewHolder.setText(R.id.tv_network_address, item.getBasicAddress());
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_target_network;
    }
}
