/*
 * Binds sub-accounts into swipeable rows that show a circular avatar, the real name, the phone
 * number and a permission switch. The update view, the enable/disable view and the switch all
 * report taps to the owner through one child-click listener keyed by view id. The arrow toggles
 * the row's swipe menu. One adapter field records the last swiped row, so swiping a different row
 * closes it.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.elvevio.net.R;
import com.elvevio.net.entity.account.ChildAccount;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;
import market.lib.ui.widget.glide.GlideCircleTransform;
import market.lib.ui.widget.swipe.OnItemSwipeListener;
import market.lib.ui.widget.swipe.SwipeRecyclerViewItem;

public class AccountPermissionAdapter extends RecyclerAdapter<ChildAccount> {

    /**
     * Shared by every row's swipe listener; it is the only record of which row may still be open.
     */
    private SwipeRecyclerViewItem lastSwipeItem;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public AccountPermissionAdapter(Context context) {
        super(context);
    }

    public AccountPermissionAdapter(Context context, CompoundButton.OnCheckedChangeListener listener) {
        super(context);
        checkedChangeListener = listener;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_account_permission;
    }

    @Override
    public void bindData(int position, BaseViewHolder holder, ChildAccount item) {
        Glide.with(mContext)
                .load(item.getStaffPortrait())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.logo_me)
                        .error(R.mipmap.logo_me)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .transform(new GlideCircleTransform(mContext))
                )
                .into((ImageView) holder.getView(R.id.iv_account_head_pic));

        holder.setText(R.id.tv_account_name, item.getIdentityRealName());
        ((TextView) holder.getView(R.id.tv_account_num)).setText(holder.getView(R.id.tv_account_num).getTag().toString() + ": " + item.getStaffTephone());
        holder.getView(R.id.tv_account_nick).setVisibility(View.GONE);
        Switch cpSwitchAccountPermission = (Switch) holder.getView(R.id.switch_account_permission);
        cpSwitchAccountPermission.setChecked(item.isStaffChangeMethod());

        // A true staff status shows R.string.forbidden on the disable button, and false shows
        // R.string.startUsing.
        holder.setText(R.id.tv_item_disable, item.isStaffStatus() ? R.string.forbidden : R.string.startUsing);

        // The row's root view must be a SwipeRecyclerViewItem, or this cast fails when the row is
        // bound.
        final SwipeRecyclerViewItem swipeItemView = (SwipeRecyclerViewItem) holder.getConvertView();
        View.OnClickListener childListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemChildClickListener.onItemChildClick(view.getId(), item);
            }
        };
        swipeItemView.setSwipeEnable(true);

        // The switch reports a plain click here, so the owner receives the item and the switch id
        // rather than the new checked state.
        holder.setOnClick(R.id.switch_account_permission, childListener);
        holder.setOnClick(R.id.tv_item_update, childListener);
        holder.setOnClick(R.id.tv_item_disable, childListener);
        holder.setOnClick(R.id.ll_swipe_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (swipeItemView.isClosed()) {
                    swipeItemView.open();
                } else {
                    swipeItemView.close();
                }
            }
        });

        swipeItemView.setOnItemSwipeListener(new OnItemSwipeListener() {
            @Override
            public void onSwipe(boolean isLeft) {
                // Example: row A is open and row B is swiped, so A closes and B becomes the
                // recorded row; swiping A again while it is recorded closes nothing.
                if (lastSwipeItem != null && lastSwipeItem != swipeItemView && !lastSwipeItem.isClosed()) {
                    lastSwipeItem.close();
                }
                lastSwipeItem = swipeItemView;
            }
        });

    }
}
