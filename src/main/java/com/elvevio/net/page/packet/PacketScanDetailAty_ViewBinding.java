/*
 * Connects PacketScanDetailAty to its layout. The constructor looks up each view by id and assigns
 * it to the activity's matching field. It also attaches click listeners to the back icon and the
 * split button, both forwarding to onViewClicked. The one-argument constructor searches the
 * activity window's decor view. unbind clears the fields and listeners and can run only once.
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

public class PacketScanDetailAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PacketScanDetailAty target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View ivToolBackView;
  private View btnPacketSplitView;

  @UiThread
  public PacketScanDetailAty_ViewBinding(PacketScanDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacketScanDetailAty_ViewBinding(final PacketScanDetailAty target, View source) {
    this.target = target;

    View view;
    // The quoted field name is used in the error raised when a required view is missing or has
    // another type.
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.trackingCode = Utils.findRequiredViewAsType(source, R.id.tracking_code, "field 'trackingCode'", TextView.class);
    target.packetDec = Utils.findRequiredViewAsType(source, R.id.packet_dec, "field 'packetDec'", TextView.class);
    target.recyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recyclerOrder'", RecyclerView.class);
    target.recyclerPic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recyclerPic'", RecyclerView.class);
    target.packetTime = Utils.findRequiredViewAsType(source, R.id.packet_time, "field 'packetTime'", TextView.class);
    target.takeAddr = Utils.findRequiredViewAsType(source, R.id.take_addr, "field 'takeAddr'", TextView.class);
    target.arriveAddr = Utils.findRequiredViewAsType(source, R.id.arrive_addr, "field 'arriveAddr'", TextView.class);
    target.priceEarn = Utils.findRequiredViewAsType(source, R.id.price_earn, "field 'priceEarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    ivToolBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_packet_split, "method 'onViewClicked'");
    btnPacketSplitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketScanDetailAty target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.toolbar = null;
    target.trackingCode = null;
    target.packetDec = null;
    target.recyclerOrder = null;
    target.recyclerPic = null;
    target.packetTime = null;
    target.takeAddr = null;
    target.arriveAddr = null;
    target.priceEarn = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
    btnPacketSplitView.setOnClickListener(null);
    btnPacketSplitView = null;
  }
}
