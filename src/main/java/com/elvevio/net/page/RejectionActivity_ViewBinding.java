/*
 * Connects RejectionActivity's eight clickable views to its onViewClicked. The constructor finds
 * each required view under the root, keeps it, and sets a debouncing listener that forwards the
 * tapped view, so the handler switches on its id. No views are written into the activity's fields.
 * unbind detaches every listener and may run only once.
 */
package com.elvevio.net.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class RejectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  private RejectionActivity target;

  /**
   * Each view is held only so unbind can detach its listener.
   */
  private View backView;
  private View causeView;
  private View image0View;
  private View image1View;
  private View image2View;
  private View image3View;
  private View consensusView;
  private View submitView;

  @UiThread
  public RejectionActivity_ViewBinding(RejectionActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RejectionActivity_ViewBinding(final RejectionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_tool_back is missing; the text names the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textCause, "method 'onViewClicked'");
    causeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image0, "method 'onViewClicked'");
    image0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image1, "method 'onViewClicked'");
    image1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "method 'onViewClicked'");
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image3, "method 'onViewClicked'");
    image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textConsensus, "method 'onViewClicked'");
    consensusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textSubmit, "method 'onViewClicked'");
    submitView = view;
    // Debounced, so a quick double tap on submit reaches onViewClicked only once.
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
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    causeView.setOnClickListener(null);
    causeView = null;
    image0View.setOnClickListener(null);
    image0View = null;
    image1View.setOnClickListener(null);
    image1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
    image3View.setOnClickListener(null);
    image3View = null;
    consensusView.setOnClickListener(null);
    consensusView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
