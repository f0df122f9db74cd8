/*
 * Collects a rejection: a reason picked in a bottom popup, up to four photos, an agreement toggle
 * and a free-text remark, then hands them to RejectionPresenter. The reason lives in cause. It
 * holds a negative code while an option is tapped in the popup and becomes positive on confirm.
 * Each image slot click records its index and view, then opens a photo picker. TakePhoto, created
 * in onCreate and wrapped for permission checks, reports back through takeResultListener, which
 * stores the path in imagePaths[index] and shows the picture. Activity results, permission results
 * and saved state are forwarded to TakePhoto, and the slot index is saved so a recreated activity
 * fills the right slot.
 */
package com.elvevio.net.page;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvevio.net.R;
import com.elvevio.net.mvp.presenter.RejectionPresenter;
import com.elvevio.net.popupWindow.PhotoSelectPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.data.utils.MatchUtils;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.CropOptionBuild;
import market.lib.ui.utils.ToastUtils;
import market.lib.ui.widget.glide.GlideRoundTransform;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class RejectionActivity extends BaseActivity {
    /**
     * Reason popup, built on the first tap of the reason row and reused after that.
     */
    private PopupWindow selectPopupWiddow;
    private PhotoSelectPopupWindow photoSelectPopupWindow;
    /**
     * Slot 0 to 3 being filled, shared by the slot click and takeSuccess; imagePaths and the
     * image0 to image3 views use the same numbering.
     */
    private int index;
    /**
     * One path per slot, null until a photo is picked; submit skips the nulls.
     */
    private String imagePaths[] = new String[4];
    /**
     * The view for the slot in index, where takeSuccess draws the picked photo.
     */
    private ImageView imageView;
    /**
     * -1 means no reason. A pending pick in the popup holds a negative code and a confirmed one
     * holds its absolute value, so submit accepts only cause >= 0.
     */
    private int cause = -1;
    private boolean isConsensus;
    /**
     * Held when the permission check answered WAIT, so the call can resume from
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto. showPopupWindow reads the field directly and relies on
     * onCreate having created it.
     */
    private TakePhoto takePhoto;


    @Override
    protected void initView() {
        setTitle("");
        Toolbar  toolbar = findViewById(R.id.toolbar);
        TextView textView=toolbar.findViewById(R.id.tv_tool_title);
          textView .setText(R.string.refuseToReceive);
        setSupportActionBar(toolbar);
        // The reason row starts out showing its tag followed by the prompt.
        updateCause(findViewById(R.id.textCause), getString(R.string.pleaseSelectTheReasonForRejection));
    }

    /**
     * Builds "tag   title" and greys everything after the trimmed tag. For example, tag "Reason:"
     * (7 chars) and title "X" give "Reason:   X", with characters 7 to 10 grey: the three spaces
     * and X.
     */
    private void updateCause(TextView textView, String title) {
        Spannable spannable = new SpannableString(textView.getTag()+"   "+title);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textGray)), textView.getTag().toString().trim().length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    @OnClick({R.id.iv_tool_back, R.id.textCause, R.id.image0, R.id.image1, R.id.image2, R.id.image3, R.id.textConsensus, R.id.textSubmit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_tool_back:
                finish();
                break;
            case R.id.textCause:
                if (selectPopupWiddow == null) {
                    // Inflated with no parent because the popup window hosts it.
                    ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_rejection, null);
                    // Wires the option and button listeners once, bound to this reason row.
                    getClickListener(constraintLayout, (TextView) v);
                    selectPopupWiddow = new PopupWindow(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    selectPopupWiddow.setContentView(constraintLayout);
                    selectPopupWiddow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    selectPopupWiddow.setClippingEnabled(false);
                    selectPopupWiddow.setTouchable(true);
                    selectPopupWiddow.setFocusable(true);
                    selectPopupWiddow.setOutsideTouchable(true);
                    selectPopupWiddow.setAnimationStyle(R.style.BottoAnim);
                    selectPopupWiddow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // Any dismissal, including an outside tap, restores full window opacity.
                    selectPopupWiddow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            PhotoSelectPopupWindow.setWindowTransparency(RejectionActivity.this, 1.0f);
                        }
                    });

                }
                // Dims the window while the popup shows; the dismiss listener, confirm and cancel
                // each set it back to 1.0.
                PhotoSelectPopupWindow.setWindowTransparency(this, 0.6f);
                selectPopupWiddow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.image0:
                // index is set before the picker opens and imageView right after; both are read
                // only when takeSuccess runs later.
                index = 0;
                showPopupWindow();
                imageView = (ImageView) v;

                break;
            case R.id.image1:
                index = 1;
                showPopupWindow();
                imageView = (ImageView) v;
                break;
            case R.id.image2:
                index = 2;
                showPopupWindow();
                imageView = (ImageView) v;
                break;
            case R.id.image3:
                index = 3;
                showPopupWindow();
                imageView = (ImageView) v;
                break;
            case R.id.textConsensus:
                // The view's selected state and isConsensus flip together, so each tap toggles the
                // agreement.
                isConsensus = !v.isSelected();
                v.setSelected(isConsensus);
                break;
            case R.id.textSubmit:
                // Collects picked photos in slot order; for example, slots 0 and 2 filled give two
                // files.
                List<File> images = new ArrayList<>();
                for (String image : imagePaths) {
                    if (image != null) {
                        images.add(new File(image));
                    }
                }
                // Checks run reason, then photos, then agreement, and only the first failing check
                // shows a toast.
                if (cause < 0) {
                    ToastUtils.showErrorToast(R.string.pleaseSelectTheReasonForRejection);
                } else if (images.size() == 0) {
                    ToastUtils.showErrorToast(R.string.pleaseUploadPhotos);
                } else if (!isConsensus) {
                    ToastUtils.showErrorToast(R.string.userDoesNotAgreeToReject);
                } else {
                    RejectionPresenter presenter = new RejectionPresenter();
                    // The remark is trimmed and passed through MatchUtils.filterCharToNormal. It
                    // then goes to the presenter with the files and the confirmed positive cause.
                    presenter.outImages(this, images, MatchUtils.filterCharToNormal(((EditText) findViewById(R.id.editText)).getText().toString().trim()), cause);
                }
                break;
        }
    }


    /**
     * Wires the reason popup. Each of the four mutually exclusive options stores a negative
     * pending code and puts its trimmed text on confirm's tag. Confirm and cancel close the popup
     * and write the result to textCause.
     */
    private void getClickListener(View constraintLayout, TextView textCause) {
        TextView forbiddenObject = constraintLayout.findViewById(R.id.textForbiddenObject);
        TextView rest = constraintLayout.findViewById(R.id.textRest);
        TextView discrepancy = constraintLayout.findViewById(R.id.textDiscrepancy);
        TextView disallowq = constraintLayout.findViewById(R.id.textDisallowq);

        TextView confirm = constraintLayout.findViewById(R.id.textConfirm);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.textForbiddenObject:
                        // Tapping an option toggles it, clears the other three and stores its
                        // negative code. Tapping it again deselects it but leaves the code, which
                        // confirm then ignores because nothing is selected.
                        cause = -1;
                        v.setSelected(!v.isSelected());
                        rest.setSelected(false);
                        discrepancy.setSelected(false);
                        disallowq.setSelected(false);
                        // Confirm reads this tag as the label to show for the chosen reason.
                        confirm.setTag(forbiddenObject.getText().toString().trim());
                        break;
                    case R.id.textRest:
                        // For example, confirming this option gives cause 7.
                        cause = -7;
                        forbiddenObject.setSelected(false);
                        v.setSelected(!v.isSelected());
                        discrepancy.setSelected(false);
                        disallowq.setSelected(false);
                        confirm.setTag(rest.getText().toString().trim());
                        break;
                    case R.id.textDiscrepancy:
                        cause = -2;
                        forbiddenObject.setSelected(false);
                        rest.setSelected(false);
                        v.setSelected(!v.isSelected());
                        disallowq.setSelected(false);
                        confirm.setTag(discrepancy.getText().toString().trim());
                        break;
                    case R.id.textDisallowq:
                        cause = -3;
                        forbiddenObject.setSelected(false);
                        rest.setSelected(false);
                        discrepancy.setSelected(false);
                        v.setSelected(!v.isSelected());
                        confirm.setTag(disallowq.getText().toString().trim());
                        break;
                    case R.id.textConfirm:
                        // Turns the pending negative code of the selected reason into the submitted
                        // one, e.g. -2 becomes 2 and -1 becomes 1. With none selected it stays -1
                        // and the prompt text stays.
                        boolean chosen = forbiddenObject.isSelected() || rest.isSelected() || discrepancy.isSelected() || disallowq.isSelected();
                        cause = chosen ? Math.abs(cause) : -1;
                        selectPopupWiddow.dismiss();
                        PhotoSelectPopupWindow.setWindowTransparency(RejectionActivity.this, 1.0f);
                        updateCause(textCause, chosen ? (String) v.getTag() : getString(R.string.pleaseSelectTheReasonForRejection));
                        break;
                    case R.id.textCancel:
                        // Cancel resets to "no reason", clears the selection and restores the prompt text.
                        cause = -1;
                        forbiddenObject.setSelected(false);
                        rest.setSelected(false);
                        discrepancy.setSelected(false);
                        disallowq.setSelected(false);
                        selectPopupWiddow.dismiss();
                        PhotoSelectPopupWindow.setWindowTransparency(RejectionActivity.this, 1.0f);
                        updateCause(textCause, getString(R.string.pleaseSelectTheReasonForRejection));
                        break;
                }
            }
        };
        // One shared listener dispatches by view id.
        forbiddenObject.setOnClickListener(onClickListener);
        rest.setOnClickListener(onClickListener);
        discrepancy.setOnClickListener(onClickListener);
        disallowq.setOnClickListener(onClickListener);

        confirm.setOnClickListener(onClickListener);
        constraintLayout.findViewById(R.id.textCancel).setOnClickListener(onClickListener);


    }


    private void showPopupWindow() {
        // Default compression config; the true flag makes TakePhoto show its progress dialog while
        // compressing.
        takePhoto.onEnableCompress(new CompressConfig.Builder().create(), true);
        // The picker popup and its callbacks are built once. Every slot reuses it, since the
        // target slot is held in index and imageView.
        if (photoSelectPopupWindow == null) {
            photoSelectPopupWindow = new PhotoSelectPopupWindow(this, new PhotoSelectPopupWindow.SelectListener() {
                @Override
                public void camera() {
                    // Both camera and gallery write to the URI from getImageUri and crop with
                    // options built from 320 and 256.
                    takePhoto.onPickFromCaptureWithCrop(PhotoSelectPopupWindow.getImageUri(RejectionActivity.this), CropOptionBuild.$().buildRectOpt(320, 256));
                }

                @Override
                public void photoLibrary() {
                    takePhoto.onPickFromGalleryWithCrop(PhotoSelectPopupWindow.getImageUri(RejectionActivity.this), CropOptionBuild.$().buildRectOpt(320, 256));

                }
            });
        }
        photoSelectPopupWindow.display(this, getWindow().getDecorView());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // TakePhoto keeps its own pending capture state across recreation.
        getTakePhoto().onSaveInstanceState(outState);
        // The slot the photo fills, restored in onCreate.
        outState.putInt("index", index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera, gallery and crop results so TakePhoto can call takeResultListener.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant result to a permission type, then hands it, the held invokeParam and the
        // result listener to PermissionManager.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, takeResultListener);
    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy runs invoke before each TakePhoto call, and the permission type it returns
            // decides whether the call goes through.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(new InvokeListener() {
                @Override
                public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
                    PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(RejectionActivity.this), invokeParam.getMethod());
                    // WAIT means a permission request is in flight, so the call is held for
                    // onRequestPermissionsResult.
                    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                        RejectionActivity.this.invokeParam = invokeParam;
                    }
                    return type;
                }
            }).bind(new TakePhotoImpl(this, takeResultListener));
        }
        return takePhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created and restored before super.onCreate; takeResultListener is already set because
        // field initializers run at construction.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index");
            // Picks the slot view from the saved index; for example, 2 gives image2.
            imageView = findViewById(new int[]{R.id.image0, R.id.image1, R.id.image2, R.id.image3}[index]);
        }
    }

    /**
     * Receives TakePhoto results for the slot held in index and imageView.
     */
    private TakePhoto.TakeResultListener takeResultListener = new TakePhoto.TakeResultListener() {
        @Override
        public void takeSuccess(TResult result) {
            // Padding is cleared so the photo fills the slot.
            imageView.setPadding(0,0,0,0);
            // The assignment inside load records the original path in imagePaths[index] before
            // Glide starts loading. The image is center-cropped, then transformed with
            // GlideRoundTransform and 8.
            Glide.with(RejectionActivity.this).asBitmap().load(imagePaths[index] = result.getImage().getOriginalPath()).
                    apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(RejectionActivity.this, 8))).into(imageView);
        }

        @Override
        public void takeFail(TResult result, String msg) {
            // The library's message is appended to the failure text.
            Toast.makeText(RejectionActivity.this, getString(R.string.failedToGetThePicture) + msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void takeCancel() {
            Toast.makeText(RejectionActivity.this, getString(R.string.deselect), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_rejection;
    }
}
