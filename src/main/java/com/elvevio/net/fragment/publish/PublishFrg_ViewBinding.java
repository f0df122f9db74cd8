/*
 * Connects the select-all and publish views in PublishFrg's layout to its single onViewClicked
 * handler, and unbind detaches both listeners again. Each binding object can be unbound only once.
 */
package com.elvevio.net.fragment.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class PublishFrg_ViewBinding implements Unbinder {
  private PublishFrg target;

  private View selectAllView;
  private View publishView;

  @UiThread
  public PublishFrg_ViewBinding(final PublishFrg target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    selectAllView = view;
    // The debouncing listener filters taps that arrive in quick succession before forwarding them
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    publishView = view;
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
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding the fragment through these inner
    // classes.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
