/*
 * Supplies the tab list for the comment screen: reqTabs builds four OrderTab entries and passes
 * them to the view in one onTabLoad call.
 */
package com.elvevio.net.presenter;

import com.elvevio.net.App;
import com.elvevio.net.R;
import com.elvevio.net.tabs.OrderTab;

import java.util.ArrayList;
import java.util.List;

import market.lib.ui.presenter.BaseTabContract;

public class ClientEvaluatePressenter implements BaseTabContract.IPresenter {

    private BaseTabContract.IView mView;

    public ClientEvaluatePressenter(BaseTabContract.IView view) {
        mView = view;
    }

    @Override
    public void reqTabs() {
        List tabs = new ArrayList<>();
        // Ids run 0 to 3 in display order, and labels are read from string resources on each call,
        // so they follow the current locale.
        tabs.add(new OrderTab(0, App.$().getString(R.string.tab_comment_all)));
        tabs.add(new OrderTab(1, App.$().getString(R.string.tab_comment_good)));
        tabs.add(new OrderTab(2, App.$().getString(R.string.tab_comment_middle)));
        tabs.add(new OrderTab(3, App.$().getString(R.string.tab_comment_bad)));
        mView.onTabLoad(tabs);
    }
}
