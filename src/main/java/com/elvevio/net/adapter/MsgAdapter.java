/*
 * Shows messages grouped under date headers. MsgItem.isDate() maps each item to view type 0 or 1
 * and so to a header or message layout, and the editing flag decides whether message rows show
 * their selection checkbox.
 */
package com.elvevio.net.adapter;

import android.content.Context;

import com.elvevio.net.R;
import com.elvevio.net.entity.msg.Msg;
import com.elvevio.net.entity.msg.MsgItem;

import java.util.Calendar;
import java.util.Date;

import lib.data.utils.FormartUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class MsgAdapter extends RecyclerAdapter<MsgItem>{
    private String[] weeks;

    /**
     * Only rows bound after this call reflect the new value.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    private boolean editing;
    public MsgAdapter(Context context){
        super(context);
        weeks = context.getResources().getStringArray(R.array.week_day);
    }

    @Override
    protected int getViewType(MsgItem entry, int position) {
        return entry.isDate() ? 0 : 1;
    }

    @Override
    public void bindData(int position, BaseViewHolder viewHolder, MsgItem item) {
        if(item.isDate()){
            Date date = FormartUtils.dateFromFormatDateStr(item.getDate());
            // An unparseable date returns early and leaves the recycled header's old text in
            // place.
            if( date == null) return;
            long time = date.getTime();
            String day = FormartUtils.timeFormat(time, "dd");
            String month = FormartUtils.timeFormat(time, "MM") + mContext.getString(R.string.month);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); (week + 12) % 7 maps Monday 2 to
            // 0, Saturday 7 to 5 and Sunday 1 to 6, so week_day is read Monday first.
            week = (week + 12) % 7;
            String weekStr = weeks[week];

            viewHolder.setText(R.id.tv_item_msg_day, day);
            viewHolder.setText(R.id.tv_item_msg_month, month);
            viewHolder.setText(R.id.tv_item_msg_week, weekStr);

        } else {
            Msg msg = item.getMsg();
            viewHolder.setText(R.id.tv_item_msg_time, FormartUtils.timeFormat(FormartUtils.dateFromFormatTimeStr(msg.getStaffMessageCreatTime()).getTime(), "HH:mm"));
            viewHolder.setText(R.id.tv_item_order_no, R.string.format_order_no, msg.getStaffMessageOrderNo());
            viewHolder.setText(R.id.tv_item_order_info, msg.getStaffMessageContent());

            // The checked state is set even while the box is hidden, so turning editing on and
            // rebinding shows each row's current selection.
            viewHolder.checked(item.isSelected(), R.id.check_msg);
            if( editing )
                viewHolder.visible(R.id.check_msg);
            else viewHolder.gone(R.id.check_msg);

        }


    }

    @Override
    public int getItemLayout(int viewType) {
        if( viewType == 0){
            return R.layout.item_msg_date;
        } else {
            return R.layout.item_msg_time;
        }
    }
}
