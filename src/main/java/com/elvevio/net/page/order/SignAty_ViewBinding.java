/*
 * Connects SignAty's bound fields and click handlers to the views of its layout, and undoes that.
 * The constructor finds each view, casts it, assigns it to target, and gives clickable ones a
 * DebouncingOnClickListener that forwards to onViewClicked or onPhotoClicked. Each clickable view
 * is also kept in its own view7f field so unbind can remove its listener. unbind nulls the fields
 * and detaches the listeners, and it may run only once.
 */
package com.elvevio.net.page.order;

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

public class SignAty_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as released.
   */
  private SignAty target;

  /**
   * The view7f fields keep each clickable view after binding so unbind can still reach it.
   */
  private View view7f090250;

  private View view7f090129;

  private View view7f09012a;

  private View view7f09012b;

  private View view7f09012c;

  private View view7f0902bc;

  private View view7f090119;

  private View view7f090242;

  @UiThread
  public SignAty_ViewBinding(SignAty target) {
    // This form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignAty_ViewBinding(final SignAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given type,
    // and names the field in the message.
    target.edit0 = Utils.findRequiredViewAsType(source, R.id.edit0, "field 'edit0'", EditText.class);
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit3, "field 'edit3'", EditText.class);
    target.edit4 = Utils.findRequiredViewAsType(source, R.id.edit4, "field 'edit4'", EditText.class);
    target.edit5 = Utils.findRequiredViewAsType(source, R.id.edit5, "field 'edit5'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, kept
    // in a view7f field and given a listener.
    view = Utils.findRequiredView(source, R.id.textGetSignCode, "field 'textGetSignCode' and method 'onViewClicked'");
    target.textGetSignCode = Utils.castView(view, R.id.textGetSignCode, "field 'textGetSignCode'", TextView.class);
    view7f090250 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.boxSignSms = Utils.findRequiredViewAsType(source, R.id.box_sign_sms, "field 'boxSignSms'", ConstraintLayout.class);
    // All four photo views go to onPhotoClicked, which works out the slot from the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.iv_photo_0, "field 'ivPhoto0' and method 'onPhotoClicked'");
    target.ivPhoto0 = Utils.castView(view, R.id.iv_photo_0, "field 'ivPhoto0'", ImageView.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_1, "field 'ivPhoto1' and method 'onPhotoClicked'");
    target.ivPhoto1 = Utils.castView(view, R.id.iv_photo_1, "field 'ivPhoto1'", ImageView.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_2, "field 'ivPhoto2' and method 'onPhotoClicked'");
    target.ivPhoto2 = Utils.castView(view, R.id.iv_photo_2, "field 'ivPhoto2'", ImageView.class);
    view7f09012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_3, "field 'ivPhoto3' and method 'onPhotoClicked'");
    target.ivPhoto3 = Utils.castView(view, R.id.iv_photo_3, "field 'ivPhoto3'", ImageView.class);
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClicked(clicked);
      }
    });
    target.boxSignPhoto = Utils.findRequiredViewAsType(source, R.id.box_sign_photo, "field 'boxSignPhoto'", ConstraintLayout.class);
    target.etTransRemark = Utils.findRequiredViewAsType(source, R.id.et_trans_remark, "field 'etTransRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_phone_sign, "field 'tvBtnPhoneSign' and method 'onViewClicked'");
    target.tvBtnPhoneSign = Utils.castView(view, R.id.tv_btn_phone_sign, "field 'tvBtnPhoneSign'", TextView.class);
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_close and textConfirm have no field in SignAty, so only their view7f field holds them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textConfirm, "method 'onViewClicked'");
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAty target = this.target;
    // target is read and cleared first, so a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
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

    // Each listener captures target, so it is detached before the reference is dropped.
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
  }
}
