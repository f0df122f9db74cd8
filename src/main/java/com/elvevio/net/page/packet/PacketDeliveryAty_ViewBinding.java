/*
 * Connects PacketDeliveryAty to its layout: the constructor looks up each annotated view under a
 * root view, stores it in the activity's fields, and attaches click listeners that all forward to
 * onViewClicked. Four clickable views are also kept here so unbind can detach their listeners
 * later. unbind then clears every view field on the activity and on this object, and it may run
 * only once per binding.
 */
package com.elvevio.net.page.packet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class PacketDeliveryAty_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; set to null there so a second unbind can be detected.
   */
  private PacketDeliveryAty target;

  /**
   * Each of these four fields holds one view that has a click listener (the back button and the
   * three tappable texts), kept only so unbind can remove that listener.
   */
  private View view2131296568;

  private View view2131296947;

  private View view2131296994;

  private View view2131297054;

  @UiThread
  public PacketDeliveryAty_ViewBinding(PacketDeliveryAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacketDeliveryAty_ViewBinding(final PacketDeliveryAty target, View source) {
    this.target = target;

    View view;
    // Fails at once if the id is not in the layout or the view has another type; the quoted text
    // names the field in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'textTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivDeliverySend = Utils.findRequiredViewAsType(source, R.id.iv_delivery_send, "field 'ivDeliverySend'", ImageView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    // Clickable views are found first as plain View and cast afterwards, because the same view is
    // needed both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_phone, "field 'tvSendPhone' and method 'onViewClicked'");
    target.tvSendPhone = Utils.castView(view, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    view2131297054 = view;
    // The debouncing listener collapses rapid repeat clicks, so a quick double tap does not, for
    // example, start PacketDetailAty twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDeliveryArrive = Utils.findRequiredViewAsType(source, R.id.iv_delivery_arrive, "field 'ivDeliveryArrive'", ImageView.class);
    target.tvArriveName = Utils.findRequiredViewAsType(source, R.id.tv_arrive_name, "field 'tvArriveName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_arrive_phone, "field 'tvArrivePhone' and method 'onViewClicked'");
    target.tvArrivePhone = Utils.castView(view, R.id.tv_arrive_phone, "field 'tvArrivePhone'", TextView.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_tracking_code, "field 'tvOrderNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_link_order_detail, "field 'tvLinkOrderDetail' and method 'onViewClicked'");
    target.tvLinkOrderDetail = Utils.castView(view, R.id.tv_link_order_detail, "field 'tvLinkOrderDetail'", TextView.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliveryStatue = Utils.findRequiredViewAsType(source, R.id.tv_delivery_statue, "field 'tvDeliveryStatue'", TextView.class);
    target.rcyOrderDelivery = Utils.findRequiredViewAsType(source, R.id.rcy_order_delivery, "field 'rcyOrderDelivery'", RecyclerView.class);
    // The back button has no field on the activity; only its listener is set, and the view is kept
    // so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    view2131296568 = view;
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
    PacketDeliveryAty target = this.target;
    // A second unbind call, or one after clearing, fails here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its references to the views.
    target.textTitle = null;
    target.toolbar = null;
    target.ivDeliverySend = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.ivDeliveryArrive = null;
    target.tvArriveName = null;
    target.tvArrivePhone = null;
    target.tvOrderNo = null;
    target.tvLinkOrderDetail = null;
    target.tvDeliveryStatue = null;
    target.rcyOrderDelivery = null;

    // Removing the listeners first breaks the link from each view back to the activity before the
    // stored view is dropped.
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
