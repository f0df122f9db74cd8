/*
 * Binds orders out for delivery to card rows: a tracking code with the code coloured, the receive
 * address in tv_net_from, the net earning, and a stamp chosen by whether a third-party express id
 * is set. Taps on textDispatch and tv_recall go, with the row's OrderForm, to
 * onItemChildClickListener. Its null check runs at tap time, so a listener set after binding still
 * gets the taps.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderForm;

import java.text.DecimalFormat;

import lib.data.utils.SystemUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class InDeliveryAdapter extends RecyclerAdapter<OrderForm> {
    public InDeliveryAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(int position, final BaseViewHolder viewHolder, final OrderForm item) {

        Spannable orderNoSpannable = new SpannableString(mContext.getString(R.string.label_order_code) + " " + item.getOrderTrackingCode());
        // The span covers the last getOrderTrackingCode().length() characters, which is just the
        // code: label "No." and code "A12" make "No. A12", with the span from 4 to 7.
        orderNoSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.toolbar_end)),
                orderNoSpannable.length() - item.getOrderTrackingCode().length(), orderNoSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final TextView textViewOrderCode = (TextView) viewHolder.itemView.findViewById(R.id.tv_order_tracking_code);
        textViewOrderCode.setText(orderNoSpannable);
        viewHolder.itemView.findViewById(R.id.textStatus).setVisibility(View.GONE);
        Spannable deliverySpannable = new SpannableString(item.receivingDetailedAddress() + "\n" + item.getOrderAnalysisReceiveAddr());
        deliverySpannable.setSpan(new ForegroundColorSpan(Color.GRAY),item.receivingDetailedAddress().length()
                , deliverySpannable.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        deliverySpannable.setSpan(new StyleSpan(Typeface.NORMAL),item.receivingDetailedAddress().length()
                , deliverySpannable.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.gone(R.id.tv_tool_navi);//在配送中不显示导航图标
        viewHolder.setText(R.id.tv_net_from, item.getOrderReceiveAddr());
        // INVISIBLE, unlike GONE, keeps the label and the name view in the layout, so the row
        // keeps its shape; the name gets a fixed string that is never shown.
        viewHolder.itemView.findViewById(R.id.label_receive_net_name).setVisibility(View.INVISIBLE);
        TextView tv_name = (TextView) viewHolder.itemView.findViewById(R.id.tv_taker_name);
        tv_name.setText("关羽");
        tv_name.setVisibility(View.INVISIBLE);

        String reward = mContext.getString(R.string.label_net_earn);
        // DecimalFormat("0.00") always yields two decimals and at least one integer digit: 5 gives
        // "5.00" and 0.5 gives "0.50".
        String rewardValue = new DecimalFormat("0.00").format(item.getOrderTotalPrice());
        String fee = mContext.getString(R.string.moneyUnit);
        Spannable spannable = new SpannableString(reward + rewardValue + fee);
        // Orange covers the value and the unit, from the end of the label to the end of the text;
        // the 32-pixel size covers only the value, from reward.length() to reward.length() +
        // rewardValue.length().
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange)),reward.length(),spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(32),reward.length(),reward.length() + rewardValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvMoney = (TextView) viewHolder.itemView.findViewById(R.id.textNetworkBenefits);
        tvMoney.setText(spannable);

        // With a third-party express id the recall action is hidden and the third-party stamp is
        // shown. Otherwise tv_recall is made visible again, which a recycled row needs, and the
        // stamp follows SystemUtils.checkLanguage().
        if( !TextUtils.isEmpty(item.getOrderThirdExpressId())){
            viewHolder.gone(R.id.tv_recall);
            viewHolder.setImageResource(R.id.iv_stamp, R.mipmap.stamp_third);
        } else {
            viewHolder.visible(R.id.tv_recall);
            if(SystemUtils.checkLanguage()){
                viewHolder.setImageResource(R.id.iv_stamp, R.mipmap.stamp_trans);
            } else {
                viewHolder.setImageResource(R.id.iv_stamp, R.mipmap.stamp_trans_en);
            }
        }
        //submit order
        viewHolder.setOnClick(R.id.textDispatch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onItemChildClickListener != null ){
                    // The clicked view's id is passed, so one callback can tell dispatch from
                    // recall.
                    onItemChildClickListener.onItemChildClick(v.getId(), item);
                }
            }
        });
        //order thirdPartyExpress
        viewHolder.setOnClick(R.id.tv_recall, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( onItemChildClickListener != null ){
                    onItemChildClickListener.onItemChildClick(v.getId(), item);
                }
            }
        });


    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_in_delivery;
    }

}
