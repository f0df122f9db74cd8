/*
 * Assigns the six views that OrderDeliveryAty declares with @BindView to its fields, and sends
 * clicks on tv_link_order_detail and iv_tool_back to its onViewClicked method. The constructor
 * does the lookups under a root view and keeps both clickable views so their listeners can be
 * removed later. unbind clears the activity's fields and both listeners, and it throws if called
 * again.
 */
package com.elvevio.net.page.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class OrderDeliveryAty_ViewBinding implements Unbinder {
    private OrderDeliveryAty target;

    /**
     * Holds tv_link_order_detail and the next field holds iv_tool_back, so unbind can detach their
     * listeners.
     */
    private View view7f0902e2;
    private View view7f090138;

    @UiThread
    public OrderDeliveryAty_ViewBinding(OrderDeliveryAty target) {
        // The decor view is used as root, so the activity's layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDeliveryAty_ViewBinding(final OrderDeliveryAty target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'textTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_tracking_code, "field 'tvOrderNo'", TextView.class);
        // This view is both a field and a click source, so it is found once, cast for the field
        // and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_link_order_detail, "field 'tvLinkOrderDetail' and method 'onViewClicked'");
        target.tvLinkOrderDetail = Utils.castView(view, R.id.tv_link_order_detail, "field 'tvLinkOrderDetail'", TextView.class);
        view7f0902e2 = view;
        // The debouncing listener drops a click that comes too soon after another, which stops a
        // double tap from opening the detail screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDeliveryStatue = Utils.findRequiredViewAsType(source, R.id.tv_delivery_statue, "field 'tvDeliveryStatue'", TextView.class);
        target.rcyOrderDelivery = Utils.findRequiredViewAsType(source, R.id.rcy_order_delivery, "field 'rcyOrderDelivery'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
        view7f090138 = view;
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
        OrderDeliveryAty target = this.target;
        // A second unbind finds target already null and throws rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.toolbar = null;
        target.tvOrderNo = null;
        target.tvLinkOrderDetail = null;
        target.tvDeliveryStatue = null;
        target.rcyOrderDelivery = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        view7f0902e2.setOnClickListener(null);
        view7f0902e2 = null;
        view7f090138.setOnClickListener(null);
        view7f090138 = null;
    }
}
