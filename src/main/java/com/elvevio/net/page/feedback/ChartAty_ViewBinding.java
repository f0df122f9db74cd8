/*
 * Connects ChartAty's four bound views and sends clicks on three controls to onViewClicked through
 * debounced listeners. The clickable views are kept in fields so unbind can detach their listeners
 * and clear the activity's view fields. Each instance can be unbound only once.
 */
package com.elvevio.net.page.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;
import com.sak.ultilviewlib.UltimateRefreshView;

public class ChartAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private ChartAty target;

    /**
     * These fields are used only so unbind can remove the listeners.
     */
    private View view2131296565;

    private View view2131296916;

    private View view2131296551;

    @UiThread
    public ChartAty_ViewBinding(ChartAty target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChartAty_ViewBinding(final ChartAty target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the view is missing, and the message names the field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.refreshChart = Utils.findRequiredViewAsType(source, R.id.refresh_chart, "field 'refreshChart'", UltimateRefreshView.class);
        target.mRcyChart = Utils.findRequiredViewAsType(source, R.id.rcy_chart, "field 'mRcyChart'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
        view2131296916 = view;
        // Debouncing drops a repeated click that arrives in the same burst as the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sent, "method 'onViewClicked'");
        view2131296565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        view2131296551 = view;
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
        ChartAty target = this.target;
        // Clearing an instance a second time is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.etInput = null;
        target.refreshChart = null;
        target.mRcyChart = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // this binding.
        view2131296916.setOnClickListener(null);
        view2131296916 = null;
        view2131296565.setOnClickListener(null);
        view2131296565 = null;
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
    }
}
