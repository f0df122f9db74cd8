/*
 * Hosts the order tabs as a pager whose tab data comes from OrderTabPresenter and whose pages come
 * from OrderTabAdapter; selecting a tab posts it on the event bus and sets the page title to the
 * tab's name.
 */
package com.elvevio.net.fragment.order;

import android.graphics.Color;
import android.support.design.widget.TabLayout;

import com.elvevio.net.adapter.OrderTabAdapter;
import com.elvevio.net.presenter.OrderTabPresenter;
import com.elvevio.net.tabs.OrderTab;

import java.util.List;

import market.lib.ui.adapter.TabPageAdapter;
import market.lib.ui.fragment.BaseTabPagerFragment;
import market.lib.ui.presenter.BaseTabContract;
import market.lib.ui.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderTabFrg extends BaseTabPagerFragment<OrderTab> {

    @Override
    protected BaseTabContract.IPresenter getPresenter() {
        return new OrderTabPresenter(this);
    }

    @Override
    protected TabPageAdapter<OrderTab> getTabPagerAdapter(List<OrderTab> data) {
        // The pages are nested fragments, so they use the child fragment manager.
        return new OrderTabAdapter(getChildFragmentManager(), data);
    }

    @Override
    protected void designTab(TabLayout tabLayout) {
        // Fixed mode spreads all tabs across the width; the two text colors are the normal and the
        // selected color.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#7E57FF"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#7E57FF"));
        tabLayout.setSelectedTabIndicatorHeight(ScreenUtils.dip2px(2F));
    }

    @Override
    protected void onSelectTab(OrderTab arg) {
        EventBus.getDefault().post(arg);
        setPageTitle(arg.getTabName());
    }

    @Override
    protected boolean canFlip() {
        return true;
    }
}
