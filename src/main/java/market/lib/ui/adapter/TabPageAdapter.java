package market.lib.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per tab: the title comes from getTabName and the page from buildPage.
 */
public abstract class TabPageAdapter<T> extends FragmentPagerAdapter {
    /**
     * For subclasses that keep the pages they build.
     */
    protected List<Fragment> fragList = new ArrayList<>();
    private final List<T> tabs;

    public TabPageAdapter(FragmentManager fm, List<T> tabs) {
        super(fm);
        this.tabs = tabs == null ? new ArrayList<T>() : tabs;
    }

    protected abstract String getTabName(int position, T tab);

    protected abstract Fragment buildPage(int position, T tab);

    @Override
    public Fragment getItem(int position) {
        return buildPage(position, tabs.get(position));
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTabName(position, tabs.get(position));
    }
}
