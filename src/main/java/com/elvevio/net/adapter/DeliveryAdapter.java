/*
 * Binds an order's delivery steps to rows of a timeline, styling the first, last and middle rows
 * apart and turning a phone number at the end of a step's detail into a tappable link to the
 * dialer. The constructor picks two icons once, setPacket picks which Converter method names each
 * status, and bindData reads both on every bind. TextClick carries the parsed number to the
 * dialer.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderDeliveryItem;
import com.elvevio.net.provider.Converter;

import lib.data.utils.FormartUtils;
import lib.data.utils.SystemUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class DeliveryAdapter extends RecyclerAdapter<OrderDeliveryItem>{
    /**
     * resTimeStart marks the last row and resTimeEnd the first row; the _en icons are chosen when
     * SystemUtils.checkLanguage() is false.
     */
    private int resTimeStart;
    private int resTimeEnd;
    /**
     * When true, statuses come from parsePacketStatue instead of parseOrderStatue; rows already
     * shown change only when they are bound again.
     */
    private boolean isPacket;
    public DeliveryAdapter(Context context) {
        super(context);
        if(SystemUtils.checkLanguage()){
            resTimeStart = R.mipmap.ic_delivery_start;
            resTimeEnd = R.mipmap.ic_delivery_end;
        } else {
            resTimeStart = R.mipmap.ic_delivery_start_en;
            resTimeEnd = R.mipmap.ic_delivery_end_en;
        }
    }

    public void setPacket(boolean packet) {
        isPacket = packet;
    }

    @Override
    public void bindData(int position, BaseViewHolder viewHolder, OrderDeliveryItem item) {

        // The row's place comes from mData.indexOf, not from position, so a repeated equal item
        // takes its first index. Each branch sets the line, all three text colours and the dot, so
        // a recycled row keeps nothing from its previous item.
        int index = mData.indexOf(item);
        // In a one-item list index 0 is also size - 1, so that row gets the last-row style.
        if(index == 0 || index == mData.size() - 1){
            viewHolder.setBackgroundResource(R.id.time_line, R.color.dark_purple);
            if(index == mData.size() - 1){
                viewHolder.setTextColor(R.id.tv_delivery_statue, R.color.toolbar_start);
                viewHolder.setTextColor(R.id.tv_delivery_time, R.color.toolbar_start);
                viewHolder.setTextColor(R.id.tv_delivery_info, R.color.toolbar_start);
                viewHolder.setImageResource(R.id.iv_time_dot, resTimeStart);
            } else {
                viewHolder.setTextColor(R.id.tv_delivery_statue, R.color.textDullGray);
                viewHolder.setTextColor(R.id.tv_delivery_time, R.color.textDullGray);
                viewHolder.setTextColor(R.id.tv_delivery_info, R.color.textDullGray);
                viewHolder.setImageResource(R.id.iv_time_dot, resTimeEnd);
            }
        } else {
            viewHolder.setBackgroundResource(R.id.time_line, R.color.dark_b8);
            viewHolder.setTextColor(R.id.tv_delivery_statue, R.color.dark_b8);
            viewHolder.setTextColor(R.id.tv_delivery_time, R.color.dark_b8);
            viewHolder.setTextColor(R.id.tv_delivery_info, R.color.dark_b8);
            viewHolder.setImageResource(R.id.iv_time_dot, R.drawable.dot_dark);
        }

        viewHolder.setText(R.id.tv_delivery_time, FormartUtils.formatTime(item.getDeliveryCreatTime()));
        if(isPacket){
            viewHolder.setText(R.id.tv_delivery_statue, Converter.$().parsePacketStatue(item.getDeliveryOrderStatus()));
        } else {
            viewHolder.setText(R.id.tv_delivery_statue, Converter.$().parseOrderStatue(item.getDeliveryOrderStatus()));
        }

        String originText = item.getDeliveryOrderDetail();
        TextView tv = (TextView) viewHolder.getView(R.id.tv_delivery_info);
        originText = originText.replace("/n","\n");//invert line break placeholder
        // The text after the last colon must begin with 11 characters that parse as a long. For
        // "Call:12345678901 now", tel is "12345678901" and the span runs from it to the end of the
        // text, so " now" is also coloured and clickable. A shorter segment leaves tel empty,
        // Long.valueOf("") throws, and the catch shows plain text.
        if(originText.contains(":")){
            String[] info =originText.split(":");
            // split drops trailing empty strings, so "Note:" gives one element and stays plain.
            if(info != null && info.length > 1){
                int length = info.length;
                String str = info[length -1];
                String tel = "";
                if(str.length() >= 11){
                    tel = str.substring(0, 11);
                }
                try{
                    long phone = Long.valueOf(tel);
                    SpannableStringBuilder spannable = new SpannableStringBuilder(originText);
                    int start = originText.lastIndexOf(tel);
                    int end = originText.length();
                    if( start < 1) {
                        tv.setText(originText);
                        return;
                    }
                    spannable.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(mContext,R.color.orange)),
                            start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the TextView never passes taps to the
                    // ClickableSpan.
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    spannable.setSpan(new TextClick(phone), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(spannable);
                }catch (NumberFormatException e){
                    tv.setText(originText);
                    e.printStackTrace();
                }
            } else {
                tv.setText(originText);
            }
        } else {
            tv.setText(originText);
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_delivery_step;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    private class TextClick extends ClickableSpan {

        private long phone;

        public TextClick(long phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
            mContext.startActivity(intent);
        }

        /**
         * Empty so the default link colour and underline are not drawn; the orange span over the
         * same range gives the colour.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

}
