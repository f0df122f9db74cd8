/*
 * Supplies the packet-status tabs: reqTabs builds four PacketTab entries and passes them to the
 * view in one onTabLoad call.
 */
package com.elvevio.net.presenter;

import com.elvevio.net.App;
import com.elvevio.net.R;
import com.elvevio.net.tabs.PacketTab;

import java.util.ArrayList;
import java.util.List;

import market.lib.ui.presenter.BaseTabContract;

public class PacketTabPresenter implements BaseTabContract.IPresenter {

    private BaseTabContract.IView mView;

    public PacketTabPresenter(BaseTabContract.IView view) {
        mView = view;
    }

    @Override
    public void reqTabs() {
        List tabs = new ArrayList<>();
        // The ids are not sequential: display order is 7, 4, 5, 2, so a tab's position in the list
        // is not its id.
        tabs.add(new PacketTab(7, App.$().getString(R.string.tab_packet_create)));
        tabs.add(new PacketTab(4, App.$().getString(R.string.tab_packet_dispatching)));
        tabs.add(new PacketTab(5, App.$().getString(R.string.tab_packet_arrive)));
        tabs.add(new PacketTab(2, App.$().getString(R.string.tab_packet_wait_take)));
        mView.onTabLoad(tabs);
    }
}
