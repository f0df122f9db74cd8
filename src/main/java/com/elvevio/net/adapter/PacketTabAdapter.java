/*
 * Builds one packet list page per tab, titled with the tab's name.
 */
package com.elvevio.net.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elvevio.net.fragment.packet.PacketListFrg;
import com.elvevio.net.tabs.PacketTab;

import java.util.List;

import market.lib.ui.adapter.TabPageAdapter;

public class PacketTabAdapter extends TabPageAdapter<PacketTab> {
    public PacketTabAdapter(FragmentManager fm, List<PacketTab> tabs) {
        super(fm, tabs);
    }

    @Override
    protected String getTabName(int position, PacketTab tab) {
        return tab.getTabName();
    }

    @Override
    protected Fragment buildPage(int position, PacketTab tab) {

        // The tab's status value goes to PacketListFrg.open, so each page lists packets for that
        // status; the page is also kept in the inherited fragList.
        PacketListFrg frg = PacketListFrg.open(tab.getStatue());
        fragList.add(frg);
        return frg;
    }


}
