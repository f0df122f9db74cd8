/*
 * Binds the add-child-account screen's views to its activity. The constructor looks up the
 * ID-number and phone EditTexts and stores them on the activity. Phone text changes go to
 * onPhoneInput, and clicks on the back, get-code and affirm views all go to the one onViewClicked
 * method, which has to tell them apart by view id. The views that carry listeners are kept in this
 * object so unbind can detach exactly what was attached. unbind can run only once; a second call
 * throws because target is already null.
 */
package com.elvevio.net.page.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class AddChildAccountActivity_ViewBinding implements Unbinder {
  private AddChildAccountActivity target;

  private TextWatcher editPhoneWatcher;
  private View editPhoneView;
  private View backView;
  private View codeView;
  private View affirmView;

  @UiThread
  public AddChildAccountActivity_ViewBinding(AddChildAccountActivity target) {
    // This form searches the whole window decor view, so the activity's content view must already
    // be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChildAccountActivity_ViewBinding(final AddChildAccountActivity target, View source) {
    this.target = target;

    View view;
    target.editIdNumber = Utils.findRequiredViewAsType(source, R.id.editIdNumber, "field 'editIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editPhone, "field 'editPhone' and method 'onPhoneInput'");
    target.editPhone = Utils.castView(view, R.id.editPhone, "field 'editPhone'", EditText.class);
    editPhoneView = view;
    // Of the three callbacks, only onTextChanged does any work: it passes the full current text to
    // the activity on every edit.
    editPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneInput(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textGetVerificationCode, "method 'onViewClicked'");
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textAffirm, "method 'onViewClicked'");
    affirmView = view;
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
    // The local copy lets target be nulled first, so the binding is marked as spent before any
    // cleanup runs.
    AddChildAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editIdNumber = null;
    target.editPhone = null;

    ((TextView) editPhoneView).removeTextChangedListener(editPhoneWatcher);
    editPhoneWatcher = null;
    editPhoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
