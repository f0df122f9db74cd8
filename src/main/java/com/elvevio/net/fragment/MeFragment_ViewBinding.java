/*
 * Binds MeFragment's seven view fields from the inflated layout and sends clicks on the avatar and
 * four shortcut rows to onViewClicked. The avatar is both a field and a click target, so it is
 * looked up once and then cast. unbind nulls the fragment's fields, which is what MeFragment's
 * null checks on tvToolCity, imageHead and textReceiving detect, and then detaches the listeners.
 * The clickable views are kept in fields only so their listeners can be removed.
 */
package com.elvevio.net.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View imageHeadView;

  private View abormalExpressView;

  private View myRecordView;

  private View evaluateView;

  private View settingView;

  /**
   * Every lookup is required: a missing id fails with the description string in its message, and
   * findRequiredViewAsType also checks the view's type.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolCity = Utils.findRequiredViewAsType(source, R.id.tool_city, "field 'tvToolCity'", TextView.class);
    // Looked up untyped first so the same view can fill the imageHead field after the cast and
    // still get a click listener.
    view = Utils.findRequiredView(source, R.id.imageHead, "field 'imageHead' and method 'onViewClicked'");
    target.imageHead = Utils.castView(view, R.id.imageHead, "field 'imageHead'", ImageView.class);
    imageHeadView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the tapped view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textAccount = Utils.findRequiredViewAsType(source, R.id.label_send_phone, "field 'textAccount'", TextView.class);
    target.textReceiving = Utils.findRequiredViewAsType(source, R.id.textReceiving, "field 'textReceiving'", TextView.class);
    target.tvBtnNaviReceiver = Utils.findRequiredViewAsType(source, R.id.tv_btn_navi_receiver, "field 'tvBtnNaviReceiver'", TextView.class);
    target.textPacket = Utils.findRequiredViewAsType(source, R.id.textPacket, "field 'textPacket'", TextView.class);
    target.textDelivery = Utils.findRequiredViewAsType(source, R.id.textDelivery, "field 'textDelivery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textMyRecord, "method 'onViewClicked'");
    myRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textAbormalExpress, "method 'onViewClicked'");
    abormalExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textEvaluate, "method 'onViewClicked'");
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textSetting, "method 'onViewClicked'");
    settingView = view;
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
    // The target is copied to a local and cleared before anything else, so a second call throws
    // instead of running twice.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, refreshPageData and late presenter callbacks return early instead of
    // touching views from a destroyed layout.
    target.tvToolCity = null;
    target.imageHead = null;
    target.textAccount = null;
    target.textReceiving = null;
    target.tvBtnNaviReceiver = null;
    target.textPacket = null;
    target.textDelivery = null;

    // Removing the listeners stops the views from calling into a fragment whose binding is gone.
    imageHeadView.setOnClickListener(null);
    imageHeadView = null;
    myRecordView.setOnClickListener(null);
    myRecordView = null;
    abormalExpressView.setOnClickListener(null);
    abormalExpressView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
