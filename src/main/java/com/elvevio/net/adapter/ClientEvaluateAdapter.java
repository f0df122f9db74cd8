/*
 * Binds customer reviews into rows showing a circular avatar, the sender's phone number in the
 * name slot, the formatted review time, the review text and a star rating set from the score.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.elvevio.net.R;
import com.elvevio.net.entity.Evaluate;

import lib.data.utils.FormartUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;
import market.lib.ui.widget.glide.GlideCircleTransform;

public class ClientEvaluateAdapter extends RecyclerAdapter<Evaluate> {

    public ClientEvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_client_evaluate;
    }

    @Override
    public void bindData(int position, BaseViewHolder holder, Evaluate item) {
        // The default portrait shows while the avatar loads and when loading fails.
        Glide.with(mContext)
                .load(item.getUser_portrait_url())
                .apply(new RequestOptions()
                                .placeholder(R.mipmap.logo_me)
                                .error(R.mipmap.logo_me)
                                .priority(Priority.HIGH)
                                .centerCrop()
                                .transform(new GlideCircleTransform(mContext))
                )
                .into((ImageView) holder.itemView.findViewById(R.id.imageHead));
        // Concatenating with an empty string turns the phone value into text whatever its type, so
        // setText receives a string rather than a resource id.
        holder.setText(R.id.label_send_name, "" + item.getOrder_sender_tel());
        holder.setText(R.id.textTime, FormartUtils.formatTime(item.getOcomment_time()));
        holder.setText(R.id.textEvaluate, item.getOcomment_content());
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingBar);
        // The score goes straight to the rating bar with no scaling.
        ratingBar.setRating(item.getOcomment_score());
    }
}
