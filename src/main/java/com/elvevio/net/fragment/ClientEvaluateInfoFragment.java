/*
 * One page of the evaluation pager, a paged list loaded through ClientEvaluatePresenter. The
 * category sent is the fragment's CURRENT argument plus one, and results replace the list on page
 * 1 and append otherwise.
 */
package com.elvevio.net.fragment;

import com.elvevio.net.adapter.ClientEvaluateAdapter;
import com.elvevio.net.entity.Evaluate;
import com.elvevio.net.mvp.presenter.ClientEvaluatePresenter;

import java.util.List;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.fragment.BaseListFragment;
import market.lib.ui.presenter.BaseListContract;
import market.lib.ui.presenter.BaseListPresenter;

public class ClientEvaluateInfoFragment extends BaseListFragment<Evaluate> {
    /**
     * Argument key holding an int. getInt returns 0 when the argument is absent, so the category
     * sent becomes 1.
     */
    public static final String CURRENT = "current";
    private ClientEvaluatePresenter presenter = new ClientEvaluatePresenter(new ClientEvaluatePresenter.ClientEvaluateView() {
        @Override
        public void updateList(List<Evaluate> datas) {
            if (1 == page) {
                onRefresh(datas);
            } else {
                onAdd(datas);
            }
        }
    });

    @Override
    protected RecyclerAdapter<Evaluate> initAdapter() {
        return new ClientEvaluateAdapter(getContext());
    }

    @Override
    protected BaseListContract.IPresenter initPresenter() {
        return new BaseListPresenter(this) {
            @Override
            public void refresh(int pageSize) {
                // The argument is offset by one: CURRENT 0 sends 1 and CURRENT 2 sends 3. Refresh
                // always asks for page 1.
                presenter.getList(getActivity(), getArguments().getInt(CURRENT) + 1, 1);
            }

            @Override
            public void add(int curPage, int pageSize) {
                presenter.getList(getActivity(), getArguments().getInt(CURRENT) + 1, curPage);
            }
        };
    }
}
