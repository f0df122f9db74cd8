/*
 * Connects LoginAty to its layout. The constructor finds each required view in the source, casts
 * it and stores it in the activity's field. For eight clickable views it attaches a debouncing
 * listener that forwards to target.onViewClicked, and keeps that view in a private field so unbind
 * can detach it. unbind clears the target reference, sets every bound field to null and removes
 * the listeners, and it may run only once.
 */
package com.elvevio.net.page.author;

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

public class LoginAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it to tell whether the bindings are
   * still live.
   */
  private LoginAty target;

  /**
   * The eight View fields hold only the views that got listeners, so unbind removes exactly those.
   */
  private View tvPwdForgotView;

  private View tvBtnSmsCodeView;

  private View tvLoginTypePwdView;

  private View tvLoginTypeSmsView;

  private View ivPwdEyeView;

  private View ivPicCodeView;

  private View btnPwdLoginView;

  private View btnSmsLoginView;

  @UiThread
  public LoginAty_ViewBinding(LoginAty target) {
    // Without an explicit source, views are searched in the window's decor view, which needs the
    // content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the quoted description in its message.
    // castView then checks the view's type before the field is set.
    view = Utils.findRequiredView(source, R.id.tv_pwd_forgot, "field 'tvPwdForgot' and method 'onViewClicked'");
    target.tvPwdForgot = Utils.castView(view, R.id.tv_pwd_forgot, "field 'tvPwdForgot'", TextView.class);
    tvPwdForgotView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id. The
    // debouncing base class drops repeat clicks that arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_sms_code, "field 'tvBtnSmsCode' and method 'onViewClicked'");
    target.tvBtnSmsCode = Utils.castView(view, R.id.tv_btn_sms_code, "field 'tvBtnSmsCode'", TextView.class);
    tvBtnSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type_pwd, "field 'tvLoginTypePwd' and method 'onViewClicked'");
    target.tvLoginTypePwd = Utils.castView(view, R.id.tv_login_type_pwd, "field 'tvLoginTypePwd'", TextView.class);
    tvLoginTypePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type_sms, "field 'tvLoginTypeSms' and method 'onViewClicked'");
    target.tvLoginTypeSms = Utils.castView(view, R.id.tv_login_type_sms, "field 'tvLoginTypeSms'", TextView.class);
    tvLoginTypeSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneSub = Utils.findRequiredViewAsType(source, R.id.tv_phone_sub, "field 'tvPhoneSub'", TextView.class);
    target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_eye, "field 'ivPwdEye' and method 'onViewClicked'");
    target.ivPwdEye = Utils.castView(view, R.id.iv_pwd_eye, "field 'ivPwdEye'", ImageView.class);
    ivPwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and SMS-code inputs use the et_reset_phone and et_reset_sms_code ids, the same
    // ones ForgotAty_ViewBinding binds. Each binding searches only its own activity's decor view.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_reset_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginSmsCode = Utils.findRequiredViewAsType(source, R.id.et_reset_sms_code, "field 'etLoginSmsCode'", EditText.class);
    target.etLoginPicCode = Utils.findRequiredViewAsType(source, R.id.et_login_pic_code, "field 'etLoginPicCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_code, "field 'ivPicCode' and method 'onViewClicked'");
    target.ivPicCode = Utils.castView(view, R.id.iv_pic_code, "field 'ivPicCode'", ImageView.class);
    ivPicCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTypePwdBox = Utils.findRequiredViewAsType(source, R.id.login_type_pwd_box, "field 'loginTypePwdBox'", ConstraintLayout.class);
    target.loginTypeSmsBox = Utils.findRequiredViewAsType(source, R.id.login_type_sms_box, "field 'loginTypeSmsBox'", ConstraintLayout.class);
    // The two login buttons have no field in LoginAty; only their click listeners are bound, and
    // the views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_pwd_login, "method 'onViewClicked'");
    btnPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sms_login, "method 'onViewClicked'");
    btnSmsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    LoginAty target = this.target;
    // Calling unbind twice throws rather than dereferencing listener views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null drops its references to the view tree.
    target.tvPwdForgot = null;
    target.tvBtnSmsCode = null;
    target.tvLoginTypePwd = null;
    target.tvLoginTypeSms = null;
    target.tvPhoneSub = null;
    target.etLoginName = null;
    target.etLoginPwd = null;
    target.ivPwdEye = null;
    target.etLoginPhone = null;
    target.etLoginSmsCode = null;
    target.etLoginPicCode = null;
    target.ivPicCode = null;
    target.loginTypePwdBox = null;
    target.loginTypeSmsBox = null;

    // Listeners are removed before their views are dropped, because each anonymous listener holds
    // the target activity.
    tvPwdForgotView.setOnClickListener(null);
    tvPwdForgotView = null;
    tvBtnSmsCodeView.setOnClickListener(null);
    tvBtnSmsCodeView = null;
    tvLoginTypePwdView.setOnClickListener(null);
    tvLoginTypePwdView = null;
    tvLoginTypeSmsView.setOnClickListener(null);
    tvLoginTypeSmsView = null;
    ivPwdEyeView.setOnClickListener(null);
    ivPwdEyeView = null;
    ivPicCodeView.setOnClickListener(null);
    ivPicCodeView = null;
    btnPwdLoginView.setOnClickListener(null);
    btnPwdLoginView = null;
    btnSmsLoginView.setOnClickListener(null);
    btnSmsLoginView = null;
  }
}
