/*
 * Wires HomeAty's view fields to views found under a root view and sends clicks from eight of
 * those views to the single target.onViewClicked(View) method, which tells them apart by view id.
 * The constructor stores the target and keeps each clickable view in its own field. unbind later
 * uses those fields to remove the listeners. Use one instance per binding: construct it once and
 * call unbind once. A second unbind throws, because target is already null.
 */
package com.elvevio.net.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class HomeAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Once unbind sets it to null, the instance counts as
   * cleared.
   */
  private HomeAty target;

  /**
   * This field and the seven like it below exist only so that unbind can reach the views again and
   * remove their click listeners.
   */
  private View toolCityClickable;

  private View fabClickable;

  private View menuCenterClickable;

  private View menuPublishClickable;

  private View menuOrderClickable;

  private View menuPkgClickable;

  private View menuMeClickable;

  private View toolScanClickable;

  @UiThread
  public HomeAty_ViewBinding(HomeAty target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found. The activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAty_ViewBinding(final HomeAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // text only names the field in that error message.
    target.homeToolbar = Utils.findRequiredViewAsType(source, R.id.home_appbar, "field 'homeToolbar'", Toolbar.class);
    // The view is looked up once because it serves two roles: castView stores it in the field, and
    // the same reference then receives the click listener.
    view = Utils.findRequiredView(source, R.id.tool_city, "field 'toolCity' and method 'onViewClicked'");
    target.toolCity = Utils.castView(view, R.id.tool_city, "field 'toolCity'", TextView.class);
    toolCityClickable = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click through
    // such a listener is still pending, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method with the clicked view, so HomeAty must branch
        // on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.iv_fab, "field 'fab'", ImageView.class);
    fabClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.ivFabMail = Utils.findRequiredViewAsType(source, R.id.iv_fab_mail, "field 'ivFabMail'", ImageView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'toolTitle'", TextView.class);
    target.tvNaviCurrentSite = Utils.findRequiredViewAsType(source, R.id.tv_navi_current_site, "field 'tvNaviCurrentSite'", TextView.class);
    target.recyclerNaviOtherSite = Utils.findRequiredViewAsType(source, R.id.recycler_navi_other_site, "field 'recyclerNaviOtherSite'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_center, "field 'tvMenuCenter' and method 'onViewClicked'");
    target.tvMenuCenter = Utils.castView(view, R.id.tv_menu_center, "field 'tvMenuCenter'", TextView.class);
    menuCenterClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_publish, "field 'tvMenuPublish' and method 'onViewClicked'");
    target.tvMenuPublish = Utils.castView(view, R.id.tv_menu_publish, "field 'tvMenuPublish'", TextView.class);
    menuPublishClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_order, "field 'tvMenuOrder' and method 'onViewClicked'");
    target.tvMenuOrder = Utils.castView(view, R.id.tv_menu_order, "field 'tvMenuOrder'", TextView.class);
    menuOrderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_pkg, "field 'tvMenuPkg' and method 'onViewClicked'");
    target.tvMenuPkg = Utils.castView(view, R.id.tv_menu_pkg, "field 'tvMenuPkg'", TextView.class);
    menuPkgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_me, "field 'tvMenuMe' and method 'onViewClicked'");
    target.tvMenuMe = Utils.castView(view, R.id.tv_menu_me, "field 'tvMenuMe'", TextView.class);
    menuMeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeFrame = Utils.findRequiredViewAsType(source, R.id.home_frame, "field 'homeFrame'", FrameLayout.class);
    target.homeMain = Utils.findRequiredViewAsType(source, R.id.home_main, "field 'homeMain'", ConstraintLayout.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", LinearLayout.class);
    // tool_scan has no field on the activity. It is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.tool_scan, "method 'onViewClicked'");
    toolScanClickable = view;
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
    HomeAty target = this.target;
    // Makes a second unbind fail loudly instead of running setOnClickListener(null) on views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views. Any code that uses these
    // fields after unbind sees null.
    target.homeToolbar = null;
    target.toolCity = null;
    target.fab = null;
    target.tvMsgNum = null;
    target.ivFabMail = null;
    target.drawer = null;
    target.toolTitle = null;
    target.tvNaviCurrentSite = null;
    target.recyclerNaviOtherSite = null;
    target.tvMenuCenter = null;
    target.tvMenuPublish = null;
    target.tvMenuOrder = null;
    target.tvMenuPkg = null;
    target.tvMenuMe = null;
    target.homeFrame = null;
    target.homeMain = null;
    target.leftMenu = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener. After that, the held view reference is cleared as well.
    toolCityClickable.setOnClickListener(null);
    toolCityClickable = null;
    fabClickable.setOnClickListener(null);
    fabClickable = null;
    menuCenterClickable.setOnClickListener(null);
    menuCenterClickable = null;
    menuPublishClickable.setOnClickListener(null);
    menuPublishClickable = null;
    menuOrderClickable.setOnClickListener(null);
    menuOrderClickable = null;
    menuPkgClickable.setOnClickListener(null);
    menuPkgClickable = null;
    menuMeClickable.setOnClickListener(null);
    menuMeClickable = null;
    toolScanClickable.setOnClickListener(null);
    toolScanClickable = null;
  }
}
