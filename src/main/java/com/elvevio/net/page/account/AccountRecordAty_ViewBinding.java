/*
 * Connects AccountRecordAty to its layout. The constructor finds each view by id inside source and
 * writes it straight into the activity's fields, then wires the toolbar back icon to
 * onViewClicked. Every lookup is required, so a missing id or a view of the wrong class throws
 * during binding, and the quoted "field '...'" text names the field concerned. unbind reverses the
 * work by nulling every field and detaching the click listener; it can run once, and a second call
 * throws because target is already cleared. Any field added, renamed or retyped in the activity
 * needs a matching line here and in unbind.
 */
package com.elvevio.net.page.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class AccountRecordAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private AccountRecordAty target;

  /**
   * Holds the back icon so unbind can remove its listener.
   */
  private View view2131296568;

  @UiThread
  public AccountRecordAty_ViewBinding(AccountRecordAty target) {
    // Searches the window's decor view, so the activity's layout must already be in the window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRecordAty_ViewBinding(final AccountRecordAty target, View source) {
    this.target = target;

    View view;
    // These assignments compile only because the activity's fields are not private and this class
    // shares its package.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'textTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAmountConfirm = Utils.findRequiredViewAsType(source, R.id.tv_amount_confirm, "field 'tvAmountConfirm'", TextView.class);
    target.tvAmountTake = Utils.findRequiredViewAsType(source, R.id.tv_amount_take, "field 'tvAmountTake'", TextView.class);
    target.tvAmountPacket = Utils.findRequiredViewAsType(source, R.id.tv_amount_packet, "field 'tvAmountPacket'", TextView.class);
    target.tvAmountDispatch = Utils.findRequiredViewAsType(source, R.id.tv_amount_dispatch, "field 'tvAmountDispatch'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    // The five box views are bound as plain View, so any view class can stand behind these ids in
    // the layout.
    target.boxBgConfirm = Utils.findRequiredView(source, R.id.box_bg_confirm, "field 'boxBgConfirm'");
    target.boxConfirm = Utils.findRequiredView(source, R.id.box_confirm, "field 'boxConfirm'");
    target.boxTake = Utils.findRequiredView(source, R.id.box_take, "field 'boxTake'");
    target.boxPacket = Utils.findRequiredView(source, R.id.box_packet, "field 'boxPacket'");
    target.boxDispatch = Utils.findRequiredView(source, R.id.box_dispatch, "field 'boxDispatch'");
    target.ivAmountConfirm = Utils.findRequiredViewAsType(source, R.id.iv_amount_confirm, "field 'ivAmountConfirm'", ImageView.class);
    target.ivAmountTake = Utils.findRequiredViewAsType(source, R.id.iv_amount_take, "field 'ivAmountTake'", ImageView.class);
    target.ivAmountPacket = Utils.findRequiredViewAsType(source, R.id.iv_amount_packet, "field 'ivAmountPacket'", ImageView.class);
    target.ivAmountDispatch = Utils.findRequiredViewAsType(source, R.id.iv_amount_dispatch, "field 'ivAmountDispatch'", ImageView.class);
    target.labelAmountConfirm = Utils.findRequiredViewAsType(source, R.id.label_amount_confirm, "field 'labelAmountConfirm'", TextView.class);
    target.labelAmountTake = Utils.findRequiredViewAsType(source, R.id.label_amount_take, "field 'labelAmountTake'", TextView.class);
    target.labelAmountPacket = Utils.findRequiredViewAsType(source, R.id.label_amount_packet, "field 'labelAmountPacket'", TextView.class);
    target.labelAmountDispatch = Utils.findRequiredViewAsType(source, R.id.label_amount_dispatch, "field 'labelAmountDispatch'", TextView.class);
    target.tvTotalNumConfirm = Utils.findRequiredViewAsType(source, R.id.tv_total_num_confirm, "field 'tvTotalNumConfirm'", TextView.class);
    target.tvTotalNumTake = Utils.findRequiredViewAsType(source, R.id.tv_total_num_take, "field 'tvTotalNumTake'", TextView.class);
    target.tvTotalNumPacket = Utils.findRequiredViewAsType(source, R.id.tv_total_num_packet, "field 'tvTotalNumPacket'", TextView.class);
    target.tvTotalNumDispatch = Utils.findRequiredViewAsType(source, R.id.tv_total_num_dispatch, "field 'tvTotalNumDispatch'", TextView.class);
    target.labelTotalNumConfirm = Utils.findRequiredViewAsType(source, R.id.label_total_num_confirm, "field 'labelTotalNumConfirm'", TextView.class);
    target.labelTotalNumTake = Utils.findRequiredViewAsType(source, R.id.label_total_num_take, "field 'labelTotalNumTake'", TextView.class);
    target.labelTotalNumPacket = Utils.findRequiredViewAsType(source, R.id.label_total_num_packet, "field 'labelTotalNumPacket'", TextView.class);
    target.labelTotalNumDispatch = Utils.findRequiredViewAsType(source, R.id.label_total_num_dispatch, "field 'labelTotalNumDispatch'", TextView.class);
    // The description names the method, so a missing back icon is reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    view2131296568 = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRecordAty target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above trips on any later call.
    this.target = null;

    // Dropping the view references stops the activity from holding the old view tree; any later
    // use of these fields in the activity sees null.
    target.textTitle = null;
    target.toolbar = null;
    target.tvAmountConfirm = null;
    target.tvAmountTake = null;
    target.tvAmountPacket = null;
    target.tvAmountDispatch = null;
    target.tvContentTitle = null;
    target.boxBgConfirm = null;
    target.boxConfirm = null;
    target.boxTake = null;
    target.boxPacket = null;
    target.boxDispatch = null;
    target.ivAmountConfirm = null;
    target.ivAmountTake = null;
    target.ivAmountPacket = null;
    target.ivAmountDispatch = null;
    target.labelAmountConfirm = null;
    target.labelAmountTake = null;
    target.labelAmountPacket = null;
    target.labelAmountDispatch = null;
    target.tvTotalNumConfirm = null;
    target.tvTotalNumTake = null;
    target.tvTotalNumPacket = null;
    target.tvTotalNumDispatch = null;
    target.labelTotalNumConfirm = null;
    target.labelTotalNumTake = null;
    target.labelTotalNumPacket = null;
    target.labelTotalNumDispatch = null;

    // Detaches the listener so the back icon no longer calls into the activity.
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
