/*
 * Binds the title, toolbar and order list views into PacketOrderListAty's fields and forwards taps
 * on the back icon to its no-argument onViewClicked. unbind nulls those fields, removes the
 * listener, and throws if it is called a second time.
 */
package com.elvevio.net.page.packet;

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

public class PacketOrderListAty_ViewBinding implements Unbinder {
  private PacketOrderListAty target;

  /**
   * Only the back icon has a listener, so it is the only view this class keeps.
   */
  private View ivToolBackView;

  @UiThread
  public PacketOrderListAty_ViewBinding(PacketOrderListAty target) {
    // The lookup starts at the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacketOrderListAty_ViewBinding(final PacketOrderListAty target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'textTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rycOrder = Utils.findRequiredViewAsType(source, R.id.ryc_order, "field 'rycOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    ivToolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, because only one view is bound to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketOrderListAty target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.toolbar = null;
    target.rycOrder = null;

    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
  }
}
