package com.elvevio.net.adapter;

import android.content.Context;

import com.elvevio.net.R;
import com.elvevio.net.page.gbprint.GbDevice;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.utils.TextUtils;
import market.lib.ui.viewholder.BaseViewHolder;

/**
 * Lists Bluetooth printers. The row falls back to getBtName() when the system device name is
 * empty.
 */
public class GbDeviceAdapter extends RecyclerAdapter<GbDevice>{

    public GbDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(int position, BaseViewHolder viewHolder, GbDevice item) {
        if(TextUtils.isEmpty(item.getBtDevice().getName())){
            viewHolder.setText(R.id.item_bt_name, item.getBtName());
        } else {
            viewHolder.setText(R.id.item_bt_name, item.getBtDevice().getName());
        }

        viewHolder.setText(R.id.item_bt_mac, item.getBtDevice().getAddress());

        // The connected check runs after the paired check, so a device that is both paired and
        // connected shows mac_conn. A device that is neither shows none, also on a recycled row.
        viewHolder.setImageResource(R.id.item_bt_icon, 0);
        if(item.isPaired()){
            viewHolder.setImageResource(R.id.item_bt_icon, R.drawable.mac_bond);
        }
        if(item.isConnected()){
            viewHolder.setImageResource(R.id.item_bt_icon, R.drawable.mac_conn);
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_print_mac;
    }
}
