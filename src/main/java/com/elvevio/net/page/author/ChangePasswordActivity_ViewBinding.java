/*
 * Binds the reset screen's phone and code EditTexts and its code TextView into the activity's
 * fields. It sends clicks on the code, back and next views to clickListener. The code view is both
 * a field and a click source, so it is looked up once and then cast. unbind nulls the three
 * fields, removes the three listeners, and throws if run twice.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View codeView;
  private View backView;
  private View nextView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The activity's initView and clickListener read these fields, so they are null until this
    // constructor has run.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editVerificationCode, "field 'editCode'", EditText.class);
    // One required lookup serves both uses, and its description names the field and the method for
    // the error message. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.textGetVerificationCode, "field 'code' and method 'clickListener'");
    target.code = Utils.castView(view, R.id.textGetVerificationCode, "field 'code'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'clickListener'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textNext, "method 'clickListener'");
    nextView = view;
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
    // A local copy lets the fields be cleared after this.target is nulled, so a repeat call throws
    // at once.
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields after the listeners are gone is enough, because no click can reach
    // clickListener through this binding anymore.
    target.editPhone = null;
    target.editCode = null;
    target.code = null;

    codeView.setOnClickListener(null);
    codeView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
