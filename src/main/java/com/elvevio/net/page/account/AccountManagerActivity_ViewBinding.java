/*
 * Binds AccountManagerActivity's password-change text and portrait image as fields. Clicks on
 * those two views, plus the back, phone-number and exit views, are routed to its onClick, which
 * branches on the view id. Each clickable view is kept so unbind() can clear its listener; a
 * second unbind() throws.
 */
package com.elvevio.net.page.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); that null is what makes a second call
   * throw.
   */
  private AccountManagerActivity target;

  private View textChangePasswordView;

  private View ivHeadView;

  private View toolBackView;

  private View textPhoneNumberView;

  private View textExitView;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity activity) {
    // Uses the decor view as the lookup root, so all five ids must be inside the activity's
    // content hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;
    // Found without a type first because this view is both a field and a click source. The cast
    // that follows throws if the view is not a TextView.
    View passwordView = Utils.findRequiredView(source, R.id.textChangePassword, "field 'textChangePassword' and method 'onClick'");
    target.textChangePassword = Utils.castView(passwordView, R.id.textChangePassword, "field 'textChangePassword'", TextView.class);
    this.textChangePasswordView = passwordView;
    // Debounced, so a repeat tap that arrives before the listener re-enables is dropped.
    passwordView.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    View view = Utils.findRequiredView(source, R.id.imageHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.imageHead, "field 'ivHead'", ImageView.class);
    this.ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    // These three views carry only a listener, so the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onClick'");
    this.toolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.textPhoneNumber, "method 'onClick'");
    this.textPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.textExit, "method 'onClick'");
    this.textExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    if (target != null) {
      this.target = null;
      // The activity's fields and the views' listeners are both cleared, so the released activity
      // is no longer referenced from its views.
      target.textChangePassword = null;
      target.ivHead = null;
      this.textChangePasswordView.setOnClickListener(null);
      this.textChangePasswordView = null;
      this.ivHeadView.setOnClickListener(null);
      this.ivHeadView = null;
      this.toolBackView.setOnClickListener(null);
      this.toolBackView = null;
      this.textPhoneNumberView.setOnClickListener(null);
      this.textPhoneNumberView = null;
      this.textExitView.setOnClickListener(null);
      this.textExitView = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
