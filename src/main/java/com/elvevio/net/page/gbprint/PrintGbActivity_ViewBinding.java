/*
 * Binds the print screen's views to fields of a PrintGbActivity and sends clicks on five of them
 * to the activity's one onViewClicked method. The constructor finds each view by id under a root
 * view, fills the activity's fields and attaches a listener to each clickable view. It also keeps
 * those clickable views in its own fields so unbind can detach the listeners later. unbind clears
 * the activity's fields and these listeners, and throws if it is called a second time.
 */
package com.elvevio.net.page.gbprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class PrintGbActivity_ViewBinding implements Unbinder {
    private PrintGbActivity target;

    /**
     * Each of these five fields keeps one clickable view so unbind can remove its listener:
     * tv_tool_navi here, then tv_statue, iv_tool_back, btn_preview and btn_print in that order.
     */
    private View view7f090326;
    private View view7f09031f;
    private View view7f090138;
    private View view7f090062;
    private View view7f090063;

    @UiThread
    public PrintGbActivity_ViewBinding(PrintGbActivity target) {
        // Uses the window's decor view as the search root, so any id in the whole window can be
        // found; the content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrintGbActivity_ViewBinding(final PrintGbActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        // tv_tool_navi is both a field and a click source, so it is found once as a plain View,
        // then cast for the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_tool_navi, "field 'tvToolNavi' and method 'onViewClicked'");
        target.tvToolNavi = Utils.castView(view, R.id.tv_tool_navi, "field 'tvToolNavi'", TextView.class);
        view7f090326 = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap reaches onViewClicked once; the activity tells the five views apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_statue, "field 'tvConnState' and method 'onViewClicked'");
        target.tvConnState = Utils.castView(view, R.id.tv_statue, "field 'tvConnState'", TextView.class);
        view7f09031f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        // iv_tool_back, btn_preview and btn_print have no activity field, so the binding's own
        // fields are the only references kept to them.
        view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
        view7f090138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_preview, "method 'onViewClicked'");
        view7f090062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_print, "method 'onViewClicked'");
        view7f090063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrintGbActivity target = this.target;
        // target is set to null on the first call, so this check makes any later call fail instead
        // of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the views be freed even if the activity object
        // stays alive.
        target.toolbar = null;
        target.tvToolTitle = null;
        target.tvToolNavi = null;
        target.tvConnState = null;
        target.recyclerView = null;
        target.llBtn = null;

        // Each anonymous listener holds the activity, so removing it breaks the link from the view
        // back to the activity.
        view7f090326.setOnClickListener(null);
        view7f090326 = null;
        view7f09031f.setOnClickListener(null);
        view7f09031f = null;
        view7f090138.setOnClickListener(null);
        view7f090138 = null;
        view7f090062.setOnClickListener(null);
        view7f090062 = null;
        view7f090063.setOnClickListener(null);
        view7f090063 = null;
    }
}
