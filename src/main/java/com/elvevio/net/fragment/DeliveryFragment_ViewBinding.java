/*
 * Wires the delivery screen's five clickable controls to DeliveryFragment.ClickListener and
 * removes that wiring on unbind. It sets only listeners and assigns no fragment fields, so the
 * fragment looks up its other views itself. Each control is kept in a field only so that unbind
 * can detach its listener.
 */
package com.elvevio.net.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class DeliveryFragment_ViewBinding implements Unbinder {
  private DeliveryFragment target;

  private View backView;

  private View accomplishView;

  private View confirmView;

  private View signCodeView;

  private View blankView;

  /**
   * Each lookup fails when the id is missing from source, and the description string goes into the
   * error message. Each listener is ButterKnife's debouncing kind, which drops rapid repeat
   * clicks, and it passes the tapped view to ClickListener so that method can switch on the id.
   */
  @UiThread
  public DeliveryFragment_ViewBinding(final DeliveryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'ClickListener'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textAccomplish, "method 'ClickListener'");
    accomplishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textConfirm, "method 'ClickListener'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textGetSignCode, "method 'ClickListener'");
    signCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'ClickListener'");
    blankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second call throws; the listeners are then set to null so
    // the views stop calling into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    accomplishView.setOnClickListener(null);
    accomplishView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    signCodeView.setOnClickListener(null);
    signCodeView = null;
    blankView.setOnClickListener(null);
    blankView = null;
  }
}
