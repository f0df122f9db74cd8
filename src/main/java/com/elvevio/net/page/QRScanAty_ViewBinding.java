/*
 * Wires QRScanAty's views for the scan screen. The constructor looks up each required view under a
 * root view and stores seven of them in the activity's fields. Taps on six of them go to the
 * single onViewClicked handler. Those six views are also kept here so unbind can detach their
 * listeners. unbind then nulls the activity's fields, and it can run only once.
 */
package com.elvevio.net.page;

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

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.elvevio.net.R;

public class QRScanAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private QRScanAty target;

  /**
   * Kept only so unbind can remove the click listeners; scanFailView and toolbarScanBackView hold
   * views that get no field in the activity.
   */
  private View scanTitleView;
  private View inputScanArrowView;
  private View flashLightView;
  private View qrScanView;
  private View scanFailView;
  private View toolbarScanBackView;

  @UiThread
  public QRScanAty_ViewBinding(QRScanAty target) {
    // With no explicit root, the window's decor view is searched, so every id must be somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRScanAty_ViewBinding(final QRScanAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and this description names the field and
    // method in that error. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.scan_title, "field 'scanTitle' and method 'onViewClicked'");
    target.scanTitle = Utils.castView(view, R.id.scan_title, "field 'scanTitle'", TextView.class);
    scanTitleView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelQrInput = Utils.findRequiredViewAsType(source, R.id.label_qr_input, "field 'labelQrInput'", TextView.class);
    target.etQrInput = Utils.findRequiredViewAsType(source, R.id.et_qr_input, "field 'etQrInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_input_scan_arrow, "field 'ivInputScanArrow' and method 'onViewClicked'");
    target.ivInputScanArrow = Utils.castView(view, R.id.iv_input_scan_arrow, "field 'ivInputScanArrow'", ImageView.class);
    inputScanArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash_light, "field 'ivFlashLight' and method 'onViewClicked'");
    target.ivFlashLight = Utils.castView(view, R.id.iv_flash_light, "field 'ivFlashLight'", ImageView.class);
    flashLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qrCodeInputBox = Utils.findRequiredViewAsType(source, R.id.qr_code_input_box, "field 'qrCodeInputBox'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.qr_scan, "field 'qrScan' and method 'onViewClicked'");
    target.qrScan = Utils.castView(view, R.id.qr_scan, "field 'qrScan'", ZXingView.class);
    qrScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fail text and the back arrow are click targets only; nothing is written into the
    // activity for them.
    view = Utils.findRequiredView(source, R.id.tv_scan_fail, "method 'onViewClicked'");
    scanFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_scan_back, "method 'onViewClicked'");
    toolbarScanBackView = view;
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
    QRScanAty target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind sees the bindings as gone.
    this.target = null;

    target.scanTitle = null;
    target.labelQrInput = null;
    target.etQrInput = null;
    target.ivInputScanArrow = null;
    target.ivFlashLight = null;
    target.qrCodeInputBox = null;
    target.qrScan = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    scanTitleView.setOnClickListener(null);
    scanTitleView = null;
    inputScanArrowView.setOnClickListener(null);
    inputScanArrowView = null;
    flashLightView.setOnClickListener(null);
    flashLightView = null;
    qrScanView.setOnClickListener(null);
    qrScanView = null;
    scanFailView.setOnClickListener(null);
    scanFailView = null;
    toolbarScanBackView.setOnClickListener(null);
    toolbarScanBackView = null;
  }
}
