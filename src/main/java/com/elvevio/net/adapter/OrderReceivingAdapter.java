/*
 * Binds orders open for taking to rows that show the required time, the earning, the pickup and
 * destination addresses each with a smaller grey second line, and the pickup distance. The grab
 * button forwards the item to onItemChildClickListener with R.id.textGrabSingle.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.elvevio.net.R;
import com.elvevio.net.entity.order.ReceivingOrder;

import java.text.SimpleDateFormat;
import java.util.Date;

import lib.data.utils.FormartUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class OrderReceivingAdapter extends RecyclerAdapter<ReceivingOrder>{
    public OrderReceivingAdapter(Context context) {
        super(context);

    }
    @Override
    public void bindData(int position, BaseViewHolder viewHolder, final ReceivingOrder item) {
        TextView textViewRequireTime = (TextView) viewHolder.itemView.findViewById(R.id.textTime);
        String orderTime = "";
        // Both dates are formatted as yyyyMMdd in the default time zone. Equal strings mean the
        // same calendar day, which shows the today label plus formatHm; any other day uses the
        // full formatTime.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String now = df.format(new Date());
        String orderDate = df.format(item.getOrderRequiredTime());
        if(now.equals(orderDate)){
            orderTime = mContext.getString(R.string.label_data_today) +FormartUtils.formatHm(item.getOrderRequiredTime());
        } else {
            orderTime = FormartUtils.formatTime(item.getOrderRequiredTime());
        }
        Spannable timeSpannable = new SpannableString(orderTime);
        // The whole time text is coloured toolbar_end, from 0 to its full length.
        timeSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.toolbar_end)), 0,
                timeSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewRequireTime.setText(timeSpannable);

        String reward = mContext.getString(R.string.label_net_earn);
        // getDimension returns pixels, matching the pixel size AbsoluteSizeSpan(int) expects, so
        // the value is drawn at text16 for the current screen.
        float textSize = mContext.getResources().getDimension(R.dimen.text16);
        String rewardValue = FormartUtils.m2(item.getOrderTotalPrice());
        String fee = mContext.getString(R.string.moneyUnit);
        Spannable spannable = new SpannableString(reward + rewardValue + fee);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange)),reward.length(),spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan((int)textSize),reward.length(),reward.length() + rewardValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvMoney = (TextView) viewHolder.itemView.findViewById(R.id.textPrice);
        tvMoney.setText(spannable);
        // Only the send line has a null guard: a null analysed send address gives an empty second
        // line instead of the text "null".
        Spannable claimSpannable = new SpannableString(item.sendDetailedAddress()
                + "\n" + (item.getOrderAnalysisSendAddr() != null ? item.getOrderAnalysisSendAddr() : ""));
        claimSpannable.setSpan(new ForegroundColorSpan(Color.GRAY),item.sendDetailedAddress().length()
                ,claimSpannable.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second line is sized to 0.72 of text16 and truncated: at 44 pixels it becomes (int)
        // 31.68, which is 31.
        claimSpannable.setSpan(new AbsoluteSizeSpan((int)(textSize * 0.72)),item.sendDetailedAddress().length()
                , claimSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textClaimLocation = (TextView) viewHolder.itemView.findViewById(R.id.textClaimLocation);
        textClaimLocation.setText(claimSpannable);

        Spannable goalSpannable = new SpannableString(item.receivingDetailedAddress()
                + "\n" + item.getOrderAnalysisReceiveAddr());
        goalSpannable.setSpan(new ForegroundColorSpan(Color.GRAY),item.receivingDetailedAddress().length()
                ,goalSpannable.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        goalSpannable.setSpan(new AbsoluteSizeSpan((int)(textSize * 0.72)),item.receivingDetailedAddress().length()
                ,goalSpannable.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textGoal = (TextView) viewHolder.itemView.findViewById(R.id.textGoal);
        textGoal.setText(goalSpannable);
        float distance = item.getPickupDistance();
        // Distance is in metres. Below 1000 the raw float is shown, so 850 gives "850.0m"; from
        // 1000 up it is shown in kilometres, so 1500 gives m2(1.5) followed by "km".
        float distanceKm = distance / 1000;

        String distanceStr = FormartUtils.m2(distanceKm) + "km";
        if(distance < 1000){
            distanceStr = distance + "m";
        }
        TextView textDistance = (TextView)viewHolder.itemView.findViewById(R.id.textDistance);
        textDistance.setText(distanceStr);

        // The label is joined to a fixed literal that is coloured, and then the whole view is made
        // INVISIBLE, so it takes space but is never seen.
        Spannable orderReceiving = new SpannableString(mContext.getString(R.string.clerkOrdering) + "测试");
        orderReceiving.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.toolbar_end)),
                orderReceiving.length() - "测试".length(), orderReceiving.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textOrderReceiving = (TextView) viewHolder.itemView.findViewById(R.id.textOrderReceiving);
        textOrderReceiving.setText(orderReceiving);
        textOrderReceiving.setVisibility(View.INVISIBLE);
        viewHolder.setOnClick(R.id.textGrabSingle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the fixed R.id.textGrabSingle and the bound item to the listener.
                onItemChildClickListener.onItemChildClick(R.id.textGrabSingle, item);
            }
        });

    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_order_receiving;
    }


}
