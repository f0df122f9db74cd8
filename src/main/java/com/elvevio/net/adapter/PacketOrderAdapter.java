/*
 * Binds the orders inside a packet, showing the tracking code, receive address, receiver name and
 * total price. The status passed at construction decides whether the recall button shows. The
 * recall button and the call icon are both only forwarded to the item-child listener with their
 * own view ids, so that listener does any recalling or dialing.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.view.View;

import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderPacket;

import lib.data.utils.FormartUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class PacketOrderAdapter extends RecyclerAdapter<OrderPacket> {
    private int packetStatue;

    public PacketOrderAdapter(Context context, int packetStatue) {
        super(context);
        this.packetStatue = packetStatue;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_packet_order;
    }

    @Override
    public void bindData(int position, BaseViewHolder holder, final OrderPacket item) {
        holder.setText(R.id.tv_packet_code, R.string.format_order_tracking_code, item.getOrder_tracking_code());
        holder.setText(R.id.tv_addr, item.getOrder_receive_addr());
        holder.setText(R.id.tv_operator_name, item.getOrder_receiver_name());
        holder.setText(R.id.tv_earn, FormartUtils.m1(item.getOrder_total_price()));
        // Only status 7 shows recall; the else branch hides it again on a recycled row that showed
        // it before.
        if (packetStatue == 7) {
            holder.visible(R.id.tv_recall);
        } else {
            holder.gone(R.id.tv_recall);
        }
        holder.setOnClick(R.id.tv_recall, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemChildClickListener) {
                    onItemChildClickListener.onItemChildClick(R.id.tv_recall, item);
                }
            }
        });
        // Unlike PacketAdapter, this click does not dial; passing R.id.iv_call lets one listener
        // tell the two buttons apart.
        holder.setOnClick(R.id.iv_call, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemChildClickListener) {
                    onItemChildClickListener.onItemChildClick(R.id.iv_call, item);
                }
            }
        });
    }
}
