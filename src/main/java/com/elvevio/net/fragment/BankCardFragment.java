/*
 * Lets the user pick or delete a bank card from a list. Each refresh builds a new
 * BankCardsPersenter whose callbacks fill the list or remove one deleted card from the adapter,
 * and onStart triggers that refresh every time the fragment starts. Choosing a card returns it to
 * the calling activity under bankCard with RESULT_OK and finishes that activity.
 */
package com.elvevio.net.fragment;

import android.app.Activity;
import android.content.Intent;

import com.elvevio.net.R;
import com.elvevio.net.adapter.BankCardAdapter;
import com.elvevio.net.entity.BankCard;
import com.elvevio.net.mvp.presenter.BankCardsPersenter;

import java.util.List;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.fragment.BaseListFragment;
import market.lib.ui.presenter.BaseListContract;
import market.lib.ui.presenter.BaseListPresenter;

public class BankCardFragment extends BaseListFragment<BankCard> {
    private BankCardsPersenter presenter;

    @Override
    protected RecyclerAdapter<BankCard> initAdapter() {
        return new BankCardAdapter(getContext());
    }

    /**
     * Overridden with an empty body, so the base class's version of this step does not run.
     */
    @Override
    protected void initRefreshAdapter() {
    }

    @Override
    protected BaseListContract.IPresenter initPresenter() {
        return new BaseListPresenter(this) {
            @Override
            public void refresh(int pageSize) {
                // A new presenter is built on every refresh. Until the first refresh, presenter
                // is null.
                presenter = new BankCardsPersenter(new BankCardsPersenter.BankCardView() {
                    @Override
                    public void onRefresh(List<BankCard> datas) {
                        view.onRefresh(datas);
                    }

                    @Override
                    public void delete(BankCard item) {
                        // List.remove(Object) removes the first element equal to item, then the
                        // whole list is redrawn.
                        mAdapter.getData().remove(item);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                presenter.inBankCards(pageSize);
            }

            // There is no paging: add does nothing, so only the refresh result is ever shown.
            @Override
            public void add(int curPage, int pageSize) {

            }

        };
    }

    @Override
    public void onItemClick(BankCard data, int position) {
        Intent intent = new Intent();
        // putExtra with this value needs BankCard to be Parcelable or Serializable.
        intent.putExtra("bankCard", data);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onItemChildClick(int viewId, BankCard data) {
        // The delete icon hands the card to the presenter, and it leaves the list only when the
        // presenter calls delete. Tapping the row returns the card exactly as onItemClick does.
        switch (viewId) {
            case R.id.imageClean:
                presenter.outBankCard(data);
                break;
            case R.id.layoutItem:
                Intent intent = new Intent();
                intent.putExtra("bankCard", data);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes every time the fragment starts, so returning from another screen reloads the
        // cards and sets presenter before child clicks.
        mPresenter.refresh(pageSize);
    }
}
