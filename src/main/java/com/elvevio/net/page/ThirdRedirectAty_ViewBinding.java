/*
 * Binds eleven fields of ThirdRedirectAty to views found by id and wires seven clickable views to
 * its onViewClicked method. Three of those views, the sender address, receiver address and company
 * selector, are both fields and click targets. Each is looked up once and then cast to its field
 * type. Every clicked view is also kept in a field here so unbind can detach its listener. unbind
 * may run only once: it nulls all eleven target fields and every listener, and a second call
 * throws.
 */
package com.elvevio.net.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class ThirdRedirectAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private ThirdRedirectAty target;

  /**
   * Each of these view fields keeps one click target from the constructor so unbind can clear its
   * listener; they are not read anywhere else.
   */
  private View view2131296784;

  private View view2131296745;

  private View view2131297059;

  private View view2131296568;

  private View view2131296366;

  private View view2131296365;

  private View view2131296351;

  @UiThread
  public ThirdRedirectAty_ViewBinding(ThirdRedirectAty target) {
    // Uses the activity's decor view as the search root, so setContentView must have run before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdRedirectAty_ViewBinding(final ThirdRedirectAty target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another class; the quoted
    // description names the field in that message.
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.trackingCode = Utils.findRequiredViewAsType(source, R.id.tracking_code, "field 'trackingCode'", TextView.class);
    target.orderDec = Utils.findRequiredViewAsType(source, R.id.order_dec, "field 'orderDec'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    // For a view that is both a field and a click target, one findRequiredView serves both roles,
    // and castView then checks its class for the field; the description names both uses.
    view = Utils.findRequiredView(source, R.id.sender_addr, "field 'senderAddr' and method 'onViewClicked'");
    target.senderAddr = Utils.castView(view, R.id.sender_addr, "field 'senderAddr'", TextView.class);
    view2131296784 = view;
    // All seven listeners call the same onViewClicked, which chooses its action by view id;
    // doClick is the debouncing base class's click entry point.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiver_addr, "field 'receiverAddr' and method 'onViewClicked'");
    target.receiverAddr = Utils.castView(view, R.id.receiver_addr, "field 'receiverAddr'", TextView.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceEarn = Utils.findRequiredViewAsType(source, R.id.price_earn, "field 'priceEarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_third_company, "field 'tvThirdCompany' and method 'onViewClicked'");
    target.tvThirdCompany = Utils.castView(view, R.id.tv_third_company, "field 'tvThirdCompany'", TextView.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etThirdNo = Utils.findRequiredViewAsType(source, R.id.et_third_no, "field 'etThirdNo'", EditText.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_sender, "method 'onViewClicked'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_receiver, "method 'onViewClicked'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_packet_out, "method 'onViewClicked'");
    view2131296351 = view;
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
    ThirdRedirectAty target = this.target;
    // Capturing and nulling this.target first makes any later unbind throw rather than act on
    // fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled so the activity stops holding views once bindings are
    // released.
    target.tvToolTitle = null;
    target.toolbar = null;
    target.trackingCode = null;
    target.orderDec = null;
    target.orderTime = null;
    target.senderAddr = null;
    target.receiverAddr = null;
    target.priceEarn = null;
    target.tvThirdCompany = null;
    target.etThirdNo = null;
    target.orderType = null;

    // Listeners are removed before the references are dropped, since each anonymous listener
    // captures the activity.
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
