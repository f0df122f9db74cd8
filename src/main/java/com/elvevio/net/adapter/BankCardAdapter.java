/*
 * Binds saved bank cards into swipeable rows. Each row shows a bank logo and a themed background,
 * both picked from keywords in the bank name, plus the card's display name and number. The display
 * name is the part of the bank string after the first middle dot, or a generic other-bank label
 * when there is no dot. Taps on the card body and on the clean icon go to the owner through the
 * child-click listener keyed by view id. One adapter field lets a swipe close the row that was
 * swiped before it.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.view.View;

import com.elvevio.net.R;
import com.elvevio.net.entity.BankCard;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;
import market.lib.ui.widget.swipe.OnItemSwipeListener;
import market.lib.ui.widget.swipe.SwipeRecyclerViewItem;

public class BankCardAdapter extends RecyclerAdapter<BankCard> {

    /**
     * Last row that reported a swipe; it is used only to close that row when a different row is
     * swiped.
     */
    private SwipeRecyclerViewItem lastSwipeItem;

    public BankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_bank_card;
    }

    @Override
    public void bindData(int position, BaseViewHolder holder, final BankCard item) {
        String cardName;
        // Example: a bank string "A·B" yields "B", since everything after the first dot is kept; a
        // string ending in the dot yields an empty name.
        if (-1 == item.getCardBank().indexOf("·")) {
            cardName = mContext.getString(R.string.onTheOtherBank);
        } else
            cardName = item.getCardBank().substring(item.getCardBank().indexOf("·") + 1, item.getCardBank().length());

        // Keywords are tested in order and the first match wins. A name containing two keywords
        // gets the earlier branch. A recycled row may come from an unrecognised bank, so the logo is
        // shown again first.
        holder.visible(R.id.imageLogo);
        if (-1 != item.getCardBank().indexOf("工商")) {
            holder.setImageResource(R.id.imageLogo, R.mipmap.logo_icbc);
            holder.setBackgroundResource(R.id.layoutItem, R.mipmap.bg_icbc);
        } else if (-1 != item.getCardBank().indexOf("建设")) {
            holder.setImageResource(R.id.imageLogo, R.mipmap.logo_ccb);
            holder.setBackgroundResource(R.id.layoutItem, R.mipmap.bg_ccb);
        } else if (-1 != item.getCardBank().indexOf("民生")) {
            holder.setImageResource(R.id.imageLogo, R.mipmap.logo_cmbc);
            holder.setBackgroundResource(R.id.layoutItem, R.mipmap.bg_cmbc);
        } else if (-1 != item.getCardBank().indexOf("农业")) {
            holder.setImageResource(R.id.imageLogo, R.mipmap.logo_abc);
            holder.setBackgroundResource(R.id.layoutItem, R.mipmap.bg_abc);
        } else if (-1 != item.getCardBank().indexOf("邮政")) {
            holder.setImageResource(R.id.imageLogo, R.mipmap.logo_psbc);
            holder.setBackgroundResource(R.id.layoutItem, R.mipmap.bg_psbc);
        } else if (-1 != item.getCardBank().indexOf("中国银行")) {
            holder.setImageResource(R.id.imageLogo, R.mipmap.logo_boc);
            holder.setBackgroundResource(R.id.layoutItem, R.mipmap.bg_boc);
        } else if (-1 != item.getCardBank().indexOf("交通")) {
            holder.setImageResource(R.id.imageLogo, R.mipmap.logo_bcm);
            holder.setBackgroundResource(R.id.layoutItem, R.mipmap.bg_bcm);
        } else {
            // No keyword matched, so the logo is hidden and the gray background is used; the
            // visible call above brings the logo back at the next bind.
            holder.getView(R.id.imageLogo).setVisibility(View.GONE);
            holder.setBackgroundResource(R.id.layoutItem, R.mipmap.background_bank_gray);
        }

        holder.setText(R.id.textCardName, cardName);
        holder.setText(R.id.textCardNumber, item.getCardNo());

        // The row's root must be a SwipeRecyclerViewItem for this cast to succeed.
        final SwipeRecyclerViewItem swipeItemView = (SwipeRecyclerViewItem) holder.getConvertView();
        holder.setOnClick(R.id.ll_swipe_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow opens a closed row and closes an open one, without updating the
                // recorded last swiped row.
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
                if (lastSwipeItem != null && lastSwipeItem != swipeItemView && !lastSwipeItem.isClosed()) {
                    lastSwipeItem.close();
                }
                lastSwipeItem = swipeItemView;
            }
        });

        // One listener serves both views, and the owner tells a card tap from a clean tap by the
        // view id it receives.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemChildClickListener.onItemChildClick(view.getId(), item);
            }
        };
        holder.setOnClick(R.id.layoutItem, onClickListener);
        holder.setOnClick(R.id.imageClean, onClickListener);
    }

}
