/*
 * Binds three fields of SettingAty to views found by id and routes clicks from six views to the
 * target's single onViewClicked handler. The constructor does every lookup at once. It keeps each
 * clicked view in its own field so that unbind can later detach that view's listener. unbind must
 * be called exactly once: it nulls the target's bound fields, and a second call throws.
 */
package com.elvevio.net.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class SettingAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private SettingAty target;

  /**
   * Each of these view fields holds one click target found in the constructor, kept only so unbind
   * can remove its listener and drop the reference.
   */
  private View view2131296568;

  private View view2131296890;

  private View view2131296880;

  private View view2131296818;

  private View view2131296833;

  private View view2131296846;

  @UiThread
  public SettingAty_ViewBinding(SettingAty target) {
    // Searches from the activity window's decor view, so the activity's content view must already
    // be set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAty_ViewBinding(final SettingAty target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view is not the given class; the quoted
    // text names the field in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'textTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swithPush = Utils.findRequiredViewAsType(source, R.id.switch_push_music, "field 'swithPush'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    view2131296568 = view;
    // Every listener forwards to the same target.onViewClicked, which has to tell the six sources
    // apart by view id; the debouncing base class delivers the click through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textVoiceBroadcast, "method 'onViewClicked'");
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textTel, "method 'onViewClicked'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textAboutUs, "method 'onViewClicked'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textClearCache, "method 'onViewClicked'");
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textFeedback, "method 'onViewClicked'");
    view2131296846 = view;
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
    SettingAty target = this.target;
    // Reading and clearing this.target before the rest makes a second unbind fail fast instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.toolbar = null;
    target.swithPush = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // captures the activity and would otherwise keep it reachable from the view.
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
  }
}
