/*
 * Binds finished orders to card rows that show the tracking code with the code coloured, a fixed
 * dispatched status, a two-line receiver address, the last update time and the net earning. Unlike
 * the in-delivery rows, no click handlers are set.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderForm;

import java.text.DecimalFormat;

import lib.data.utils.FormartUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class OrderFinishAdapter extends RecyclerAdapter<OrderForm>{

    public OrderFinishAdapter(Context context) {
        super(context);
    }
    @Override
    public void bindData(int position, final BaseViewHolder viewHolder, OrderForm item) {
        Spannable orderNoSpannable = new SpannableString(mContext.getString(R.string.label_order_code) +  "  " + item.getOrderTrackingCode());
        // Label and code are joined by two spaces; the span start is measured back from the end by
        // the code's length, so the separator can change without moving the span.
        orderNoSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.toolbar_end)),
                orderNoSpannable.length() - item.getOrderTrackingCode().length(), orderNoSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.setText(R.id.tv_order_tracking_code, orderNoSpannable);
        viewHolder.setText(R.id.textStatus, R.string.label_order_dispatched);
        Spannable deliverySpannable = new SpannableString(item.receivingDetailedAddress() + "\n" + item.getOrderAnalysisReceiveAddr());
        // Grey starts at the end of the detailed address, which is the newline, and runs to the
        // end, so only the second line is grey.
        deliverySpannable.setSpan(new ForegroundColorSpan(Color.GRAY), item.receivingDetailedAddress().length()
                ,deliverySpannable.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        deliverySpannable.setSpan(new StyleSpan(Typeface.NORMAL), item.receivingDetailedAddress().length()
                , deliverySpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.setText(R.id.tv_receiver_address, deliverySpannable);
        // The time shown in tv_order_create_time is the order's update time.
        viewHolder.setText(R.id.tv_order_create_time, FormartUtils.formatTime(item.getOrderUpdateTime()));

        // INVISIBLE keeps the label and the name in the layout while hiding them; the name's fixed
        // text is never seen.
        viewHolder.itemView.findViewById(R.id.label_receive_net_name).setVisibility(View.INVISIBLE);
        TextView tv_receiver_name = (TextView) viewHolder.itemView.findViewById(R.id.tv_taker_name);
        tv_receiver_name.setText("关羽");
        tv_receiver_name.setVisibility(View.INVISIBLE);

        String reward = mContext.getString(R.string.label_net_earn);
        String rewardValue = new DecimalFormat("0.00").format(item.getOrderTotalPrice());
        String fee = mContext.getString(R.string.moneyUnit);
        Spannable spannable = new SpannableString(reward + rewardValue + fee);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange)),reward.length(),spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Label "Earn " and value "12.50" give orange from 5 to the end and a 32-pixel size over 5
        // to 10, which is the value only.
        spannable.setSpan(new AbsoluteSizeSpan(32),reward.length(),reward.length() + rewardValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.setText(R.id.textNetworkBenefits, spannable);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_order_finish;
    }


}
