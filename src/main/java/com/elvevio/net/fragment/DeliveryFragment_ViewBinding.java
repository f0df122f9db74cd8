package com.elvevio.net.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

/**
 * Wires five ids to ClickListener; construction fails if any of them is absent from the layout.
 */
public class DeliveryFragment_ViewBinding implements Unbinder {
  private DeliveryFragment target;

  /**
   * Views are kept so unbind can detach their listeners.
   */
  private View view2131296505;

  private View view2131296819;

  private View view2131296834;

  private View view2131296848;

  private View view2131297089;

  @UiThread
  public DeliveryFragment_ViewBinding(final DeliveryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'ClickListener'");
    view2131296505 = view;
    // The debouncing listener drops further clicks until the next main-loop pass, so a double tap
    // reaches ClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textAccomplish, "method 'ClickListener'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textConfirm, "method 'ClickListener'");
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textGetSignCode, "method 'ClickListener'");
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'ClickListener'");
    view2131297089 = view;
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
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the views' references to the fragment.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
  }
}
