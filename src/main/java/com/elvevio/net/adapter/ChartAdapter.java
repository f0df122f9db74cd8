/*
 * Shows chat messages as sent or received bubbles, each holding either text or a picture, using
 * one of four layouts. The view type comes from the subject type and from whether an attachment
 * URL is present. Binding checks the attachment the same way, so each row fills the view its
 * layout provides.
 */
package com.elvevio.net.adapter;

import android.content.Context;

import com.elvevio.net.R;
import com.elvevio.net.entity.user.Chart;

import lib.data.utils.FormartUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.utils.TextUtils;
import market.lib.ui.viewholder.BaseViewHolder;

public class ChartAdapter extends RecyclerAdapter<Chart> {

    private static final int DIRECT_IN = 1;

    private static final int DIRECT_OUT = 2;

    private static final int DIRECT_IN_PIC = 3;

    private static final int DIRECT_OUT_PIC = 4;

    public ChartAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewType(Chart item, int position) {
        // Subject types below 3 are drawn as sent and all others as received; for example, type 2
        // with an attachment gives DIRECT_OUT_PIC and the sent picture layout.
        if (item.getChatSubjectType() < 3) {
            if (TextUtils.isEmpty(item.getChatAnnex())) {
                return DIRECT_OUT;
            } else {
                return DIRECT_OUT_PIC;
            }
        } else {
            if (TextUtils.isEmpty(item.getChatAnnex())) {

                return DIRECT_IN;
            } else {
                return DIRECT_IN_PIC;
            }
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        switch (viewType) {
            case DIRECT_IN:
                return R.layout.item_chart_received_txt;
            case DIRECT_OUT:
                return R.layout.item_chart_send_txt;
            case DIRECT_IN_PIC:
                return R.layout.item_chart_received_pic;
            case DIRECT_OUT_PIC:
                return R.layout.item_chart_send_pic;
            default:
                break;
        }
        // An unknown view type falls back to the sent text layout.
        return R.layout.item_chart_send_txt;
    }

    @Override
    public void bindData(int position, BaseViewHolder holder, Chart item) {
        holder.setText(R.id.tv_chart_time, FormartUtils.timeFormat(item.getChatCreatTime(), "yyyy.MM.dd HH:mm"));
        if (TextUtils.isEmpty(item.getChatAnnex())) {
            holder.setText(R.id.tv_chart_content, item.getChatContent());
        } else {
            holder.setImageUrl(R.id.iv_chart_pic, item.getChatAnnex());
        }
    }


}
