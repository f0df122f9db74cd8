/*
 * Connects ForgotAty to its layout. The constructor finds the phone input, the SMS-code input and
 * the SMS-code button in the source view and stores them in the activity's fields. Clicks on that
 * button and on the reset button are sent to target.onViewClicked. unbind undoes all of this and
 * may run only once.
 */
package com.elvevio.net.page.author;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class ForgotAty_ViewBinding implements Unbinder {
  private ForgotAty target;

  private View tvBtnSmsCodeView;

  private View btnResetPwdView;

  @UiThread
  public ForgotAty_ViewBinding(ForgotAty target) {
    // With no view given, lookups run against the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotAty_ViewBinding(final ForgotAty target, View source) {
    this.target = target;

    View view;
    target.etResetPhone = Utils.findRequiredViewAsType(source, R.id.et_reset_phone, "field 'etResetPhone'", EditText.class);
    target.etResetSmsCode = Utils.findRequiredViewAsType(source, R.id.et_reset_sms_code, "field 'etResetSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_sms_code, "field 'tvBtnSmsCode' and method 'onViewClicked'");
    target.tvBtnSmsCode = Utils.castView(view, R.id.tv_btn_sms_code, "field 'tvBtnSmsCode'", TextView.class);
    tvBtnSmsCodeView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives while an earlier one is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_pwd, "method 'onViewClicked'");
    btnResetPwdView = view;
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
    ForgotAty target = this.target;
    // A second unbind fails here instead of touching listener views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etResetPhone = null;
    target.etResetSmsCode = null;
    target.tvBtnSmsCode = null;

    tvBtnSmsCodeView.setOnClickListener(null);
    tvBtnSmsCodeView = null;
    btnResetPwdView.setOnClickListener(null);
    btnResetPwdView = null;
  }
}
