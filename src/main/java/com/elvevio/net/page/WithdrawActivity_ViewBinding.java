/*
 * Connects WithdrawActivity's layout to its fields and handlers. The constructor looks up each
 * view by id, assigns the three EditText fields, adds a text watcher to the card-number field and
 * adds debounced click listeners to four views, all of which call into the activity. It keeps
 * references to the views it listens on so unbind() can detach every listener and clear the
 * fields. unbind() may run only once after construction; a second call throws.
 */
package com.elvevio.net.page;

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

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already cleared.
   */
  private WithdrawActivity target;

  private View cardNoView;

  /**
   * Kept together with cardNoView so unbind() can remove exactly this watcher instance.
   */
  private TextWatcher cardNoViewTextWatcher;

  private View toolBackView;

  private View toolNaviView;

  private View textAllReflectView;

  private View buttonView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity activity) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's content hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;
    // The view is looked up untyped first because it serves as both a field and a listener host.
    // The description string only appears in the exception thrown when the id is missing.
    View view = Utils.findRequiredView(source, R.id.editCardNumber, "field 'cardNo' and method 'onCardNoInputChange'");
    target.cardNo = Utils.castView(view, R.id.editCardNumber, "field 'cardNo'", EditText.class);
    this.cardNoView = view;
    // Only onTextChanged forwards to the activity, passing the whole current text on each edit;
    // the before and after callbacks are left empty.
    this.cardNoViewTextWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          target.onCardNoInputChange(s);
        }

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
      };
    ((TextView)view).addTextChangedListener(this.cardNoViewTextWatcher);
    // Fields that carry no listener are looked up and cast in one step, which throws if the view
    // has another type.
    target.sum = Utils.findRequiredViewAsType(source, R.id.editSum, "field 'sum'", EditText.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.editCardName, "field 'etCardName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'onViewClicked'");
    this.toolBackView = view;
    // The listener is debounced, so a repeat tap that arrives before it re-enables is dropped. All
    // four clickable views share onViewClicked, which has to branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.tv_tool_navi, "method 'onViewClicked'");
    this.toolNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.textAllReflect, "method 'onViewClicked'");
    this.textAllReflectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    this.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.cardNo = null;
      target.sum = null;
      target.etCardName = null;
      ((TextView)this.cardNoView).removeTextChangedListener(this.cardNoViewTextWatcher);
      this.cardNoViewTextWatcher = null;
      this.cardNoView = null;
      // Each listener is cleared before its reference is nulled, so no click reaches a target that
      // has been unbound.
      this.toolBackView.setOnClickListener(null);
      this.toolBackView = null;
      this.toolNaviView.setOnClickListener(null);
      this.toolNaviView = null;
      this.textAllReflectView.setOnClickListener(null);
      this.textAllReflectView = null;
      this.buttonView.setOnClickListener(null);
      this.buttonView = null;
    } else {
      // Reached when unbind() runs a second time, because the first call nulled target.
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
