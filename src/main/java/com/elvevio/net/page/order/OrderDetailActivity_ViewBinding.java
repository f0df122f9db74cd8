/*
 * Binds an OrderDetailActivity's view fields to views in its layout and wires their click
 * handlers, as a Butter Knife Unbinder. The constructor looks up each view by resource id inside a
 * source view and stores it on the activity. For clickable views it attaches a debouncing listener
 * that forwards to the activity's onViewClicked or onThirdClick, and keeps the view in a field
 * here. unbind may run only once after construction; it clears the activity's fields, detaches
 * every listener and drops the activity reference.
 */
package com.elvevio.net.page.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared and
   * makes a second unbind throw.
   */
  private OrderDetailActivity target;

  /**
   * Each of the thirteen View fields holds one view that got a click listener, kept only so unbind
   * can detach that listener, including views the activity holds no field for.
   */
  private View tvToolNaviView;

  private View tvOrderNoView;

  private View tvTrackingCodeView;

  private View tvSendPhoneView;

  private View tvReceiverPhoneView;

  private View tvBtnPrintView;

  private View tvBtnRecallView;

  private View tvBtnSubmitView;

  private View tvThirdCompanyView;

  private View ivToolBackView;

  private View tvBtnNaviSendView;

  private View tvBtnNaviReceiverView;

  private View tvSwitchThirdView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise a required view lookup fails.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the found view between lookup, cast, saving and
    // listener attachment.
    View view;
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error; castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.tv_tool_navi, "field 'tvToolNavi' and method 'onViewClicked'");
    target.tvToolNavi = Utils.castView(view, R.id.tv_tool_navi, "field 'tvToolNavi'", TextView.class);
    tvToolNaviView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step with findRequiredViewAsType, and
    // no reference is kept here since no listener needs removing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLabelOrderPrice = Utils.findRequiredViewAsType(source, R.id.label_order_price, "field 'tvLabelOrderPrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvFetchTime = Utils.findRequiredViewAsType(source, R.id.tv_fetch_time, "field 'tvFetchTime'", TextView.class);
    // The order number, tracking code and both phone fields are clickable text and share
    // onViewClicked, so that method must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo' and method 'onViewClicked'");
    target.tvOrderNo = Utils.castView(view, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    tvOrderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tracking_code, "field 'tvTrackingCode' and method 'onViewClicked'");
    target.tvTrackingCode = Utils.castView(view, R.id.tv_tracking_code, "field 'tvTrackingCode'", TextView.class);
    tvTrackingCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsSize = Utils.findRequiredViewAsType(source, R.id.tv_goods_size, "field 'tvGoodsSize'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_phone, "field 'tvSendPhone' and method 'onViewClicked'");
    target.tvSendPhone = Utils.castView(view, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    tvSendPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone' and method 'onViewClicked'");
    target.tvReceiverPhone = Utils.castView(view, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    tvReceiverPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    // Print, recall and submit buttons also route to onViewClicked; eleven views in all send their
    // clicks there.
    view = Utils.findRequiredView(source, R.id.tv_btn_print, "field 'tvBtnPrint' and method 'onViewClicked'");
    target.tvBtnPrint = Utils.castView(view, R.id.tv_btn_print, "field 'tvBtnPrint'", TextView.class);
    tvBtnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_recall, "field 'tvBtnRecall' and method 'onViewClicked'");
    target.tvBtnRecall = Utils.castView(view, R.id.tv_btn_recall, "field 'tvBtnRecall'", TextView.class);
    tvBtnRecallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderSendRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_send_remark, "field 'tvOrderSendRemark'", TextView.class);
    target.tvTitleOrderRemark = Utils.findRequiredViewAsType(source, R.id.title_order_remark, "field 'tvTitleOrderRemark'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'tvBtnSubmit' and method 'onViewClicked'");
    target.tvBtnSubmit = Utils.castView(view, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
    tvBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The third-party company field goes to onThirdClick instead, as does tv_switch_third further
    // down; these two are the only views routed there.
    view = Utils.findRequiredView(source, R.id.tv_third_company, "field 'tvThirdCompany' and method 'onThirdClick'");
    target.tvThirdCompany = Utils.castView(view, R.id.tv_third_company, "field 'tvThirdCompany'", TextView.class);
    tvThirdCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThirdClick(v);
      }
    });
    // The third-party number input, the switch and the two ConstraintLayout containers are bound
    // without listeners, so any reaction to the switch must be set up by the activity itself.
    target.etThirdNo = Utils.findRequiredViewAsType(source, R.id.et_third_no, "field 'etThirdNo'", EditText.class);
    target.switchThird = Utils.findRequiredViewAsType(source, R.id.switch_third, "field 'switchThird'", Switch.class);
    target.boxSwitchThird = Utils.findRequiredViewAsType(source, R.id.box_switch_third, "field 'boxSwitchThird'", ConstraintLayout.class);
    target.expandThirdTrans = Utils.findRequiredViewAsType(source, R.id.expand_third_trans, "field 'expandThirdTrans'", ConstraintLayout.class);
    // The back icon is needed only for its click, so the activity gets no field for it and the
    // error description names only the method; the two navigation buttons below follow the same
    // pattern.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    ivToolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_navi_send, "method 'onViewClicked'");
    tvBtnNaviSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_navi_receiver, "method 'onViewClicked'");
    tvBtnNaviReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_switch_third is a plain View here, unlike switchThird above, which is cast to Switch; a
    // click on it goes to onThirdClick.
    view = Utils.findRequiredView(source, R.id.tv_switch_third, "method 'onThirdClick'");
    tvSwitchThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThirdClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the field, so the rest of the method can still
    // clear the activity's fields after the object is marked unbound.
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-nine view fields set in the constructor, so the activity no longer refers
    // to views of a layout that is going away.
    target.tvToolTitle = null;
    target.tvToolNavi = null;
    target.toolbar = null;
    target.tvLabelOrderPrice = null;
    target.tvOrderPrice = null;
    target.tvOrderCreateTime = null;
    target.tvFetchTime = null;
    target.tvOrderNo = null;
    target.tvTrackingCode = null;
    target.tvGoodsType = null;
    target.tvGoodsSize = null;
    target.tvGoodsWeight = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendAddress = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.tvBtnPrint = null;
    target.tvBtnRecall = null;
    target.tvOrderSendRemark = null;
    target.tvTitleOrderRemark = null;
    target.tvOrderRemark = null;
    target.tvBtnSubmit = null;
    target.tvThirdCompany = null;
    target.etThirdNo = null;
    target.switchThird = null;
    target.boxSwitchThird = null;
    target.expandThirdTrans = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity; nulling the saved field afterwards lets this object release the view.
    tvToolNaviView.setOnClickListener(null);
    tvToolNaviView = null;
    tvOrderNoView.setOnClickListener(null);
    tvOrderNoView = null;
    tvTrackingCodeView.setOnClickListener(null);
    tvTrackingCodeView = null;
    tvSendPhoneView.setOnClickListener(null);
    tvSendPhoneView = null;
    tvReceiverPhoneView.setOnClickListener(null);
    tvReceiverPhoneView = null;
    tvBtnPrintView.setOnClickListener(null);
    tvBtnPrintView = null;
    tvBtnRecallView.setOnClickListener(null);
    tvBtnRecallView = null;
    tvBtnSubmitView.setOnClickListener(null);
    tvBtnSubmitView = null;
    tvThirdCompanyView.setOnClickListener(null);
    tvThirdCompanyView = null;
    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
    tvBtnNaviSendView.setOnClickListener(null);
    tvBtnNaviSendView = null;
    tvBtnNaviReceiverView.setOnClickListener(null);
    tvBtnNaviReceiverView = null;
    tvSwitchThirdView.setOnClickListener(null);
    tvSwitchThirdView = null;
  }
}
