// Stand-in for com.bigkoo.pickerview.view.BasePickerView of the modified Android-PickerView
// (with the project's headContainer and findHeadViewById).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * A picker shown in a dialog: a head container above a content container that the subclass fills.
 */
public class BasePickerView {

    static final String TAG_SUBMIT = "submit";

    protected Context context;
    protected PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    protected ViewGroup headContainer;
    protected View clickView;
    private Dialog dialog;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        headContainer = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        root.addView(headContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(contentContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        setDialogOutSideCancelable();
        setOutSideCancelable(mPickerOptions.cancelable);
    }

    /** A dialog picker pops up in the middle, the others slide up from the bottom. */
    protected void initAnim() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(isDialog() ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(isDialog() ? android.R.style.Animation_Dialog : android.R.style.Animation_InputMethod);
        }
    }

    /** The back key cancels the picker when the options allow it. */
    public void setDialogOutSideCancelable() {
        if (dialog != null) dialog.setCancelable(mPickerOptions.cancelable);
    }

    public void setOutSideCancelable(boolean cancelable) {
        if (dialog != null) dialog.setCanceledOnTouchOutside(cancelable);
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public View findHeadViewById(int id) {
        return headContainer.findViewById(id);
    }

    /**
     * This stub always shows a Dialog, unlike Android-PickerView, where a picker whose isDialog is
     * false is attached to the activity's decor view instead.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isDialog() {
        return false;
    }

    /** Fills the bar of pickerview_topbar from the options; its buttons go to the listener with tags. */
    void initTopBar(View.OnClickListener listener) {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel.setTag("cancel");
        btnSubmit.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);
        btnSubmit.setText(TextUtils.isEmpty(mPickerOptions.textContentConfirm) ?
                context.getString(R.string.pickerview_submit) : mPickerOptions.textContentConfirm);
        btnCancel.setText(TextUtils.isEmpty(mPickerOptions.textContentCancel) ?
                context.getString(R.string.pickerview_cancel) : mPickerOptions.textContentCancel);
        tvTitle.setText(TextUtils.isEmpty(mPickerOptions.textContentTitle) ? "" : mPickerOptions.textContentTitle);
        btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
        btnCancel.setTextColor(mPickerOptions.textColorCancel);
        tvTitle.setTextColor(mPickerOptions.textColorTitle);
        findViewById(R.id.rv_topbar).setBackgroundColor(mPickerOptions.bgColorTitle);
        btnSubmit.setTextSize(mPickerOptions.textSizeSubmitCancel);
        btnCancel.setTextSize(mPickerOptions.textSizeSubmitCancel);
        tvTitle.setTextSize(mPickerOptions.textSizeTitle);
    }

    /** Applies the options' wheel look to one wheel. */
    void initWheel(WheelView wheel) {
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setCyclic(mPickerOptions.cyclic);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setDividerType(mPickerOptions.dividerType);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.setTextColorOut(mPickerOptions.textColorOut);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.isCenterLabel(mPickerOptions.isCenterLabel);
        wheel.setBackgroundColor(mPickerOptions.bgColorWheel);
    }
}
