/*
 * Paged list of child-account performance for a time string from the host activity's intent extra
 * time, loaded through ChildAccountPerformancePresenter. Its callback replaces the list when the
 * inherited page is 1 and appends otherwise.
 */
package com.elvevio.net.fragment;

import com.elvevio.net.adapter.ChildAccountPerformanceAdapter;
import com.elvevio.net.entity.Performance;
import com.elvevio.net.mvp.presenter.ChildAccountPerformancePresenter;

import java.util.List;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.fragment.BaseListFragment;
import market.lib.ui.presenter.BaseListContract;
import market.lib.ui.presenter.BaseListPresenter;

public class ChildAccountPerformanceFragment extends BaseListFragment<Performance> {
    private ChildAccountPerformancePresenter presenter = new ChildAccountPerformancePresenter(new ChildAccountPerformancePresenter.ChildAccountPerformanceView() {
        @Override
        public void updateList(List<Performance> datas) {
            if (1 == page) {
                onRefresh(datas);
            } else {
                onAdd(datas);
            }
        }
    });

    @Override
    protected RecyclerAdapter<Performance> initAdapter() {
        return new ChildAccountPerformanceAdapter(getContext());
    }

    @Override
    protected BaseListContract.IPresenter initPresenter() {
        return new BaseListPresenter(this) {
            @Override
            public void refresh(int pageSize) {
                // The extra is read with the literal key time, the same string as
                // AccountDetailsFragment.TIME. A missing extra passes null to the presenter.
                presenter.getChildAccount(getActivity(), getActivity().getIntent().getStringExtra("time"), 1);
            }

            @Override
            public void add(int curPage, int pageSize) {
                presenter.getChildAccount(getActivity(), getActivity().getIntent().getStringExtra("time"), curPage);
            }

        };
    }

    @Override
    public void requestData() {
        super.requestData();
        // Page 1 is requested again directly after the base request, bypassing the refresh
        // callback.
        presenter.getChildAccount(getActivity(), getActivity().getIntent().getStringExtra("time"), 1);
    }
}
