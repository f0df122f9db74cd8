/*
 * Binds per-staff performance figures into rows showing a circular avatar, the staff name and four
 * counters. Each counter shows its label, read from the view's tag, above today's figure. Tapping
 * the day or month tab switches all four counters to the matching daily or monthly values. The tab
 * choice is kept only in the views, so every bind resets the row to the day tab.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.elvevio.net.R;
import com.elvevio.net.entity.Performance;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;
import market.lib.ui.widget.glide.GlideCircleTransform;

public class ChildAccountPerformanceAdapter extends RecyclerAdapter<Performance> {

    public ChildAccountPerformanceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_child_account;
    }

    @Override
    public void bindData(final int position, BaseViewHolder holder, final Performance item) {
        // The avatar is drawn round, with the default portrait shown while it loads and when
        // loading fails.
        Glide.with(mContext)
                .load(item.getPortUrl())
                .apply(new RequestOptions()
                                .placeholder(R.mipmap.logo_me)
                                .error(R.mipmap.logo_me)
                                .priority(Priority.HIGH)
                                .centerCrop()
                                .transform(new GlideCircleTransform(mContext))
                )
                .into((ImageView) holder.itemView.findViewById(R.id.imageHead));
        holder.setText(R.id.label_send_name, item.getStaffName());

        TextView textTotalMonthly = ((TextView) holder.getView(R.id.textTotalMonthly));
        // The constant 46 is appended after two spaces and only its digits are coloured: the span
        // starts at the length minus 2, the length of "46", and runs to the end. The view is then
        // hidden.
        Spannable spannableTotalMonthly = new SpannableString(textTotalMonthly.getText().toString() + "  " + 46);
        spannableTotalMonthly.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.toolbar_end)),
                spannableTotalMonthly.length() - String.valueOf(46).length(),
                spannableTotalMonthly.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textTotalMonthly.setText(spannableTotalMonthly);
        textTotalMonthly.setVisibility(View.GONE);

        final TextView orderReceiving = ((TextView) holder.getView(R.id.textOrderReceiving));
        // The label comes from the tag rather than from the current text, so rebinding or toggling
        // replaces the number instead of appending another one.
        orderReceiving.setText(orderReceiving.getTag().toString() + "\n" + item.getTodayJD());

        final TextView addressee = ((TextView) holder.getView(R.id.tv_btn_navi_receiver));
        addressee.setText(addressee.getTag().toString() + "\n" + item.getTodaySJ());

        final TextView packet = ((TextView) holder.getView(R.id.textPacket));
        packet.setText(packet.getTag().toString() + "\n" + item.getTodayFB());

        final TextView delivery = ((TextView) holder.getView(R.id.textDelivery));
        delivery.setText(delivery.getTag().toString() + "\n" + item.getTodayPD());


        // The tabs are reset on every bind, since a recycled row may still have the month tab
        // selected from an earlier item.
        final TextView day = ((TextView) holder.getView(R.id.textDay));
        day.setSelected(true);
        final View month = holder.getView(R.id.textMonth);
        month.setSelected(false);

        // One listener handles both tabs by view id. Each branch sets the selection and rewrites
        // all four counters from the item captured at bind time, so a row reused for another item
        // gets a new listener at its next bind.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.textDay:
                        day.setSelected(true);
                        month.setSelected(false);
                        orderReceiving.setText(orderReceiving.getTag().toString() + "\n" + item.getTodayJD());
                        addressee.setText(addressee.getTag().toString() + "\n" + item.getTodaySJ());
                        packet.setText(packet.getTag().toString() + "\n" + item.getTodayFB());
                        delivery.setText(delivery.getTag().toString() + "\n" + item.getTodayPD());
                        break;
                    case R.id.textMonth:
                        day.setSelected(false);
                        month.setSelected(true);
                        orderReceiving.setText(orderReceiving.getTag().toString() + "\n" + item.getMonthJD());
                        addressee.setText(addressee.getTag().toString() + "\n" + item.getMonthSJ());
                        packet.setText(packet.getTag().toString() + "\n" + item.getMonthFB());
                        delivery.setText(delivery.getTag().toString() + "\n" + item.getMonthPD());
                        break;
                    default:
                        break;
                }
            }
        };

        day.setOnClickListener(onClickListener);
        month.setOnClickListener(onClickListener);
    }
}
