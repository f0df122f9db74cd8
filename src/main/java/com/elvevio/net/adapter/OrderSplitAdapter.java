/*
 * Binds split orders to rows showing price, tracking code and two flag-driven actions, dismiss and
 * broken. A set flag shows its action in orange or red with the on icon, and an unset one in grey
 * with the off icon. Taps on either go to onItemChildClickListener with the view id and the item,
 * and the adapter never changes the flags itself.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.view.View;

import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderSplit;

import lib.data.utils.FormartUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class OrderSplitAdapter extends RecyclerAdapter<OrderSplit> {
    public OrderSplitAdapter(Context context) {
        super(context);
    }
    @Override
    public void bindData(int position, BaseViewHolder viewHolder, final OrderSplit item) {
        viewHolder.setText(R.id.tv_price, FormartUtils.m1(item.getOrder_total_price()));
        viewHolder.setText(R.id.tv_tracking_code, R.string.format_order_tracking_code, item.getOrder_tracking_code());
        // Each flag sets both colour and icon in both branches, so a recycled row shows only the
        // current item's state.
        if(item.isDismiss()){
            viewHolder.setTextColor(R.id.tv_dismiss, R.color.orange);
            viewHolder.setLeftDrawabelResource(R.id.tv_dismiss, R.mipmap.icon_plaint);
        } else {
            viewHolder.setTextColor(R.id.tv_dismiss, R.color.textDullGray);
            viewHolder.setLeftDrawabelResource(R.id.tv_dismiss, R.mipmap.icon_plaint_off);
        }
        if(item.isBroken()){
            viewHolder.setTextColor(R.id.tv_brock, R.color.cpb_red);
            viewHolder.setLeftDrawabelResource(R.id.tv_brock, R.mipmap.icon_x);
        } else {
            viewHolder.setTextColor(R.id.tv_brock, R.color.textDullGray);
            viewHolder.setLeftDrawabelResource(R.id.tv_brock, R.mipmap.icon_x_off);
        }
        // Both actions share this forwarding, and the listener tells them apart by v.getId().
        viewHolder.setOnClick(R.id.tv_brock, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onItemChildClickListener != null){
                    onItemChildClickListener.onItemChildClick(v.getId(), item);
                }
            }
        });
        viewHolder.setOnClick(R.id.tv_dismiss, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onItemChildClickListener != null){
                    onItemChildClickListener.onItemChildClick(v.getId(), item);
                }
            }
        });
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_order_split;
    }
}
