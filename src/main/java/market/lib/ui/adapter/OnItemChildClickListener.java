package market.lib.ui.adapter;

/**
 * A tap on a view inside a row: the view's id and the row's item.
 */
public interface OnItemChildClickListener<T> {
    void onItemChildClick(int viewId, T item);
}
