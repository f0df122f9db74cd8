/*
 * Binds AccountDetailsActivity's month TextView and sends clicks on the back and navigation views
 * to its onViewClicked, which branches on the view id. unbind() clears the field and both
 * listeners, and it throws if called a second time.
 */
package com.elvevio.net.page.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class AccountDetailsActivity_ViewBinding implements Unbinder {
  private AccountDetailsActivity target;

  private View toolBackView;

  private View toolNaviView;

  @UiThread
  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity activity) {
    // Searches from the window's decor view, so both ids must be inside the activity's content
    // hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailsActivity_ViewBinding(final AccountDetailsActivity target, View source) {
    this.target = target;
    // Throws an exception carrying the description if R.id.textTime is missing or is not a
    // TextView.
    target.month = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'month'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    this.toolBackView = view;
    // Debounced, so a repeat tap that arrives before the listener re-enables is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.tv_tool_navi, "method 'onViewClicked'");
    this.toolNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  @CallSuper
  public void unbind() {
    AccountDetailsActivity target = this.target;
    // target doubles as the bound flag; nulling it first makes a second unbind() throw.
    if (target != null) {
      this.target = null;
      target.month = null;
      this.toolBackView.setOnClickListener(null);
      this.toolBackView = null;
      this.toolNaviView.setOnClickListener(null);
      this.toolNaviView = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
