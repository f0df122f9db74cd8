package market.lib.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elvevio.net.R;

import java.util.List;

import market.lib.ui.adapter.TabPageAdapter;
import market.lib.ui.presenter.BaseTabContract;

/**
 * Tabs over pages in its own layout (R.layout.lib_frg_tab_pager). initData asks the presenter for
 * the tabs; onTabLoad puts them into the pager and reports the shown tab to onSelectTab (a hidden page
 * only takes its title), then every tab selected after it.
 */
public abstract class BaseTabPagerFragment<T> extends BaseFragment implements BaseTabContract.IView<T> {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<T> tabs;

    protected abstract BaseTabContract.IPresenter getPresenter();

    protected abstract TabPageAdapter<T> getTabPagerAdapter(List<T> tabs);

    protected abstract void designTab(TabLayout tabLayout);

    protected abstract void onSelectTab(T tab);

    /**
     * False keeps the pages from being swiped; the tabs still switch them.
     */
    protected abstract boolean canFlip();

    @Override
    public int getLayoutId() {
        return R.layout.lib_frg_tab_pager;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        tabLayout = root.findViewById(R.id.lib_tab_pager);
        viewPager = root.findViewById(R.id.lib_vp_pager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (tabs != null && position < tabs.size()) onSelectTab(tabs.get(position));
            }
        });
        if (!canFlip()) {
            viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        return root;
    }

    @Override
    public void initData() {
        getPresenter().reqTabs();
    }

    @Override
    public void onTabLoad(List<T> tabs) {
        // Before the view is made there is nowhere to put them; the page's own initData asks again.
        if (viewPager == null || tabs == null) return;
        this.tabs = tabs;
        TabPageAdapter<T> adapter = getTabPagerAdapter(tabs);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        designTab(tabLayout);
        if (tabs.isEmpty()) return;
        // A hidden page only keeps the shown tab's title; it reports the tab once it is selected.
        if (isHidden()) setPageTitle(String.valueOf(adapter.getPageTitle(viewPager.getCurrentItem())));
        else onSelectTab(tabs.get(viewPager.getCurrentItem()));
    }
}
