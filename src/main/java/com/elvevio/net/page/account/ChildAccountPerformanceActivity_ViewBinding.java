/*
 * Routes clicks on the toolbar back view and the navi view to the activity's onViewClicked, which
 * branches on view id. No fields of the activity are set. unbind removes both listeners and can
 * run only once.
 */
package com.elvevio.net.page.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class ChildAccountPerformanceActivity_ViewBinding implements Unbinder {
  private ChildAccountPerformanceActivity target;

  private View backView;
  private View naviView;

  @UiThread
  public ChildAccountPerformanceActivity_ViewBinding(ChildAccountPerformanceActivity target) {
    // Uses the window decor view as the search root, so both views must already be in the inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildAccountPerformanceActivity_ViewBinding(final ChildAccountPerformanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    backView = view;
    // Debouncing drops a repeated click that arrives before the first has been handled, so the
    // picker is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_navi, "method 'onViewClicked'");
    naviView = view;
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
    // Nulling target first makes a repeat unbind throw before it touches the view fields, which
    // are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    backView.setOnClickListener(null);
    backView = null;
    naviView.setOnClickListener(null);
    naviView = null;
  }
}
