package market.lib.ui.presenter;

import java.util.List;

/**
 * A paged list: the presenter loads, the view shows.
 */
public interface BaseListContract {

    interface IView<T> {
        /**
         * Replaces the rows; null clears them.
         */
        void onRefresh(List<T> data);

        /**
         * Appends a page; null or empty means there is no more.
         */
        void onAdd(List<T> data);

        void onError(Throwable e);
    }

    interface IPresenter {
        /**
         * Loads the first page.
         */
        void refresh(int pageSize);

        /**
         * Loads the given page (counted from 1); cursor-paged lists may ignore it.
         */
        void add(int page, int pageSize);
    }
}
