package com.elvevio.net.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvevio.net.R;
import com.elvevio.net.entity.ObsDatas;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.ObsReq;
import com.elvevio.net.popupWindow.PhotoSelectPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.CropOptionBuild;
import market.lib.ui.utils.ToastUtils;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reason for a broken order while splitting a packet (from PacketScanDetailAty): a description and
 * up to four photos. Submit uploads the photos and returns RESULT_BROKEN with "orderId", "dec" and
 * "photos" (the uploaded object keys); leaving without submitting returns nothing, and the caller
 * clears the broken mark.
 */
public class BrokenReasonAty extends BaseActivity implements View.OnClickListener {
    public static final int RESULT_BROKEN = 1144;

    private int orderId;
    private String trackingCode;
    /**
     * One path per photo slot; empty slots are skipped on submit.
     */
    private String[] imagePaths = new String[4];
    /**
     * Slot that the next picked photo fills.
     */
    private int index;
    private ImageView[] imageViews;
    private PhotoSelectPopupWindow photoSelectPopupWindow;
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    private boolean uploading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_broken_reason;
    }

    @Override
    protected void getIntentData(Bundle bundle) {
        orderId = bundle.getInt("orderId");
        trackingCode = bundle.getString("trackingCode");
    }

    @Override
    protected void initView() {
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tv_tool_title);
        tvTitle.setText(R.string.broken);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tv_tracking_code)).setText(getString(R.string.format_order_tracking_code, trackingCode));
        imageViews = new ImageView[]{findViewById(R.id.image0), findViewById(R.id.image1),
                findViewById(R.id.image2), findViewById(R.id.image3)};
        for (ImageView imageView : imageViews) {
            imageView.setOnClickListener(this);
        }
        toolbar.findViewById(R.id.iv_tool_back).setOnClickListener(this);
        findViewById(R.id.textSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tool_back:
                finish();
                break;
            case R.id.textSubmit:
                submit();
                break;
            default:
                for (int i = 0; i < imageViews.length; i++) {
                    if (imageViews[i] == v) {
                        index = i;
                        showPopupWindow();
                    }
                }
                break;
        }
    }

    private void showPopupWindow() {
        takePhoto.onEnableCompress(new CompressConfig.Builder().create(), true);
        if (photoSelectPopupWindow == null) {
            photoSelectPopupWindow = new PhotoSelectPopupWindow(this, new PhotoSelectPopupWindow.SelectListener() {
                @Override
                public void camera() {
                    takePhoto.onPickFromCaptureWithCrop(PhotoSelectPopupWindow.getImageUri(BrokenReasonAty.this), CropOptionBuild.$().buildRectOpt(320, 256));
                }

                @Override
                public void photoLibrary() {
                    takePhoto.onPickFromGalleryWithCrop(PhotoSelectPopupWindow.getImageUri(BrokenReasonAty.this), CropOptionBuild.$().buildRectOpt(320, 256));
                }
            });
        }
        photoSelectPopupWindow.display(this, getWindow().getDecorView());
    }

    /**
     * Uploads the photos as order exception files, then hands the reason back to the caller.
     */
    private void submit() {
        if (uploading) {
            return;
        }
        final List<File> images = new ArrayList<>();
        for (String path : imagePaths) {
            if (path != null) {
                images.add(new File(path));
            }
        }
        if (images.isEmpty()) {
            ToastUtils.showErrorToast(R.string.pleaseUploadPhotos);
            return;
        }
        final String dec = ((EditText) findViewById(R.id.editText)).getText().toString().trim();
        uploading = true;
        showLoading();
        ObsReq.$().uploadExceptOrder(images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<ObsDatas>() {
                    @Override
                    public void onRsp(ObsDatas datas) {
                        uploading = false;
                        closeLoading();
                        Intent intent = new Intent();
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("dec", dec);
                        intent.putExtra("photos", datas.getObjectkeys());
                        setResult(RESULT_BROKEN, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        uploading = false;
                        closeLoading();
                    }
                });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, takeResultListener);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Each TakePhoto call checks its permissions first; a call waiting for them is kept
            // for onRequestPermissionsResult.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(new InvokeListener() {
                @Override
                public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
                    PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(BrokenReasonAty.this), invokeParam.getMethod());
                    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                        BrokenReasonAty.this.invokeParam = invokeParam;
                    }
                    return type;
                }
            }).bind(new TakePhotoImpl(this, takeResultListener));
        }
        return takePhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its state before the base setup runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private TakePhoto.TakeResultListener takeResultListener = new TakePhoto.TakeResultListener() {
        @Override
        public void takeSuccess(TResult result) {
            ImageView imageView = imageViews[index];
            imageView.setPadding(0, 0, 0, 0);
            Glide.with(BrokenReasonAty.this).load(imagePaths[index] = result.getImage().getOriginalPath())
                    .apply(new RequestOptions().centerCrop()).into(imageView);
        }

        @Override
        public void takeFail(TResult result, String msg) {
            Toast.makeText(BrokenReasonAty.this, getString(R.string.failedToGetThePicture) + msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void takeCancel() {
        }
    };
}
