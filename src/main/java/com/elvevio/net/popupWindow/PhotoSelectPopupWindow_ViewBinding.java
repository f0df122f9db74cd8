/*
 * Connects a PhotoSelectPopupWindow to its layout by finding the camera and photo-library text
 * views inside the source view and sending clicks on either to the target's clickListener. The
 * clicked view is passed along so the target can tell the two apart. unbind detaches both
 * listeners and drops every reference, and should run once when the target is finished.
 */
package com.elvevio.net.popupWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevio.net.R;

public class PhotoSelectPopupWindow_ViewBinding implements Unbinder {
  private PhotoSelectPopupWindow target;

  private View view2131296824;

  private View view2131296868;

  @UiThread
  public PhotoSelectPopupWindow_ViewBinding(final PhotoSelectPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the string names this binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.textCamera, "method 'clickListener'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textPhotoLibrary, "method 'clickListener'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickListener(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target field doubles as the bound flag, so a second unbind fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
  }
}
