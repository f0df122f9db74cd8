/*
 * Connects MeFrg to its layout: the constructor finds each required view in the inflated source,
 * casts it to the field type, stores it on the target, and for every clickable id attaches a
 * debouncing listener that calls target.onViewClicked. The View fields keep each view that got a
 * listener so that unbind can detach it later. unbind clears the target's view fields and
 * listeners and then leaves the binding unusable, so it must be called once, after construction.
 * The click ids here must stay in step with the ids in MeFrg's @OnClick list and with the switch
 * in onViewClicked.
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

public class MeFrg_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private MeFrg target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove the
   * listener without looking the view up again.
   */
  private View toolCityView;
  private View ivHeadMeView;
  private View tvPhoneView;
  private View tvUsableAmountView;
  private View tvFreezeAmountView;
  private View toolScanView;
  private View tvAccountAddView;
  private View tvApplyWithdrawView;
  private View tvAccountBalanceView;
  private View llMePermissionMgrView;
  private View llMePerformanceView;
  private View llMeExceptOrderView;
  private View llMeFeedbackView;
  private View llMeSettingView;
  private View boxDataTodayView;

  /**
   * Must run on the UI thread with the root view that contains every id below; a missing id makes
   * findRequiredView throw, naming the field or method from the description string.
   */
  @UiThread
  public MeFrg_ViewBinding(final MeFrg target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view reports both
    // uses in the error.
    view = Utils.findRequiredView(source, R.id.tool_city, "field 'toolCity' and method 'onViewClicked'");
    target.toolCity = Utils.castView(view, R.id.tool_city, "field 'toolCity'", TextView.class);
    toolCityView = view;
    // The debouncing listener drops rapid repeated clicks, and each listener forwards the clicked
    // view to the single onViewClicked handler, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar is both a field, used by Glide in MeFrg, and a click target that opens the
    // account manager.
    view = Utils.findRequiredView(source, R.id.iv_head_me, "field 'ivHeadMe' and method 'onViewClicked'");
    target.ivHeadMe = Utils.castView(view, R.id.iv_head_me, "field 'ivHeadMe'", ImageView.class);
    ivHeadMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone label shares the avatar's click path in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for text and for clicks, though onViewClicked has no case for this id.
    view = Utils.findRequiredView(source, R.id.tv_usable_amount, "field 'tvUsableAmount' and method 'onViewClicked'");
    target.tvUsableAmount = Utils.castView(view, R.id.tv_usable_amount, "field 'tvUsableAmount'", TextView.class);
    tvUsableAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the usable amount, this label is a field and a click target with no matching case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_freeze_amount, "field 'tvFreezeAmount' and method 'onViewClicked'");
    target.tvFreezeAmount = Utils.castView(view, R.id.tv_freeze_amount, "field 'tvFreezeAmount'", TextView.class);
    tvFreezeAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ten counter labels are only written to, so they are found and cast in one step and get
    // no listener or saved View field.
    target.valTodayConfirm = Utils.findRequiredViewAsType(source, R.id.val_today_confirm, "field 'valTodayConfirm'", TextView.class);
    target.valTodayTake = Utils.findRequiredViewAsType(source, R.id.val_today_take, "field 'valTodayTake'", TextView.class);
    target.valTodayPacket = Utils.findRequiredViewAsType(source, R.id.val_today_packet, "field 'valTodayPacket'", TextView.class);
    target.valTodayDispatch = Utils.findRequiredViewAsType(source, R.id.val_today_dispatch, "field 'valTodayDispatch'", TextView.class);
    target.valTodayTotal = Utils.findRequiredViewAsType(source, R.id.val_today_total, "field 'valTodayTotal'", TextView.class);
    target.valAllConfirm = Utils.findRequiredViewAsType(source, R.id.val_all_confirm, "field 'valAllConfirm'", TextView.class);
    target.valAllTake = Utils.findRequiredViewAsType(source, R.id.val_all_take, "field 'valAllTake'", TextView.class);
    target.valAllPacket = Utils.findRequiredViewAsType(source, R.id.val_all_packet, "field 'valAllPacket'", TextView.class);
    target.valAllDispatch = Utils.findRequiredViewAsType(source, R.id.val_all_dispatch, "field 'valAllDispatch'", TextView.class);
    target.valAllTotal = Utils.findRequiredViewAsType(source, R.id.val_all_total, "field 'valAllTotal'", TextView.class);
    // From here the views are click-only: no field on MeFrg is set, and the view is kept only so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tool_scan, "method 'onViewClicked'");
    toolScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens the child-account form through the switch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_account_add, "method 'onViewClicked'");
    tvAccountAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_withdraw, "method 'onViewClicked'");
    tvApplyWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This tap starts AccountDetailsActivity for a result, which MeFrg's onActivityResult handles
    // with request code 0.
    view = Utils.findRequiredView(source, R.id.tv_account_balance, "method 'onViewClicked'");
    tvAccountBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_permission_mgr, "method 'onViewClicked'");
    llMePermissionMgrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_performance, "method 'onViewClicked'");
    llMePerformanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_except_order, "method 'onViewClicked'");
    llMeExceptOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_feedback, "method 'onViewClicked'");
    llMeFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_setting, "method 'onViewClicked'");
    llMeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The today box is clickable, but onViewClicked has no case for box_data_today.
    view = Utils.findRequiredView(source, R.id.box_data_today, "method 'onViewClicked'");
    boxDataTodayView = view;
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
    MeFrg target = this.target;
    // A second call fails here instead of dereferencing the View fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding counts as cleared from this point on.
    this.target = null;

    // Clearing the fields stops MeFrg from holding onto views of a destroyed layout; code in MeFrg
    // that touches them after unbind meets null.
    target.toolCity = null;
    target.ivHeadMe = null;
    target.tvPhone = null;
    target.tvUsableAmount = null;
    target.tvFreezeAmount = null;
    target.valTodayConfirm = null;
    target.valTodayTake = null;
    target.valTodayPacket = null;
    target.valTodayDispatch = null;
    target.valTodayTotal = null;
    target.valAllConfirm = null;
    target.valAllTake = null;
    target.valAllPacket = null;
    target.valAllDispatch = null;
    target.valAllTotal = null;

    // Each listener is removed before the reference is dropped, since the listener holds the
    // fragment through target.
    toolCityView.setOnClickListener(null);
    toolCityView = null;
    ivHeadMeView.setOnClickListener(null);
    ivHeadMeView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvUsableAmountView.setOnClickListener(null);
    tvUsableAmountView = null;
    tvFreezeAmountView.setOnClickListener(null);
    tvFreezeAmountView = null;
    toolScanView.setOnClickListener(null);
    toolScanView = null;
    tvAccountAddView.setOnClickListener(null);
    tvAccountAddView = null;
    tvApplyWithdrawView.setOnClickListener(null);
    tvApplyWithdrawView = null;
    tvAccountBalanceView.setOnClickListener(null);
    tvAccountBalanceView = null;
    llMePermissionMgrView.setOnClickListener(null);
    llMePermissionMgrView = null;
    llMePerformanceView.setOnClickListener(null);
    llMePerformanceView = null;
    llMeExceptOrderView.setOnClickListener(null);
    llMeExceptOrderView = null;
    llMeFeedbackView.setOnClickListener(null);
    llMeFeedbackView = null;
    llMeSettingView.setOnClickListener(null);
    llMeSettingView = null;
    boxDataTodayView.setOnClickListener(null);
    boxDataTodayView = null;
  }
}
