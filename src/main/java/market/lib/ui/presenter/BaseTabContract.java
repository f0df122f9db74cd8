package market.lib.ui.presenter;

import java.util.List;

/**
 * Tabs of a pager: the presenter builds them, the view shows them.
 */
public interface BaseTabContract {

    interface IView<T> {
        void onTabLoad(List<T> tabs);
    }

    interface IPresenter {
        void reqTabs();
    }
}
