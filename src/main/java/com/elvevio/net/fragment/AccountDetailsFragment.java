/*
 * Paged list of account entries filtered by a time string from the host activity's intent. Each
 * load goes through AccountDetailsPresenter, whose callback replaces the list when the inherited
 * page is 1 and appends otherwise.
 */
package com.elvevio.net.fragment;

import com.elvevio.net.adapter.AccountDetailsAdapter;
import com.elvevio.net.entity.account.AccountDetails;
import com.elvevio.net.mvp.presenter.AccountDetailsPresenter;

import java.util.List;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.fragment.BaseListFragment;
import market.lib.ui.presenter.BaseListContract;
import market.lib.ui.presenter.BaseListPresenter;

public class AccountDetailsFragment extends BaseListFragment<AccountDetails> {
    /**
     * Intent extra key for the time filter. If the extra is missing, getStringExtra returns null
     * and that null is passed to the presenter unchanged.
     */
    public static final String TIME = "time";
    private AccountDetailsPresenter presenter = new AccountDetailsPresenter(new AccountDetailsPresenter.AccountDetailsView() {
        @Override
        public void updateList(List<AccountDetails> datas) {
            if (1 == page) {
                onRefresh(datas);
            } else {
                onAdd(datas);
            }
        }
    });

    @Override
    protected RecyclerAdapter<AccountDetails> initAdapter() {
        return new AccountDetailsAdapter(getContext());
    }

    @Override
    protected BaseListContract.IPresenter initPresenter() {
        return new BaseListPresenter(this) {
            @Override
            public void refresh(int pageSize) {
                // getActivity() must be non-null, so this only works while the fragment is
                // attached.
                presenter.accountStream(getActivity().getIntent().getStringExtra(TIME), 1);
            }

            @Override
            public void add(int curPage, int pageSize) {
                presenter.accountStream(getActivity().getIntent().getStringExtra(TIME), curPage);
            }

        };
    }

    @Override
    public void requestData() {
        super.requestData();
        // After the base request, page 1 is requested again directly from this presenter.
        presenter.accountStream(getActivity().getIntent().getStringExtra(TIME), 1);
    }
}
