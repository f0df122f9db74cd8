/*
 * Displays pictures given as strings by passing each one to Glide to load into the photo view. It
 * reuses the photo item layout but binds only the image, with no listener on any view.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvevio.net.R;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class PacketPicAdapter extends RecyclerAdapter<String> {
    public PacketPicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_packet_photo;
    }

    @Override
    public void bindData(int position, BaseViewHolder holder, String item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_photo);
        Glide.with(mContext).load(item).into(imageView);
    }
}
