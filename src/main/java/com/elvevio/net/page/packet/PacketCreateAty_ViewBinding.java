/*
 * Connects the activity's annotated fields and its click handler to the layout. The constructor
 * looks up each required view in the given root, assigns the typed fields and attaches a
 * debouncing listener to the five clickable views. Every listener routes to onViewClicked. unbind
 * may be called once; it clears the fields and detaches those listeners.
 */
package com.elvevio.net.page.packet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class PacketCreateAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private PacketCreateAty target;

  /**
   * Clickable views are kept so unbind can detach their listeners; each one is assigned right
   * after its lookup below.
   */
  private View view2131296375;

  private View view2131296534;

  private View view2131296568;

  private View view2131296562;

  private View view2131296353;

  @UiThread
  public PacketCreateAty_ViewBinding(PacketCreateAty target) {
    // The one-argument form binds against the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacketCreateAty_ViewBinding(final PacketCreateAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the string
    // names the field in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'textTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNetName = Utils.findRequiredViewAsType(source, R.id.label_net_info, "field 'tvNetName'", TextView.class);
    target.tvNetAddress = Utils.findRequiredViewAsType(source, R.id.tv_net_info, "field 'tvNetAddress'", TextView.class);
    target.tvTotalConfirm = Utils.findRequiredViewAsType(source, R.id.tv_total_confirm, "field 'tvTotalConfirm'", TextView.class);
    target.rcyOrder = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcyOrder'", RecyclerView.class);
    // check_all is both a field and a click source, so it is looked up once, cast to CheckBox,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'cbAllSelect' and method 'onViewClicked'");
    target.cbAllSelect = Utils.castView(view, R.id.check_all, "field 'cbAllSelect'", CheckBox.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceAll = Utils.findRequiredViewAsType(source, R.id.price_all, "field 'priceAll'", TextView.class);
    target.tvPacketCode = Utils.findRequiredViewAsType(source, R.id.tv_packet_code, "field 'tvPacketCode'", TextView.class);
    target.etPacketDec = Utils.findRequiredViewAsType(source, R.id.et_packet_dec, "field 'etPacketDec'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_camera_access, "field 'ivCameraAccess' and method 'onViewClicked'");
    target.ivCameraAccess = Utils.castView(view, R.id.iv_camera_access, "field 'ivCameraAccess'", ImageView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.decPhotoNum = Utils.findRequiredViewAsType(source, R.id.dec_photo_num, "field 'decPhotoNum'", TextView.class);
    target.rcyPhoto = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'rcyPhoto'", RecyclerView.class);
    // Back, print and submit have no field in the activity; they are found only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print, "method 'onViewClicked'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_packet_submit, "method 'onViewClicked'");
    view2131296353 = view;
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
    PacketCreateAty target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.toolbar = null;
    target.tvNetName = null;
    target.tvNetAddress = null;
    target.tvTotalConfirm = null;
    target.rcyOrder = null;
    target.cbAllSelect = null;
    target.priceAll = null;
    target.tvPacketCode = null;
    target.etPacketDec = null;
    target.ivCameraAccess = null;
    target.decPhotoNum = null;
    target.rcyPhoto = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
