/*
 * Routes clicks on the back, head-image and confirm views to the activity's clickListener, which
 * branches on view id. It binds no fields. unbind removes the three listeners and throws if called
 * a second time.
 */
package com.elvevio.net.page.author;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class AlterPasswordActivity_ViewBinding implements Unbinder {
  private AlterPasswordActivity target;

  private View backView;
  private View headView;
  private View affirmView;

  @UiThread
  public AlterPasswordActivity_ViewBinding(AlterPasswordActivity target) {
    // The decor view is the search root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPasswordActivity_ViewBinding(final AlterPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'clickListener'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // The lookup is required, so a layout without imageHead makes construction throw, even though
    // the handler does nothing for this view.
    view = Utils.findRequiredView(source, R.id.imageHead, "method 'clickListener'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textAffirm, "method 'clickListener'");
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clearing each listener drops the listeners' link back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    headView.setOnClickListener(null);
    headView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
