/*
 * Hosts the packet lists as pages behind a fixed tab bar, with tabs supplied by PacketTabPresenter
 * and pages built by PacketTabAdapter. The tab bar is white with purple selected text and
 * indicator. Choosing a tab sets the page title to its name and posts the tab on EventBus.
 */
package com.elvevio.net.fragment.packet;

import android.graphics.Color;
import android.support.design.widget.TabLayout;

import com.elvevio.net.adapter.PacketTabAdapter;
import com.elvevio.net.presenter.PacketTabPresenter;
import com.elvevio.net.tabs.PacketTab;

import java.util.List;

import market.lib.ui.adapter.TabPageAdapter;
import market.lib.ui.fragment.BaseTabPagerFragment;
import market.lib.ui.presenter.BaseTabContract;
import market.lib.ui.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class PacketTabFrg extends BaseTabPagerFragment<PacketTab> {

    @Override
    protected BaseTabContract.IPresenter getPresenter() {
        return new PacketTabPresenter(this);
    }

    @Override
    protected TabPageAdapter<PacketTab> getTabPagerAdapter(List<PacketTab> tabs) {
        return new PacketTabAdapter(getChildFragmentManager(), tabs);
    }

    @Override
    protected void designTab(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#7E57FF"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#7E57FF"));
        // The indicator is 2dp high, converted to pixels for this screen's density.
        tabLayout.setSelectedTabIndicatorHeight(ScreenUtils.dip2px(2f));
    }

    @Override
    protected void onSelectTab(PacketTab tab) {
        setPageTitle(tab.getTabName());
        // The PacketTab object itself is posted, so subscribers to that type learn which tab is
        // selected.
        EventBus.getDefault().post(tab);
    }

    @Override
    protected boolean canFlip() {
        return true;
    }
}
