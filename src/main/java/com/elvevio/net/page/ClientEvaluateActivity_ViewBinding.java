/*
 * Wires ClientEvaluateActivity's back and navigation views to its onViewClicked handler. The
 * constructor finds both views under a root view, stores them in fields and gives each a
 * debouncing click listener. unbind later detaches those listeners and drops every reference, and
 * it can succeed only once.
 */
package com.elvevio.net.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class ClientEvaluateActivity_ViewBinding implements Unbinder {
  private ClientEvaluateActivity target;

  private View view2131296568;

  private View view2131297062;

  @UiThread
  public ClientEvaluateActivity_ViewBinding(ClientEvaluateActivity target) {
    // With no root given, searches the activity's whole decor view, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientEvaluateActivity_ViewBinding(final ClientEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this handler description in the message if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    view2131296568 = view;
    // Debouncing drops rapid repeat taps, so a double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_navi, "method 'onViewClicked'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: a second unbind throws before touching fields already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
  }
}
