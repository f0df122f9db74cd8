// Stand-in for the UltimateRefreshView pull-to-refresh library (com.sak.ultilviewlib), which no
// registry serves: the header (pull down) callback, as the project calls it.
package com.sak.ultilviewlib.interfaces;

import com.sak.ultilviewlib.UltimateRefreshView;

public interface OnHeaderRefreshListener {
    void onHeaderRefresh(UltimateRefreshView view);
}
