/*
 * Lets the signed-in user view their portrait and phone number, change the portrait, open password
 * change when they are a contractor, and sign out. The Asset comes from the launch bundle before
 * initView fills the screen. Changing the portrait goes through a TakePhoto proxy created in
 * onCreate, and each call on it checks runtime permissions. A call that must wait for permission
 * is saved in invokeParam and resumed from onRequestPermissionsResult. Results arriving through
 * onActivityResult reach takeResultListener, which shows the new image and passes its path to the
 * presenter. For this to work, the lifecycle callbacks must be forwarded to TakePhoto.
 */
package com.elvevio.net.page.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.elvevio.net.R;
import com.elvevio.net.entity.account.Asset;
import com.elvevio.net.entity.basic.Affiliate;
import com.elvevio.net.entity.user.StaffAuthor;
import com.elvevio.net.mvp.presenter.AccountManagerPresenter;
import com.elvevio.net.page.author.ChangePasswordActivity;
import com.elvevio.net.page.author.LoginAty;
import com.elvevio.net.popupWindow.PhotoSelectPopupWindow;

import lib.data.utils.SPData;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.CropOptionBuild;
import market.lib.ui.widget.glide.GlideCircleTransform;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class AccountManagerActivity extends BaseActivity {

    @BindView(R.id.textChangePassword)
    TextView textChangePassword;
    @BindView(R.id.imageHead)
    ImageView ivHead;

    /**
     * Read from the "asset" key of the launch bundle; initView uses it for the portrait and the
     * phone number.
     */
    Asset asset;

    @Override
    protected void getIntentData(Bundle bundle) {
        asset = bundle.getParcelable("asset");
    }

    @Override
    protected void initView() {
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.tv_tool_title)).setText(R.string.accountManagement);
        setSupportActionBar(toolbar);
        // The image view's current drawable serves as both placeholder and error image, so a
        // failed load leaves the layout's default in place. The loaded image is cropped and drawn
        // as a circle.
        Glide.with(this).load(asset.getPortrait()).apply(new RequestOptions()
                .placeholder(ivHead.getDrawable())
                .error(ivHead.getDrawable())
                .priority(Priority.HIGH)
                .centerCrop()
                .transform(new GlideCircleTransform(this)))
                .into(ivHead);

        ((TextView) findViewById(R.id.textPhoneNumber)).setText(asset.getTelephone());

        // Only contractors see the password-change row. For everyone else it is hidden and the
        // phone row's background is swapped for another outlined shape.
        if (SPData.$().getObj(StaffAuthor.class).isStaffIsContractor()){
            visible(textChangePassword);
        }else {
            findViewById(R.id.textPhone).setBackgroundResource(R.drawable.shape_rounded_rectangle_outline_gray_background_white0);
            gone(textChangePassword);
        }
    }

    @OnClick({R.id.iv_tool_back, R.id.textExit,R.id.imageHead, R.id.textChangePassword,R.id.textPhoneNumber})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_back:
                finish();
                break;
            case R.id.textExit:
                // Sign-out clears the token, the staff author string and both cached objects
                // before it opens the login screen. It then finishes this activity so that Back
                // does not return here.
                SPData.$().saveToken("");
                SPData.$().saveStaffAuthor("");
                SPData.$().saveObj(null, StaffAuthor.class);
                SPData.$().saveObj(null, Affiliate.class);
                goTo(LoginAty.class);
                finish();
                break;
            case R.id.textChangePassword:
                goTo(ChangePasswordActivity.class);
                break;
            case R.id.imageHead:
                // takePhoto is read directly here; it is non-null because onCreate creates it
                // before any click can arrive. Compression is turned on before either source is
                // picked.
                takePhoto.onEnableCompress(new CompressConfig.Builder().create(), true);
                // Both choices crop the picked image to the same target URI from
                // PhotoSelectPopupWindow, using the same rectangular crop options.
                new PhotoSelectPopupWindow(this, new PhotoSelectPopupWindow.SelectListener() {
                    @Override
                    public void camera() {
                        takePhoto.onPickFromCaptureWithCrop(PhotoSelectPopupWindow.getImageUri(AccountManagerActivity.this), CropOptionBuild.$().buildRectOpt(320, 256));
                    }

                    @Override
                    public void photoLibrary() {
                        takePhoto.onPickFromGalleryWithCrop(PhotoSelectPopupWindow.getImageUri(AccountManagerActivity.this), CropOptionBuild.$().buildRectOpt(320, 256));
                    }
                }).display(this, getWindow().getDecorView());
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // TakePhoto keeps its own state across recreation, so that state has to be saved here
        // alongside the activity's.
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results come back through the activity, so they are handed to
        // TakePhoto, which then calls takeResultListener.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 运行时权限请求结果交给 TakePhoto 处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant result into a permission type. handlePermissionsResult uses that
        // type with the saved invokeParam to continue or drop the call that was waiting.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this.takeResultListener);
    }

    /**
     * Set by the proxy when a TakePhoto call has to wait for permission; read back in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * Created lazily once and then reused. The returned object is a proxy around TakePhotoImpl, so
     * every method call first goes through invoke(), which checks the permissions that method
     * needs.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(new InvokeListener() {
                @Override
                public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
                    PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(AccountManagerActivity.this), invokeParam.getMethod());
                    // Only a call that must wait is remembered, and a later waiting call replaces
                    // an earlier one.
                    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                        AccountManagerActivity.this.invokeParam = invokeParam;
                    }
                    return type;
                }
            }).bind(new TakePhotoImpl(this, takeResultListener));
        }
        return takePhoto;
    }

    /**
     * Initialized as an instance field, so it already exists when onCreate first calls
     * getTakePhoto() and hands it to TakePhotoImpl.
     */
    private TakePhoto.TakeResultListener takeResultListener = new TakePhoto.TakeResultListener() {
        @Override
        public void takeSuccess(TResult result) {
            // Shows the picked image at once, falling back to the logo_me image if it cannot load,
            // before the path is sent on.
            Glide.with(AccountManagerActivity.this).load(result.getImage().getOriginalPath()).apply(new RequestOptions()
                    .placeholder(ivHead.getDrawable())
                    .error(R.mipmap.logo_me)
                    .priority(Priority.HIGH)
                    .centerCrop()
                    .transform(new GlideCircleTransform(AccountManagerActivity.this))).into(ivHead);

            // A new presenter is made for each successful pick and given the local file path of
            // the image.
            new AccountManagerPresenter().outHead(AccountManagerActivity.this, result.getImage().getOriginalPath());
        }

        @Override
        public void takeFail(TResult result, String msg) {
            // The library's message is appended to the localized failure text.
            Toast.makeText(AccountManagerActivity.this, getString(R.string.failedToGetThePicture) + msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void takeCancel() {
            Toast.makeText(AccountManagerActivity.this, getString(R.string.deselect), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so takePhoto exists and has restored its saved state before
        // the base class's onCreate proceeds.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_manager;
    }
}
