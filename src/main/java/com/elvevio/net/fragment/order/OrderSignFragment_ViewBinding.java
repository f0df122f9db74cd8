/*
 * Connects OrderSignFragment to its layout: the constructor finds each required view by id, stores
 * it in the fragment's fields and attaches debounced click listeners that forward to onViewClicked
 * or onPhotoClicked. The views that receive listeners are also kept here, so unbind can detach
 * them. unbind clears the fragment's fields and listeners and may run only once per binding.
 */
package com.elvevio.net.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class OrderSignFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private OrderSignFragment target;

  /**
   * Holds every view given a click listener, including close and confirm, which have no fragment
   * field, so unbind can remove each listener.
   */
  private View signCodeView;
  private View photo0View;
  private View photo1View;
  private View photo2View;
  private View photo3View;
  private View phoneSignView;
  private View closeView;
  private View confirmView;

  /**
   * Runs on the UI thread; each findRequired call throws an exception naming the field or method
   * when the id is missing from source, so a layout change surfaces at bind time.
   */
  @UiThread
  public OrderSignFragment_ViewBinding(final OrderSignFragment target, View source) {
    this.target = target;

    View view;
    target.edit0 = Utils.findRequiredViewAsType(source, R.id.edit0, "field 'edit0'", EditText.class);
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit3, "field 'edit3'", EditText.class);
    target.edit4 = Utils.findRequiredViewAsType(source, R.id.edit4, "field 'edit4'", EditText.class);
    target.edit5 = Utils.findRequiredViewAsType(source, R.id.edit5, "field 'edit5'", EditText.class);
    // textGetSignCode is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.textGetSignCode, "field 'textGetSignCode' and method 'onViewClicked'");
    target.textGetSignCode = Utils.castView(view, R.id.textGetSignCode, "field 'textGetSignCode'", TextView.class);
    signCodeView = view;
    // Debounced listener: a second tap arriving before the first click has been handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.boxSignSms = Utils.findRequiredViewAsType(source, R.id.box_sign_sms, "field 'boxSignSms'", ConstraintLayout.class);
    // Each of the four photo views is bound the same way, all forwarding to onPhotoClicked, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_photo_0, "field 'ivPhoto0' and method 'onPhotoClicked'");
    target.ivPhoto0 = Utils.castView(view, R.id.iv_photo_0, "field 'ivPhoto0'", ImageView.class);
    photo0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_1, "field 'ivPhoto1' and method 'onPhotoClicked'");
    target.ivPhoto1 = Utils.castView(view, R.id.iv_photo_1, "field 'ivPhoto1'", ImageView.class);
    photo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_2, "field 'ivPhoto2' and method 'onPhotoClicked'");
    target.ivPhoto2 = Utils.castView(view, R.id.iv_photo_2, "field 'ivPhoto2'", ImageView.class);
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_3, "field 'ivPhoto3' and method 'onPhotoClicked'");
    target.ivPhoto3 = Utils.castView(view, R.id.iv_photo_3, "field 'ivPhoto3'", ImageView.class);
    photo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked(p0);
      }
    });
    target.boxSignPhoto = Utils.findRequiredViewAsType(source, R.id.box_sign_photo, "field 'boxSignPhoto'", ConstraintLayout.class);
    target.etTransRemark = Utils.findRequiredViewAsType(source, R.id.et_trans_remark, "field 'etTransRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_phone_sign, "field 'tvBtnPhoneSign' and method 'onViewClicked'");
    target.tvBtnPhoneSign = Utils.castView(view, R.id.tv_btn_phone_sign, "field 'tvBtnPhoneSign'", TextView.class);
    phoneSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Close and confirm are click targets only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textConfirm, "method 'onViewClicked'");
    confirmView = view;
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
    OrderSignFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views once its view is destroyed.
    target.edit0 = null;
    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
    target.edit4 = null;
    target.edit5 = null;
    target.textGetSignCode = null;
    target.boxSignSms = null;
    target.ivPhoto0 = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
    target.boxSignPhoto = null;
    target.etTransRemark = null;
    target.tvBtnPhoneSign = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    signCodeView.setOnClickListener(null);
    signCodeView = null;
    photo0View.setOnClickListener(null);
    photo0View = null;
    photo1View.setOnClickListener(null);
    photo1View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    photo3View.setOnClickListener(null);
    photo3View = null;
    phoneSignView.setOnClickListener(null);
    phoneSignView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
