package market.lib.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import market.lib.ui.viewholder.BaseViewHolder;

/**
 * List adapter over a live list of T. Subclasses give the row layout per view type and fill a row
 * in bindData; a tap on a row goes to the OnItemClickListener with the item and its position.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    /**
     * Never null; refresh and the add methods change this same list.
     */
    protected List<T> mData = new ArrayList<>();
    protected OnItemChildClickListener<T> onItemChildClickListener;
    private OnItemClickListener<T> onItemClickListener;

    public RecyclerAdapter(Context context) {
        mContext = context;
    }

    public abstract int getItemLayout(int viewType);

    public abstract void bindData(int position, BaseViewHolder holder, T item);

    protected int getViewType(T item, int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getItemLayout(viewType), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener == null || position == RecyclerView.NO_POSITION) return;
                onItemClickListener.onItemClick(mData.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(position, holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * The last item, or null when the list is empty.
     */
    public T getLastItem() {
        return mData.isEmpty() ? null : mData.get(mData.size() - 1);
    }

    /**
     * Replaces the items. The list given may be null, or may hold the current items.
     */
    public void refresh(List<T> data) {
        List<T> copy = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    public void add(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void addAll(List<T> list) {
        if (list == null || list.isEmpty()) return;
        int start = mData.size();
        mData.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addToFirst(T item) {
        mData.add(0, item);
        notifyItemInserted(0);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<T> listener) {
        onItemChildClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
