package market.lib.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A page that loads on its first show: when it is shown after being added hidden
 * (onHiddenChanged), made visible in a pager (setUserVisibleHint), or created already visible.
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean firstShown;

    /**
     * True lets the first show call requestData.
     */
    public boolean setIsInitRequestData() {
        return true;
    }

    public void requestData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isHidden() && getUserVisibleHint()) onFirstShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) onFirstShow();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isHidden() && getView() != null) onFirstShow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        firstShown = false;
    }

    private void onFirstShow() {
        if (firstShown) return;
        firstShown = true;
        if (setIsInitRequestData()) requestData();
    }
}
