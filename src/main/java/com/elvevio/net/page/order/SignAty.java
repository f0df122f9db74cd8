/*
 * Runs the signing step for one order. A map fragment gets the last stored position plus the
 * order's receive coordinates and 500. The user then confirms in one of three ways: directly, with
 * a code typed into six boxes, or with signature photos. submitSign picks the request from the
 * "in_area" intent extra and from whether tvBtnPhoneSign is hidden. In photo mode it first calls
 * uploadPhotos, which stores the returned keys in photoObj and calls submitSign again. Photo
 * capture goes through a lazily created TakePhoto whose lifecycle and permission callbacks this
 * activity forwards.
 */
package com.elvevio.net.page.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elvevio.net.R;
import com.elvevio.net.entity.ObsDatas;
import com.elvevio.net.entity.common.Rsp;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.fragment.AMapSignFrg;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.http.task.ObsReq;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.data.utils.SPData;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.CropOptionBuild;
import market.lib.ui.utils.ToastUtils;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description 订单-签收
 */
public class SignAty extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    public static final String INFO = "info";
    CountDownTimer countDownTimer;
    OrderDetail orderInfo;
    /**
     * index is the code box that currently holds focus, shared by all six boxes' watchers;
     * fileIndex is the photo slot, 0 to 3, that the next captured image is written to.
     */
    int index, fileIndex;
    /**
     * Captured photo paths by slot; untouched slots stay null and are skipped by uploadPhotos.
     */
    String[] filePhotoArray;
    EditText[] editTexts;
    AMapSignFrg mapSignFrg;
    @BindView(R.id.edit0)
    EditText edit0;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.edit3)
    EditText edit3;
    @BindView(R.id.edit4)
    EditText edit4;
    @BindView(R.id.edit5)
    EditText edit5;

    @BindView(R.id.box_sign_photo)
    ConstraintLayout boxSignPhoto;
    @BindView(R.id.iv_photo_0)
    ImageView ivPhoto0;
    @BindView(R.id.iv_photo_1)
    ImageView ivPhoto1;
    @BindView(R.id.iv_photo_2)
    ImageView ivPhoto2;
    @BindView(R.id.iv_photo_3)
    ImageView ivPhoto3;
    @BindView(R.id.et_trans_remark)
    EditText etTransRemark;
    @BindView(R.id.tv_btn_phone_sign)
    TextView tvBtnPhoneSign;
    @BindView(R.id.box_sign_sms)
    ConstraintLayout boxSignSms;
    @BindView(R.id.textGetSignCode)
    TextView textGetSignCode;

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        // initView dereferences orderInfo straight away, so the bundle must carry the order under
        // "orderDetail".
        orderInfo = savedInstanceState.getParcelable("orderDetail");
    }

    @Override
    protected void initView() {
        mapSignFrg = new AMapSignFrg();
        mapSignFrg.setCurrent(SPData.$().getLastLat(), SPData.$().getLastLng())
                .setFence(orderInfo.getOrderReceiveLat(), orderInfo.getOrderReceiveLng(), 500)
                .startFence();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_order_sign, mapSignFrg);
        transaction.commit();

        // One entry per preview view, iv_photo_0 to iv_photo_3.
        filePhotoArray = new String[4];
        initCountDownTimer();
        // Builds editTexts, which the watcher and submitSign both read.
        bindSignSmsInput();
    }

    private void initCountDownTimer() {
        // Sixty seconds in one-second ticks; onTick shows whole seconds by integer division, e.g.
        // 59400 ms shows "59s", and onFinish re-enables the click that getSignCode disabled.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textGetSignCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textGetSignCode.setText(R.string.getSignCode);
                textGetSignCode.setClickable(true);
            }
        };
    }

    /**
     * Makes the six one-character boxes behave like one field by moving focus forward on a second
     * character and back on deletion.
     */
    private void bindSignSmsInput() {
        editTexts = new EditText[]{edit0, edit1, edit2, edit3, edit4, edit5};
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A box holding two characters is split: with index 0 and "12" in edit0, edit0
                // becomes "1", index becomes 1 and edit1 becomes "2". At the last box (index 5)
                // nothing is split.
                if (1 < s.length() && editTexts.length - 1 > index) {
                    editTexts[index++].setText("" + s.charAt(0));
                    editTexts[index].setText("" + s.charAt(1));
                } else if (s.length() == 0 && 0 < index) {
                    --index;
                }
                // Runs after every change, including the nested ones fired by the setText calls
                // above, so focus and cursor end at the end of editTexts[index].
                editTexts[index].requestFocus();
                editTexts[index].setSelection(editTexts[index].getText().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The same watcher serves every box, so it acts on index rather than on which box fired.
        for (int i = 0; i < editTexts.length; ++i) {
            editTexts[i].addTextChangedListener(textWatcher);
        }
    }

    @OnClick({R.id.iv_close, R.id.textGetSignCode, R.id.tv_btn_phone_sign, R.id.textConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onCloseClick();
                break;
            case R.id.textGetSignCode:
                getSignCode();
                break;
            case R.id.tv_btn_phone_sign:
                // Switches to photo mode; hiding tvBtnPhoneSign is the flag that onCloseClick and
                // submitSign test.
                invisible(boxSignSms);
                visible(boxSignPhoto);
                gone(tvBtnPhoneSign);
                break;
            case R.id.textConfirm:
                submitSign();
                break;
        }
    }

    @OnClick({R.id.iv_photo_0, R.id.iv_photo_1, R.id.iv_photo_2, R.id.iv_photo_3})
    public void onPhotoClicked(View view) {
        // Slot comes from the id offset, which holds only while the four photo ids are consecutive
        // and in order; otherwise fileIndex leaves 0 to 3 and takeSuccess indexes outside
        // filePhotoArray.
        fileIndex = view.getId() - R.id.iv_photo_0;
        popUpTakeWay();
    }

    private void onCloseClick() {
        // Close in photo mode returns to code mode; in code mode it leaves through onBackPressed.
        if (tvBtnPhoneSign.getVisibility() == View.GONE) {
            visible(boxSignSms);
            invisible(boxSignPhoto);
            visible(tvBtnPhoneSign);
        } else {
            onBackPressed();
        }

    }

    private void getSignCode() {
        // The timer starts and the button is disabled before the request, so the button stays
        // disabled for the full sixty seconds even if the request fails.
        countDownTimer.start();
        textGetSignCode.setClickable(false);
        NetReq.$().getOrderApi().pullSigninCode(orderInfo.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void data) {
                        ToastUtils.showShortToast(R.string.sendSuccessfully);
                    }
                });
    }

    private void submitSign() {
        Observable<Rsp<Void>> requestObservable;
        // Inside the area the request carries only the order id.
        if (checkDistance()) {
            requestObservable = NetReq.$().getOrderApi().orderSignin(orderInfo.getOrderId());
        } else {
            String signCode = "";
            // Photo mode needs at least one taken photo (tmpPhotoPath) and uploaded keys
            // (photoObj) before it sends.
            if (tvBtnPhoneSign.getVisibility() == View.GONE) {
                if (TextUtils.isEmpty(tmpPhotoPath)) {
                    ToastUtils.showShortToast(R.string.pleaseUploadSignaturePhoto);
                    return;
                } else if (TextUtils.isEmpty(photoObj)) {
                    // Ends this pass; uploadPhotos calls submitSign again once photoObj is set.
                    // photoObj is never cleared, so later submits reuse the same keys.
                    uploadPhotos();
                    return;
                }
            } else {
                // Code mode joins the trimmed box contents in order and checks only that the
                // result is non-empty; e.g. boxes "1", "2" and four empty ones give "12".
                StringBuilder stringBuilder = new StringBuilder();
                for (EditText editText : editTexts) {
                    stringBuilder.append(editText.getText().toString().trim());
                }
                signCode = stringBuilder.toString();
                if (TextUtils.isEmpty(signCode)) {
                    ToastUtils.showShortToast(R.string.pleaseEnterTheSignatureCode);
                    return;
                }
            }
            String transRemark = etTransRemark.getText().toString().trim();
            showLoading();
            // In photo mode signCode stays ""; photoObj is sent as it stands in either mode.
            requestObservable = NetReq.$().getOrderApi().orderSignin(orderInfo.getOrderId(), signCode, transRemark, photoObj);
        }

        requestObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void data) {
                        closeLoading();
                        ToastUtils.showShortToast(R.string.completeTheOperation);
                        // Other screens are told through EventBus with type 0 and the order id
                        // before the activity finishes with result 2000.
                        EventBus.getDefault().post(OperateEvent.buildOrderEvent(0, orderInfo.getOrderId()));
                        setResult(2000);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is closed before super.onError so the spinner goes away whatever
                        // super does.
                        closeLoading();
                        super.onError(e);
                    }
                });
    }

    private boolean checkDistance() {
        Bundle bundle = getIntent().getExtras();
        // A missing flag counts as false, which routes to code or photo signing.
        return bundle.getBoolean("in_area", false);
    }

    @Override
    public void onBackPressed() {
        // Back returns the order under "orderDetail" with result 200, apart from the 2000 used on
        // success.
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderDetail", orderInfo);
        data.putExtras(bundle);
        setResult(200, data);
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_order_sign;
    }

    String tmpPhotoPath;

    @Override
    public void takeSuccess(TResult result) {
        // The chosen image's original path fills the current slot. tmpPhotoPath marks for
        // submitSign that some photo was taken, and a retaken slot overwrites its previous path.
        String path = result.getImage().getOriginalPath();
        tmpPhotoPath = "" + path;
        filePhotoArray[fileIndex] = path;
        File selectFile = new File(path);
        // The preview is found by the same consecutive-id offset as in onPhotoClicked.
        int resId = R.id.iv_photo_0 + fileIndex;
        ImageView ivPhoto = findViewById(resId);
        Glide.with(this).load(selectFile).into(ivPhoto);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showErrorToast(getString(R.string.toast_photo_take_fail) + msg);
    }

    @Override
    public void takeCancel() {

    }

    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    /**
     * TakePhotoImpl is wrapped by TakePhotoInvocationHandler bound to this InvokeListener, so its
     * calls go through invoke. onCreate calls this first, which is why popUpTakeWay can use the
     * takePhoto field directly.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its capture state when the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type =
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands back the invokeParam saved in invoke so a call waiting on permission can go on.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type =
                PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result keeps the param; other results need nothing from
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    static final String PATH = "/temp/";
    private Uri uri;

    /**
     * 获取图片外部地址
     */
    public Uri getImageUri() {
        // The file name is the current time in milliseconds under PATH on external storage, and
        // the folder is created if missing.
        File file = new File(Environment.getExternalStorageDirectory(), PATH + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    private void popUpTakeWay() {
        // A fresh target uri is taken each time the dialog opens, so each capture goes to its own
        // file.
        uri = getImageUri();
        new AlertDialog.Builder(this).setTitle(R.string.packet_photo_add).setMessage(R.string.photo_src)
                .setNegativeButton(R.string.camera, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button uses the camera and the positive one the gallery;
                        // both crop into uri.
                        takePhoto.onPickFromCaptureWithCrop(uri, CropOptionBuild.$().buildCircleOpt(200));
                    }
                }).setPositiveButton(R.string.gallery, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                takePhoto.onPickFromGalleryWithCrop(uri, CropOptionBuild.$().buildCircleOpt(200));
            }
        }).create().show();
    }

    private void uploadPhotos() {
        // Paths are gathered in slot order, skipping empty slots; with none, it returns before
        // showing loading.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < filePhotoArray.length; ++i) {
            if (!TextUtils.isEmpty(filePhotoArray[i])) {
                files.add(new File(filePhotoArray[i]));
            }
        }
        if (files.isEmpty()) return;
        showLoading();
        ObsReq.$().uploadFileList("order/sign", files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<ObsDatas>() {
                    @Override
                    public void onRsp(ObsDatas data) {
                        closeLoading();
                        // submitSign now finds photoObj set and goes on to send the sign-in.
                        photoObj = data.getObjectkeys();
                        submitSign();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoading();
                        super.onError(e);
                    }
                });
    }

    String photoObj;

    @Override
    protected void onDestroy() {
        // A running countdown would keep writing to this screen's button.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
