/*
 * Binds packet rows for a list whose packet status is fixed when the adapter is built. bindData
 * first sets defaults on each row, hiding the action button and labelling the address as a
 * destination. A switch on that status then picks which person fills the operator slot and which
 * label goes with it. The name, address and phone all come from the packet's basic fields. The
 * call icon opens the dialer itself, while the action button is only passed on to the item-child
 * listener.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.elvevio.net.R;
import com.elvevio.net.entity.packet.Packet;

import lib.data.utils.FormartUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class PacketAdapter extends RecyclerAdapter<Packet> {
    /**
     * Set once in the constructor and read on every bind; only the values 2, 4, 5 and 7 change the
     * operator fields.
     */
    private int packetStatue;

    public PacketAdapter(Context context, int packetStatue) {
        super(context);
        this.packetStatue = packetStatue;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_packet;
    }

    @Override
    public void bindData(int position, BaseViewHolder holder, final Packet item) {
        String packetCode = item.getPackageCode();
        final String phone = item.getBasicTelphone();
        // The spans start at the name's length, so the newline and the address are grey and sized
        // by text12 while the name keeps the layout style. For example, name "Hub" and address "A
        // St" give "Hub\nA St", with both spans covering indexes 3 to 8.
        Spannable addrSpannable = new SpannableString(item.getBasicName() + "\n" + item.getBasicAddress());
        addrSpannable.setSpan(new ForegroundColorSpan(Color.GRAY), item.getBasicName().length(), addrSpannable
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        addrSpannable.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen
                .text12)), item.getBasicName().length(), addrSpannable.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // These defaults are reset on every bind because rows are recycled; status 7 turns the
        // button back on and status 2 replaces the label.
        holder.gone(R.id.tv_btn);
        holder.setText(R.id.tv_addr_type, R.string.label_packet_send_to);
        switch (packetStatue) {
            case 2:
                holder.setText(R.id.tv_operator_name, item.getStaffNickname());
                holder.setText(R.id.tv_operator_type, R.string.label_order_outer);
                holder.setText(R.id.tv_addr_type, R.string.label_packet_send_from);
                break;
            case 4:
                holder.setText(R.id.tv_operator_name, item.getSenfName());
                holder.setText(R.id.tv_operator_type, R.string.label_order_outer);
                break;
            case 5:
                holder.setText(R.id.tv_operator_name, item.getConfirmName());
                holder.setText(R.id.tv_operator_type, R.string.label_packet_checker);
                break;
            case 7:
                holder.visible(R.id.tv_btn);
                holder.setText(R.id.tv_operator_name, item.getPackName());
                holder.setText(R.id.tv_operator_type, R.string.label_packet_operator);
                break;
        }

        holder.setText(R.id.tv_packet_code, R.string.format_packet_code, packetCode)
                .setText(R.id.tv_earn, FormartUtils.m2(35.41564))
                .setText(R.id.tv_addr, addrSpannable)
                .setOnClick(R.id.iv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL only fills the dialer with the number; the user still has to
                        // place the call.
                        Intent phoned = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        mContext.startActivity(phoned);
                    }
                }).setOnClick(R.id.tv_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(view.getId(), item);
                }
            }
        });
    }
}
