/*
 * Supplies the order-status tabs: reqTabs builds four OrderTab entries and passes them to the view
 * in one onTabLoad call.
 */
package com.elvevio.net.presenter;

import com.elvevio.net.App;
import com.elvevio.net.R;
import com.elvevio.net.tabs.OrderTab;

import java.util.ArrayList;
import java.util.List;

import market.lib.ui.presenter.BaseTabContract;

public class OrderTabPresenter implements BaseTabContract.IPresenter {
    private BaseTabContract.IView mView;

    public OrderTabPresenter(BaseTabContract.IView view) {
        mView = view;
    }

    @Override
    public void reqTabs() {
        List tabs = new ArrayList<>();
        // Ids run 0 to 3 in display order, and labels are read from string resources on each call,
        // so they follow the current locale.
        tabs.add(new OrderTab(0, App.$().getString(R.string.tab_order_wait_take)));
        tabs.add(new OrderTab(1, App.$().getString(R.string.tab_order_wait_dispatch)));
        tabs.add(new OrderTab(2, App.$().getString(R.string.tab_order_dispatching)));
        tabs.add(new OrderTab(3, App.$().getString(R.string.tab_order_complete)));
        mView.onTabLoad(tabs);
    }
}
