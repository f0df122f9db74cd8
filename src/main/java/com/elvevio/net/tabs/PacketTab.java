package com.elvevio.net.tabs;

/**
 * A packet list tab; statue is the packet status it lists. Also posted on EventBus when the tab is
 * shown.
 */
public class PacketTab {

    private int statue;
    private String tabName;

    public PacketTab(int statue, String tabName) {
        this.statue = statue;
        this.tabName = tabName;
    }

    public int getStatue() {
        return statue;
    }

    public String getTabName() {
        return tabName;
    }
}
