/*
 * Binds the views of the packet detail layout into fields of a PacketDetailAty and connects their
 * clicks and switch toggles to the activity's handlers. The constructor looks up each id under a
 * source view, writes the matching activity field, and attaches a listener where the view needs
 * one. Clicks go to onViewClicked(View) and switch changes go to onViewCheckChanged. Each view
 * that gets a listener is also kept in this object, so unbind can detach every listener and then
 * null the activity's fields. unbind works once: after it clears the target, a second call throws.
 */
package com.elvevio.net.page.packet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class PacketDetailAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Setting it to null marks the bindings as released,
   * and unbind checks for that.
   */
  private PacketDetailAty target;

  /**
   * These fields hold every view that has a listener, including the ones the activity keeps no
   * field for, so unbind can still reach them to remove the listener.
   */
  private View tvToolNaviView;
  private View tvAngelRequireTimeView;
  private View switchAngelView;
  private View tvThirdCompanyView;
  private View switchThirdView;
  private View btnPacketOutView;
  private View ivToolBackView;
  private View boxInfoView;
  private View callTakeView;
  private View callArriveView;
  private View tvSwitchAngelView;
  private View tvSwitchThirdView;
  private View ivPrintView;

  @UiThread
  public PacketDetailAty_ViewBinding(PacketDetailAty target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacketDetailAty_ViewBinding(final PacketDetailAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source tree or the view is not
    // of the given class. The quoted text only names the field in that error message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'textTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This view is both stored in an activity field and given a listener, so it is found once,
    // cast for the field, and kept in tvToolNaviView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tool_navi, "field 'tvToolNavi' and method 'onViewClicked'");
    target.tvToolNavi = Utils.castView(view, R.id.tv_tool_navi, "field 'tvToolNavi'", TextView.class);
    tvToolNaviView = view;
    // The debouncing listener drops a click that arrives before the previous click has been reset
    // on the main thread, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click binding calls this one method with the tapped view. The activity must tell
        // the views apart by id, so a new clickable id needs a case there.
        target.onViewClicked(p0);
      }
    });
    target.packetCode = Utils.findRequiredViewAsType(source, R.id.tracking_code, "field 'packetCode'", TextView.class);
    target.packetType = Utils.findRequiredViewAsType(source, R.id.packet_type, "field 'packetType'", TextView.class);
    target.packetDec = Utils.findRequiredViewAsType(source, R.id.packet_dec, "field 'packetDec'", TextView.class);
    target.packetTime = Utils.findRequiredViewAsType(source, R.id.packet_time, "field 'packetTime'", TextView.class);
    target.takeAddr = Utils.findRequiredViewAsType(source, R.id.take_addr, "field 'takeAddr'", TextView.class);
    target.arriveAddr = Utils.findRequiredViewAsType(source, R.id.arrive_addr, "field 'arriveAddr'", TextView.class);
    target.priceEarn = Utils.findRequiredViewAsType(source, R.id.price_earn, "field 'priceEarn'", TextView.class);
    target.etAngelEarn = Utils.findRequiredViewAsType(source, R.id.et_angel_earn, "field 'etAngelEarn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_angel_require_time, "field 'tvAngelRequireTime' and method 'onViewClicked'");
    target.tvAngelRequireTime = Utils.castView(view, R.id.tv_angel_require_time, "field 'tvAngelRequireTime'", TextView.class);
    tvAngelRequireTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelEarnDispatchWarning = Utils.findRequiredViewAsType(source, R.id.label_earn_dispatch_warning, "field 'labelEarnDispatchWarning'", TextView.class);
    // Switches report toggles through onViewCheckChanged, not onViewClicked. The same handler
    // serves both switches, so the CompoundButton argument is what tells them apart.
    view = Utils.findRequiredView(source, R.id.switch_angel, "field 'switchAngel' and method 'onViewCheckChanged'");
    target.switchAngel = Utils.castView(view, R.id.switch_angel, "field 'switchAngel'", Switch.class);
    switchAngelView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckChanged(p0, p1);
      }
    });
    target.boxSwitchAngel = Utils.findRequiredViewAsType(source, R.id.box_switch_angel, "field 'boxSwitchAngel'", ConstraintLayout.class);
    target.expandAngelTrans = Utils.findRequiredViewAsType(source, R.id.expand_angel_trans, "field 'expandAngelTrans'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_third_company, "field 'tvThirdCompany' and method 'onViewClicked'");
    target.tvThirdCompany = Utils.castView(view, R.id.tv_third_company, "field 'tvThirdCompany'", TextView.class);
    tvThirdCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etThirdNo = Utils.findRequiredViewAsType(source, R.id.et_third_no, "field 'etThirdNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.switch_third, "field 'switchThird' and method 'onViewCheckChanged'");
    target.switchThird = Utils.castView(view, R.id.switch_third, "field 'switchThird'", Switch.class);
    switchThirdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckChanged(p0, p1);
      }
    });
    target.boxSwitchThird = Utils.findRequiredViewAsType(source, R.id.box_switch_third, "field 'boxSwitchThird'", ConstraintLayout.class);
    target.expandThirdTrans = Utils.findRequiredViewAsType(source, R.id.expand_third_trans, "field 'expandThirdTrans'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_packet_out, "field 'btnPacketOut' and method 'onViewClicked'");
    target.btnPacketOut = Utils.castView(view, R.id.btn_packet_out, "field 'btnPacketOut'", TextView.class);
    btnPacketOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click, so no activity field is written. The reference kept
    // here is the only one this class holds.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    ivToolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_info, "method 'onViewClicked'");
    boxInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_take, "method 'onViewClicked'");
    callTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_arrive, "method 'onViewClicked'");
    callArriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_angel, "method 'onViewClicked'");
    tvSwitchAngelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_third, "method 'onViewClicked'");
    tvSwitchThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print, "method 'onViewClicked'");
    ivPrintView = view;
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
    PacketDetailAty target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this object no longer keeps the activity once unbind runs.
    this.target = null;

    // Dropping the activity's view references lets the view tree be freed once the activity is
    // gone. Any code that reads these fields after unbind gets null.
    target.textTitle = null;
    target.toolbar = null;
    target.tvToolNavi = null;
    target.packetCode = null;
    target.packetType = null;
    target.packetDec = null;
    target.packetTime = null;
    target.takeAddr = null;
    target.arriveAddr = null;
    target.priceEarn = null;
    target.etAngelEarn = null;
    target.tvAngelRequireTime = null;
    target.labelEarnDispatchWarning = null;
    target.switchAngel = null;
    target.boxSwitchAngel = null;
    target.expandAngelTrans = null;
    target.tvThirdCompany = null;
    target.etThirdNo = null;
    target.switchThird = null;
    target.boxSwitchThird = null;
    target.expandThirdTrans = null;
    target.btnPacketOut = null;

    // Each listener is an inner object that holds the activity. Removing it keeps a view that
    // outlives the screen from keeping the activity alive.
    tvToolNaviView.setOnClickListener(null);
    tvToolNaviView = null;
    tvAngelRequireTimeView.setOnClickListener(null);
    tvAngelRequireTimeView = null;
    ((CompoundButton) switchAngelView).setOnCheckedChangeListener(null);
    switchAngelView = null;
    tvThirdCompanyView.setOnClickListener(null);
    tvThirdCompanyView = null;
    ((CompoundButton) switchThirdView).setOnCheckedChangeListener(null);
    switchThirdView = null;
    btnPacketOutView.setOnClickListener(null);
    btnPacketOutView = null;
    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
    boxInfoView.setOnClickListener(null);
    boxInfoView = null;
    callTakeView.setOnClickListener(null);
    callTakeView = null;
    callArriveView.setOnClickListener(null);
    callArriveView = null;
    tvSwitchAngelView.setOnClickListener(null);
    tvSwitchAngelView = null;
    tvSwitchThirdView.setOnClickListener(null);
    tvSwitchThirdView = null;
    ivPrintView.setOnClickListener(null);
    ivPrintView = null;
  }
}
