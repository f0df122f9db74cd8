package market.lib.ui.presenter;

/**
 * Holds the list view that the loading code answers to. It declares no other field, so names used
 * in subclasses written inside a list fragment still reach the fragment's own members.
 */
public abstract class BaseListPresenter implements BaseListContract.IPresenter {
    protected BaseListContract.IView view;

    public BaseListPresenter(BaseListContract.IView view) {
        this.view = view;
    }
}
