/*
 * Binds delivery orders that carry a problem status into rows built from the in-delivery item
 * layout. Each row shows the tracking code and both parties. The status view becomes a dial button
 * for the receiver's phone, or the sender's when the receiver has none. A status label takes its
 * text, colour and icon from one string resource id stored on the item. The delivery-time view is
 * hidden, and taps on the grab button go to the owner through the inherited child-click listener.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvevio.net.R;
import com.elvevio.net.entity.AbnomalExpress;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class AbnomalExpressAdapter extends RecyclerAdapter<AbnomalExpress> {

    public AbnomalExpressAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_in_delivery;
    }

    @Override
    public void bindData(int position, BaseViewHolder holder, AbnomalExpress item) {
        holder.setText(R.id.tv_order_tracking_code, mContext.getString(R.string.label_order_code) + " " + item.getOrderTrackingode());
        // The status view is reused as a call button: its text is cleared and only the phone icon
        // is drawn, which also wipes any text left there by a recycled row.
        TextView textCall = ((TextView) holder.getView(R.id.textStatus));
        textCall.setText("");
        textCall.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_call, 0, 0, 0);
        textCall.setOnClickListener(new View.OnClickListener() {  //拨打电话
            @Override
            public void onClick(View view) {
                // The receiver's number is preferred; when it is null or empty the sender's number
                // is dialled instead.
                String phone;
                if (TextUtils.isEmpty(item.getReceiveTelphone())) { //收件人
                    phone = item.getSendTelphone();
                } else {
                    phone = item.getReceiveTelphone();
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to confirm the call.
                mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        holder.setText(R.id.tv_net_from, item.getSendName());
        holder.setText(R.id.tv_taker_name, item.getReceiveName());

        TextView textNetworkBenefits = (TextView) holder.getView(R.id.textNetworkBenefits);
        textNetworkBenefits.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.margin4));

        // The status field holds a string resource id rather than a code, so it is switched on
        // directly and later passed to setText. For example, R.string.unreached_address gives
        // cyanine text with the minus icon, while any id not listed gets the default colour and
        // the query icon.
        int stateTextId = item.getStatus();
        switch (stateTextId) {
            case R.string.order_dismiss:
                textNetworkBenefits.setTextColor(mContext.getResources().getColor(R.color.blond));
                textNetworkBenefits.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_plaint, 0, 0, 0);
                break;
            case R.string.unreached_address:
                textNetworkBenefits.setTextColor(mContext.getResources().getColor(R.color.cyanine));
                textNetworkBenefits.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_minus, 0, 0, 0);
                break;
            case R.string.discrepancy:
                textNetworkBenefits.setTextColor(mContext.getResources().getColor(R.color.blond));
                textNetworkBenefits.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_plaint, 0, 0, 0);
                break;
            case R.string.thePlatformCanNotReceiveExpress:
                textNetworkBenefits.setTextColor(mContext.getResources().getColor(R.color.purple));
                textNetworkBenefits.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_slash, 0, 0, 0);
                break;
            case R.string.order_broken:
                textNetworkBenefits.setTextColor(mContext.getResources().getColor(R.color.purplishRed));
                textNetworkBenefits.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_x, 0, 0, 0);
                break;
            case R.string.forbiddenObject:
                textNetworkBenefits.setTextColor(mContext.getResources().getColor(R.color.purplishRed));
                textNetworkBenefits.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_x, 0, 0, 0);
                break;
            default:
                textNetworkBenefits.setTextColor(mContext.getResources().getColor(R.color.toolbar_end));
                textNetworkBenefits.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_query, 0, 0, 0);
                break;
        }
        // setText(int) resolves the value as a string resource, so every status must be a valid
        // string id, including those that reach the default branch.
        textNetworkBenefits.setText(stateTextId);

        holder.getView(R.id.textDispatch).setVisibility(View.GONE); //不展示配送时间
        holder.setOnClick(R.id.textGrabSingle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onItemChildClick(R.id.textGrabSingle, item);
            }
        });
    }
}
