/*
 * Shows local photo files loaded with Glide, and lets each row delete its own file from the
 * adapter's data with a removal notification.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvevio.net.R;

import java.io.File;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class PacketPhotoAdapter extends RecyclerAdapter<File> {
    public PacketPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_packet_photo;
    }
    @Override
    public void bindData(int position, BaseViewHolder holder,final File item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_photo);
        Glide.with(mContext).load(item).into(imageView);
        holder.setOnClick(R.id.iv_photo_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is looked up at click time rather than taken from the bound position,
                // because earlier removals shift positions. It must be read before remove, and
                // with duplicate files both indexOf and remove act on the first match.
                int i = getData().indexOf(item);
                mData.remove(item);
                notifyItemRemoved(i);
            }
        });
    }
}
