/*
 * Binds orders ready to publish, each row showing a checkbox, tracking code, receive address,
 * update time, taker name and price. Tapping the checkbox flips the item's own selected flag,
 * rebinds that row so the purple flag and checkbox follow it, and then tells the item-child
 * listener. The flag on the item is the only selection state.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderPublish;

import lib.data.utils.FormartUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class PublishAdapter extends RecyclerAdapter<OrderPublish> {
    public PublishAdapter(Context context) {super(context);}

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_publish;
    }

    @Override
    public void bindData(int position, BaseViewHolder holder, final OrderPublish item) {
        // The flag and the checkbox both come from isSelected, so after the click handler's
        // notifyItemChanged they agree.
        if (item.isSelected()) {
            holder.visible(R.id.flag_left_purple);
        } else {
            holder.gone(R.id.flag_left_purple);
        }
        String orderTrackingCode = item.getOrderTrackingCode();
        holder.checked(item.isSelected(), R.id.check_publish);
        Spannable publishSPP = new SpannableString(mContext.getString(R.string.label_order_code) + orderTrackingCode);
        // The colour span is counted back from the end, so it covers only the tracking code after
        // the label.
        publishSPP.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.toolbar_end)),
                publishSPP.length() - orderTrackingCode.length(), publishSPP.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_order_tracking_code, publishSPP);

        Spannable addrSpannable = new SpannableString(item.getOrderReceiveAddr() + "\n" + item
                .getOrderAnalysisReceiveAddr());
        addrSpannable.setSpan(new ForegroundColorSpan(Color.GRAY), item.getOrderReceiveAddr().length(), addrSpannable
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the second line, the analysed address, gets grey and a NORMAL style span; the first
        // line keeps the view's own style.
        addrSpannable.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), item.getOrderReceiveAddr()
                .length(), addrSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_receiver_address, addrSpannable);
        holder.setText(R.id.tv_order_create_time, FormartUtils.formatTime(item.getOrderUpdateTime()));
        holder.setText(R.id.tv_taker_name, item.getOrderIdentifyingPeople());
        String label = mContext.getString(R.string.label_net_earn);
        String money = FormartUtils.m1(item.getOrderTotalPrice());
        Spannable pricSpann = new SpannableString(label + money + mContext.getString(R.string.moneyUnit));
        pricSpann.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange)), label.length(), pricSpann.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan(int) takes pixels, so the money is 32 px on every screen density,
        // whereas PickupAdapter reads a dimension resource.
        pricSpann.setSpan(new AbsoluteSizeSpan(32), label.length(),
                label.length() + money.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.textNetworkBenefits, pricSpann);
        holder.setOnClick(R.id.check_publish, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelected(!item.isSelected());
                // The position is looked up from the item rather than taken from the bind, since
                // positions can change after binding; notifyItemChanged makes bindData run again
                // for this row.
                notifyItemChanged(mData.indexOf(item));
                if (null != onItemChildClickListener) {
                    onItemChildClickListener.onItemChildClick(R.id.check_publish, item);
                }
            }
        });

    }
}
