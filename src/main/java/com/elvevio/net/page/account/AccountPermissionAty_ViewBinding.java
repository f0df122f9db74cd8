/*
 * Binds AccountPermissionAty's title, toolbar and account-count views, and makes the toolbar back
 * view call onViewClicked(), which takes no view argument. unbind() drops those fields and the
 * back listener, and it throws if the bindings were already cleared.
 */
package com.elvevio.net.page.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class AccountPermissionAty_ViewBinding implements Unbinder {
  private AccountPermissionAty target;

  private View toolBackView;

  @UiThread
  public AccountPermissionAty_ViewBinding(AccountPermissionAty aty) {
    // Lookups start from the window's decor view, so every id must be inside the activity's
    // content.
    this(aty, aty.getWindow().getDecorView());
  }

  @UiThread
  public AccountPermissionAty_ViewBinding(final AccountPermissionAty target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'textTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    this.toolBackView = view;
    // Debounced; the clicked view is discarded because the handler takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
  }

  @CallSuper
  public void unbind() {
    AccountPermissionAty target = this.target;
    // target is nulled first so it also serves as the cleared flag.
    if (target != null) {
      this.target = null;
      target.textTitle = null;
      target.toolbar = null;
      target.tvAccountNum = null;
      this.toolBackView.setOnClickListener(null);
      this.toolBackView = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
