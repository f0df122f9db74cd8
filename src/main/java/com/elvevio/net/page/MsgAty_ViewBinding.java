/*
 * Binds MsgAty's four view fields and routes clicks from four views to onViewClicked, whose switch
 * handles exactly these ids: tv_tool_navi, iv_tool_back, tv_btn_select and tv_btn_delete. The
 * listener views are kept in fields so that unbind can detach them. unbind also nulls the
 * activity's fields and throws if it is called a second time.
 */
package com.elvevio.net.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class MsgAty_ViewBinding implements Unbinder {
  private MsgAty target;

  private View toolNaviClickable;

  private View backClickable;

  private View selectClickable;

  private View deleteClickable;

  @UiThread
  public MsgAty_ViewBinding(MsgAty target) {
    // Searches the whole window from its decor view, so the activity's layout has to be in place
    // before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgAty_ViewBinding(final MsgAty target, View source) {
    this.target = target;

    View view;
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_tool_navi is both a bound field and a click source, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_tool_navi, "field 'tvToolNavi' and method 'onViewClicked'");
    target.tvToolNavi = Utils.castView(view, R.id.tv_tool_navi, "field 'tvToolNavi'", TextView.class);
    toolNaviClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineBottom stays a plain View with no cast, matching its declared type, so any kind of view
    // with that id fits.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    // The back, select and delete views are never stored on the activity. They are fetched only to
    // attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    backClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_select, "method 'onViewClicked'");
    selectClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_delete, "method 'onViewClicked'");
    deleteClickable = view;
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
    MsgAty target = this.target;
    // Guards against double unbinding. The first call sets target to null, so the second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolTitle = null;
    target.toolbar = null;
    target.tvToolNavi = null;
    target.lineBottom = null;

    // Each listener holds target, so it is removed before the view reference is dropped.
    toolNaviClickable.setOnClickListener(null);
    toolNaviClickable = null;
    backClickable.setOnClickListener(null);
    backClickable = null;
    selectClickable.setOnClickListener(null);
    selectClickable = null;
    deleteClickable.setOnClickListener(null);
    deleteClickable = null;
  }
}
