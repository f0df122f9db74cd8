/*
 * Supplies the pages of a tabbed pager of order lists. The base TabPageAdapter asks for each tab's
 * title and page: the title comes from the OrderTab, while the page type is chosen by position
 * alone. Each page built is also appended to the inherited fragList.
 */
package com.elvevio.net.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elvevio.net.entity.order.OrderForm;
import com.elvevio.net.fragment.order.OrderCompleteListFrg;
import com.elvevio.net.fragment.order.OrderDispatchWaitListFrg;
import com.elvevio.net.fragment.order.OrderDispatchingListFrg;
import com.elvevio.net.fragment.order.OrderTakeListFrg;
import com.elvevio.net.tabs.OrderTab;

import java.util.List;

import market.lib.ui.adapter.TabPageAdapter;
import market.lib.ui.fragment.BaseListFragment;

public class OrderTabAdapter extends TabPageAdapter<OrderTab> {

    public OrderTabAdapter(FragmentManager fm, List<OrderTab> tabs) {
        super(fm, tabs);
    }

    @Override
    protected String getTabName(int position, OrderTab tab) {

        return tab.getTabName();
    }

    @Override
    protected Fragment buildPage(int position, OrderTab tab) {
        BaseListFragment<OrderForm> frg = null;
        // The position, not the tab, picks the page: 0 OrderTakeListFrg, 1
        // OrderDispatchWaitListFrg, 2 OrderDispatchingListFrg, 3 OrderCompleteListFrg. So the tab
        // list passed in must be in that same order.
        switch (position) {
            case 0:
                frg = new OrderTakeListFrg();
                break;
            case 1:
                frg = new OrderDispatchWaitListFrg();
                break;
            case 2:
                frg = new OrderDispatchingListFrg();
                break;
            case 3:
                frg = new OrderCompleteListFrg();
                break;

        }
        fragList.add(frg);
        return frg;
    }
}
