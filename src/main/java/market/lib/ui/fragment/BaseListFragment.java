package market.lib.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvevio.net.R;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.List;

import market.lib.ui.adapter.OnItemChildClickListener;
import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.presenter.BaseListContract;

/**
 * A paged list in its own layout (R.layout.lib_frg_list): a RecyclerView inside the pull-to-refresh
 * view. Pulling down, requestData and refreshListData load page 1 through mPresenter.refresh;
 * pulling up at the end loads page + 1 through mPresenter.add. onRefresh replaces the rows, onAdd
 * appends them. The first load runs once the view is made.
 */
public abstract class BaseListFragment<T> extends BaseFragment implements BaseListContract.IView<T>,
        RecyclerAdapter.OnItemClickListener<T>, OnItemChildClickListener<T> {
    protected RecyclerAdapter<T> mAdapter;
    protected BaseListContract.IPresenter mPresenter;
    /**
     * The page loading or last loaded, 1 for the first.
     */
    protected int page = 1;
    protected int pageSize = 10;
    private UltimateRefreshView refreshView;

    protected abstract RecyclerAdapter<T> initAdapter();

    protected abstract BaseListContract.IPresenter initPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.lib_frg_list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Set up here rather than in initView, which subclasses override without calling super.
        RecyclerView recyclerView = root.findViewById(R.id.lib_rcy_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = initAdapter();
        mAdapter.setOnItemClickListener(this);
        // Adapters call the child listener without a null check.
        mAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(mAdapter);
        mPresenter = initPresenter();

        refreshView = root.findViewById(R.id.lib_refresh_list);
        refreshView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {
                requestData();
            }
        });
        refreshView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                page++;
                mPresenter.add(page, pageSize);
            }
        });
        initRefreshAdapter();
        return root;
    }

    /**
     * Turns on pull down and pull up. An empty override leaves the list with neither.
     */
    protected void initRefreshAdapter() {
        refreshView.setBaseHeaderAdapter();
        refreshView.setBaseFooterAdapter();
    }

    @Override
    public void initData() {
        requestData();
    }

    /**
     * Loads the list again from page 1.
     */
    public void requestData() {
        page = 1;
        mPresenter.refresh(pageSize);
    }

    public void refreshListData() {
        requestData();
    }

    @Override
    public void onRefresh(List<T> data) {
        mAdapter.refresh(data);
        refreshComplete();
    }

    /**
     * An empty page ends the paging for now: the counter goes back, so the next pull asks for the
     * same page again.
     */
    @Override
    public void onAdd(List<T> data) {
        if (data == null || data.isEmpty()) {
            if (page > 1) page--;
        } else {
            mAdapter.addAll(data);
        }
        refreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (page > 1) page--;
        refreshComplete();
    }

    private void refreshComplete() {
        if (refreshView == null) return;
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onItemClick(T item, int position) {
    }

    @Override
    public void onItemChildClick(int viewId, T item) {
    }
}
