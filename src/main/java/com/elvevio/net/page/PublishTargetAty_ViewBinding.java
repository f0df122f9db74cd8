/*
 * ButterKnife binding for PublishTargetAty. The constructor finds each annotated view under the
 * given root, casts it and stores it in the activity's field. For every id in the @OnClick list it
 * attaches a listener that forwards to onViewClicked. The clicked views are also kept in fields of
 * their own, so unbind can remove those listeners later. ButterKnife.bind(activity) builds this
 * object from the decor view and returns it as the Unbinder that onDestroy calls; unbind may run
 * only once.
 */
package com.elvevio.net.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class PublishTargetAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the already-unbound flag.
   */
  private PublishTargetAty target;

  /**
   * Views whose listeners were set here. root and ll_box have no field in the activity and are
   * held only so their listeners can be removed.
   */
  private View rbToSiteClick;
  private View rbToReceiverClick;
  private View boxProvinceSelectClick;
  private View rootClick;
  private View llBoxClick;
  private View tvBtnSureClick;
  private View tvBtnCancelClick;
  private View ivBtnSearchClick;

  @UiThread
  public PublishTargetAty_ViewBinding(PublishTargetAty target) {
    // The decor view is the window's root, so any id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTargetAty_ViewBinding(final PublishTargetAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or has the
    // wrong type, so a layout change shows up at bind time.
    target.tvProvinceSelect = Utils.findRequiredViewAsType(source, R.id.tv_province_select, "field 'tvProvinceSelect'", TextView.class);
    target.tvCityInput = Utils.findRequiredViewAsType(source, R.id.tv_city_input, "field 'tvCityInput'", TextView.class);
    target.tvAreaInput = Utils.findRequiredViewAsType(source, R.id.tv_area_input, "field 'tvAreaInput'", TextView.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    target.rcyNetwork = Utils.findRequiredViewAsType(source, R.id.rcy_network, "field 'rcyNetwork'", RecyclerView.class);
    // Views that are both fields and click targets are found once, cast, then given a listener.
    view = Utils.findRequiredView(source, R.id.rb_to_site, "field 'rbToSite' and method 'onViewClicked'");
    target.rbToSite = Utils.castView(view, R.id.rb_to_site, "field 'rbToSite'", RadioButton.class);
    rbToSiteClick = view;
    // ButterKnife's DebouncingOnClickListener hands each accepted click to doClick. All eight
    // listeners pass the view on, and onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_to_receiver, "field 'rbToReceiver' and method 'onViewClicked'");
    target.rbToReceiver = Utils.castView(view, R.id.rb_to_receiver, "field 'rbToReceiver'", RadioButton.class);
    rbToReceiverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCitySelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_city_select_title, "field 'tvCitySelectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box_province_select, "field 'boxProvinceSelect' and method 'onViewClicked'");
    target.boxProvinceSelect = Utils.castView(view, R.id.box_province_select, "field 'boxProvinceSelect'", ConstraintLayout.class);
    boxProvinceSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.boxSearch = Utils.findRequiredViewAsType(source, R.id.box_search, "field 'boxSearch'", ConstraintLayout.class);
    // root and ll_box are click targets only, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_box, "method 'onViewClicked'");
    llBoxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_sure, "method 'onViewClicked'");
    tvBtnSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
    tvBtnCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_search, "method 'onViewClicked'");
    ivBtnSearchClick = view;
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
    PublishTargetAty target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the views themselves stay in the layout.
    target.tvProvinceSelect = null;
    target.tvCityInput = null;
    target.tvAreaInput = null;
    target.etSearchInput = null;
    target.rcyNetwork = null;
    target.rbToSite = null;
    target.rbToReceiver = null;
    target.tvCitySelectTitle = null;
    target.boxProvinceSelect = null;
    target.boxSearch = null;

    // Removing each listener drops the view's link to the anonymous listener that holds the
    // activity.
    rbToSiteClick.setOnClickListener(null);
    rbToSiteClick = null;
    rbToReceiverClick.setOnClickListener(null);
    rbToReceiverClick = null;
    boxProvinceSelectClick.setOnClickListener(null);
    boxProvinceSelectClick = null;
    rootClick.setOnClickListener(null);
    rootClick = null;
    llBoxClick.setOnClickListener(null);
    llBoxClick = null;
    tvBtnSureClick.setOnClickListener(null);
    tvBtnSureClick = null;
    tvBtnCancelClick.setOnClickListener(null);
    tvBtnCancelClick = null;
    ivBtnSearchClick.setOnClickListener(null);
    ivBtnSearchClick = null;
  }
}
