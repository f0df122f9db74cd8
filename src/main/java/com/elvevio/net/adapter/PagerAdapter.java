/*
 * Fills a pager with evaluation pages, one ClientEvaluateInfoFragment per OrderTab, each titled
 * with the tab's name.
 */
package com.elvevio.net.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elvevio.net.fragment.ClientEvaluateInfoFragment;
import com.elvevio.net.tabs.OrderTab;

import java.util.List;

import market.lib.ui.adapter.TabPageAdapter;

/**
 * viewpager适配器
 * 评价信息
 */
public class PagerAdapter extends TabPageAdapter<OrderTab> {

    public PagerAdapter(FragmentManager fm, List<OrderTab> tabs) {
        super(fm, tabs);
    }

    @Override
    protected String getTabName(int position, OrderTab tab) {
        return tab.getTabName();
    }

    @Override
    protected Fragment buildPage(int position, OrderTab tab) {

        ClientEvaluateInfoFragment frg = new ClientEvaluateInfoFragment();
        Bundle bundle = new Bundle();
        // The page learns which tab it belongs to only through the "current" argument, which holds
        // its position, so tab order decides what each page shows. Unlike the other tab adapters
        // here, this page is not added to fragList.
        bundle.putInt("current",position);
        frg.setArguments(bundle);
        return frg;
    }
}
