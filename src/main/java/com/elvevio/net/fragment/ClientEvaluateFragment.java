/*
 * Tabbed pager of evaluation lists. ClientEvaluatePressenter supplies the OrderTab list,
 * PagerAdapter builds the pages on the child fragment manager, and designTab styles the TabLayout
 * with fixed tabs, grey text and a purple selection. Selecting a tab posts it on the default
 * EventBus and uses its name as the page title.
 */
package com.elvevio.net.fragment;

import android.graphics.Color;
import android.support.design.widget.TabLayout;

import com.elvevio.net.adapter.PagerAdapter;
import com.elvevio.net.presenter.ClientEvaluatePressenter;
import com.elvevio.net.tabs.OrderTab;

import java.util.List;

import market.lib.ui.adapter.TabPageAdapter;
import market.lib.ui.fragment.BaseTabPagerFragment;
import market.lib.ui.presenter.BaseTabContract;
import market.lib.ui.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class ClientEvaluateFragment extends BaseTabPagerFragment<OrderTab> {
    @Override
    protected BaseTabContract.IPresenter getPresenter() {
        return new ClientEvaluatePressenter(this);
    }

    @Override
    protected TabPageAdapter<OrderTab> getTabPagerAdapter(List<OrderTab> datas) {
        // The child fragment manager is used because the pages live inside this fragment.
        return new PagerAdapter(getChildFragmentManager(), datas);
    }

    @Override
    protected void designTab(TabLayout tab) {
        tab.setTabMode(TabLayout.MODE_FIXED);
        tab.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tab.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#7E57FF"));
        tab.setSelectedTabIndicatorColor(Color.parseColor("#7E57FF"));
        tab.setSelectedTabIndicatorHeight(ScreenUtils.dip2px(2));
    }

    @Override
    protected void onSelectTab(OrderTab data) {
        // Every EventBus subscriber registered for OrderTab receives the selected tab.
        EventBus.getDefault().post(data);
        setPageTitle(data.getTabName());
    }

    @Override
    protected boolean canFlip() {
        return true;
    }
}
