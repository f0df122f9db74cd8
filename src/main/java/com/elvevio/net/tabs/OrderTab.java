package com.elvevio.net.tabs;

/**
 * An order list tab; id is its position. Also posted on EventBus when the tab is shown.
 */
public class OrderTab {

    private int id;
    private String tabName;

    public OrderTab(int id, String tabName) {
        this.id = id;
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }
}
