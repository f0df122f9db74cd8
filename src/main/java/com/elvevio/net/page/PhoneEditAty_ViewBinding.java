/*
 * Binds PhoneEditAty's title, toolbar, phone list and commit button, and routes clicks from the
 * commit button and the back icon to onViewClicked. It keeps both listener views so that unbind
 * can remove their listeners and null the activity's fields. A second unbind throws.
 */
package com.elvevio.net.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class PhoneEditAty_ViewBinding implements Unbinder {
  private PhoneEditAty target;

  private View commitClickable;

  private View backClickable;

  @UiThread
  public PhoneEditAty_ViewBinding(PhoneEditAty target) {
    // The decor view is the search root, so all required ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneEditAty_ViewBinding(final PhoneEditAty target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'textTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rclyPhoneSet = Utils.findRequiredViewAsType(source, R.id.rcly_phone_set, "field 'rclyPhoneSet'", RecyclerView.class);
    // The commit button is both a field, so the activity can show it, and a click source, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_phone_set_commit, "field 'tvPhoneSetCommit' and method 'onViewClicked'");
    target.tvPhoneSetCommit = Utils.castView(view, R.id.tv_phone_set_commit, "field 'tvPhoneSetCommit'", TextView.class);
    commitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field on the activity. It is looked up only to receive the debounced
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    backClickable = view;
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
    PhoneEditAty target = this.target;
    // target becomes null on the first call, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.toolbar = null;
    target.rclyPhoneSet = null;
    target.tvPhoneSetCommit = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    commitClickable.setOnClickListener(null);
    commitClickable = null;
    backClickable.setOnClickListener(null);
    backClickable = null;
  }
}
