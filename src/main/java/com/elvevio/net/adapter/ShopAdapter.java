/*
 * Binds each Affiliate into a row of the Android framework's test_list_item layout, showing its
 * basic name after a leading dot in white 16sp text with margin4 padding on every side. A tap on
 * the row's text view goes to the adapter's child-click listener, along with the text1 id and the
 * tapped item.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elvevio.net.R;
import com.elvevio.net.entity.basic.Affiliate;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class ShopAdapter extends RecyclerAdapter<Affiliate> {


    public ShopAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(final int position, BaseViewHolder holder, final Affiliate item) {
        // getDimension returns pixels as a float, and the cast truncates it, so 8.6px becomes 8.
        int padding = (int) mContext.getResources().getDimension(R.dimen.margin4);
        TextView textView = (TextView) holder.getView(android.R.id.text1);
        textView.setTextSize(16f);
        textView.setPadding(padding, padding, padding, padding);
        holder.setTextColor(android.R.id.text1, android.R.color.white);
        holder.setText(android.R.id.text1, "·  " + item.getBasicName());
        holder.setOnClick(android.R.id.text1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onItemChildClick(android.R.id.text1, item);

            }
        });
    }

    @Override
    public int getItemLayout(int viewType) {
        // The layout comes from the platform, so android.R.id.text1 is the one text view the bind
        // step can look up in it.
        return android.R.layout.test_list_item;
    }
}
