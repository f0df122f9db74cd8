/*
 * Holds one RecyclerView row and caches each child view it has looked up by id. Adapters bind a
 * row through chained setters, each of which finds its view through getView and returns the
 * holder. The setters cast the cached view to the type they need (TextView, ImageView, EditText or
 * CompoundButton), so each id passed must name a view of that kind in the row.
 */
package market.lib.ui.viewholder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Row holder with a cache of the row's views. The setters return the holder so calls chain.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id and filled on first lookup. A missing id is stored as null, and because get
     * then returns null again, such an id is searched for anew on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * findViewById runs once per id per holder, so rebinding a recycled row reuses the views found
     * the first time.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * The row's root view.
     */
    public View getConvertView() {
        return itemView;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setText(int viewId, int stringRes) {
        ((TextView) getView(viewId)).setText(stringRes);
        return this;
    }

    /**
     * The text is the format string filled with the arguments.
     */
    public BaseViewHolder setText(int viewId, int formatRes, Object... args) {
        // Formats through the row's context and then passes the result to the CharSequence setter;
        // for example, a format "%d left" with argument 3 gives "3 left".
        return setText(viewId, itemView.getContext().getString(formatRes, args));
    }

    /**
     * colorRes is a color resource id resolved against the row's context, not a packed color
     * value.
     */
    public BaseViewHolder setTextColor(int viewId, int colorRes) {
        ((TextView) getView(viewId)).setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int drawableRes) {
        ((ImageView) getView(viewId)).setImageResource(drawableRes);
        return this;
    }

    public BaseViewHolder setBackgroundResource(int viewId, int res) {
        getView(viewId).setBackgroundResource(res);
        return this;
    }

    public BaseViewHolder setImageUrl(int viewId, String url) {
        // Glide is bound to the row's context, and loading into an ImageView replaces any earlier
        // request on that view, so a recycled row does not receive an older row's image.
        Glide.with(itemView.getContext()).load(url).into((ImageView) getView(viewId));
        return this;
    }

    /**
     * Sets only a start drawable; the top, right and bottom compound drawables are cleared to
     * none.
     */
    public BaseViewHolder setLeftDrawabelResource(int viewId, int res) {
        ((TextView) getView(viewId)).setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        return this;
    }

    public BaseViewHolder setOnClick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder addTextWatcher(int viewId, TextWatcher watcher) {
        ((EditText) getView(viewId)).addTextChangedListener(watcher);
        return this;
    }

    public BaseViewHolder enable(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    /**
     * The arguments run in the opposite order to the other setters here: the checked state comes
     * first and the view id second.
     */
    public BaseViewHolder checked(boolean checked, int viewId) {
        ((CompoundButton) getView(viewId)).setChecked(checked);
        return this;
    }

    public BaseViewHolder visible(int viewId) {
        getView(viewId).setVisibility(View.VISIBLE);
        return this;
    }

    public BaseViewHolder gone(int viewId) {
        getView(viewId).setVisibility(View.GONE);
        return this;
    }

    public BaseViewHolder invisible(int viewId) {
        getView(viewId).setVisibility(View.INVISIBLE);
        return this;
    }
}
