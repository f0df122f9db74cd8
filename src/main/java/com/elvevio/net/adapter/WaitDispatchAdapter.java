/*
 * Fills one row of item_wait_dispatch per OrderForm with the tracking code, the receiver address
 * and analysed address, the receiver name, and the order total shown as net earnings, each styled
 * with text spans. On every bind it reads the stored StaffAuthor from SPData to decide whether the
 * third-party button is shown. Taps on the dispatch and third-party buttons reach the child-click
 * listener, when one is set, with the button id and the order.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderForm;
import com.elvevio.net.entity.user.StaffAuthor;

import java.text.DecimalFormat;

import lib.data.utils.SPData;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class WaitDispatchAdapter extends RecyclerAdapter<OrderForm> {

    /**
     * Set once in the constructor from the stored author's change-method flag, and left false when
     * SPData holds no StaffAuthor.
     */
    private boolean isChange;

    public WaitDispatchAdapter(Context context) {
        super(context);
        StaffAuthor author = SPData.$().getObj(StaffAuthor.class);
        if (author != null) {
            isChange = author.isChangeMethod();
        }
    }

    @Override
    public void bindData(int position, BaseViewHolder holder, final OrderForm item) {
        Spannable spannable = new SpannableString(mContext.getString(R.string.label_order_code) + " " + item.getOrderTrackingCode());
        // The colour span starts at the total length minus the code length, so it covers only the
        // code after the label and space; for example a label "No." with code "A12" gives "No.
        // A12" and a span over 4 to 7.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.toolbar_end)), spannable.length() - item.getOrderTrackingCode().length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.itemView.findViewById(R.id.tv_order_tracking_code)).setText(spannable);

        Spannable address = new SpannableString(item.receivingDetailedAddress() + "\n" + item.getOrderAnalysisReceiveAddr());
        // Both spans run from the end of the detailed address to the end of the text, covering the
        // newline and the analysed address, so only the first line keeps the view's own colour and
        // style.
        address.setSpan(new ForegroundColorSpan(Color.GRAY), item.receivingDetailedAddress().length(), address.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        address.setSpan(new StyleSpan(Typeface.NORMAL), item.receivingDetailedAddress().length(), address.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.itemView.findViewById(R.id.tv_receiver_address)).setText(address);

        ((TextView) holder.itemView.findViewById(R.id.textRecipientsName)).setText(item.getOrderReceiverName());
        String benifits = mContext.getString(R.string.label_net_earn) + " ";
        // The pattern always prints two decimals and at least one integer digit, so 5 becomes
        // "5.00" and 0.5 becomes "0.50".
        DecimalFormat format = new DecimalFormat("0.00");
        String money = format.format(item.getOrderTotalPrice());
        Spannable spanText = new SpannableString(benifits + money + mContext.getString(R.string.moneyUnit));
        // The orange span covers the amount and the unit after the label, while the 32-pixel size
        // span ends at the label length plus the amount length, so it enlarges the digits but not
        // the unit.
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange)), benifits.length(), spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(32), benifits.length(), benifits.length() + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.itemView.findViewById(R.id.textNetworkBenefits)).setText(spanText);

        StaffAuthor author = SPData.$().getObj(StaffAuthor.class);
        // The button is hidden only when an author is stored who is neither a contractor nor has
        // the change-method flag; when no author is stored it stays visible.
        if (author != null && (!author.isStaffIsContractor()) && !author.isChangeMethod()) {
            holder.gone(R.id.textThirdParty);
        } else
            holder.visible(R.id.textThirdParty);

        holder.setOnClick(R.id.textDispatch, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional here, so a tap with no listener set does nothing.
                if (onItemChildClickListener != null)
                    onItemChildClickListener.onItemChildClick(R.id.textDispatch, item);
            }
        });

        holder.setOnClick(R.id.textThirdParty, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null)
                    onItemChildClickListener.onItemChildClick(R.id.textThirdParty, item);
            }
        });

    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_wait_dispatch;
    }
}
