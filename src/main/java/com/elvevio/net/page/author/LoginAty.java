/*
 * Drives a login screen with two modes, password and SMS code, switched by two tabs that show one
 * input box and hide the other. Every click arrives in onViewClicked, which uses the view id to
 * pick the login, SMS-send, eye-toggle or tab-switch step. Both login paths check their trimmed
 * inputs, call the author API on the io scheduler, handle the reply on the main thread, and end in
 * toHome. toHome stores the returned StaffAuthor and opens HomeAty. The smsCountDown created in
 * initView is started only when a send request reaches onRsp.
 */
package com.elvevio.net.page.author;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elvevio.net.R;
import com.elvevio.net.entity.user.StaffAuthor;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.HomeAty;

import lib.data.utils.SPData;
import lib.data.utils.SystemUtils;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.AppManager;
import market.lib.ui.utils.AppUtils;
import market.lib.ui.utils.TextUtils;
import market.lib.ui.widget.SmsCountDown;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginAty extends BaseActivity {
    @BindView(R.id.tv_pwd_forgot)
    TextView tvPwdForgot;
    @BindView(R.id.et_login_name)
    EditText etLoginName;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.et_reset_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_reset_sms_code)
    EditText etLoginSmsCode;
    @BindView(R.id.et_login_pic_code)
    EditText etLoginPicCode;
    @BindView(R.id.tv_btn_sms_code)
    TextView tvBtnSmsCode;
    @BindView(R.id.tv_login_type_pwd)
    TextView tvLoginTypePwd;
    @BindView(R.id.tv_login_type_sms)
    TextView tvLoginTypeSms;
    @BindView(R.id.tv_phone_sub)
    TextView tvPhoneSub;
    @BindView(R.id.iv_pwd_eye)
    ImageView ivPwdEye;
    @BindView(R.id.iv_pic_code)
    ImageView ivPicCode;

    @BindView(R.id.login_type_pwd_box)
    ConstraintLayout loginTypePwdBox;
    @BindView(R.id.login_type_sms_box)
    ConstraintLayout loginTypeSmsBox;

    /**
     * Starts false, so the first tap on the eye icon switches the field to plain text.
     */
    private boolean pwdVisiable;
    private SmsCountDown smsCountDown;

    @Override
    protected void initView() {
        // The countdown is tied to the SMS-code button so sendSms can start it later. It must
        // exist before any click reaches sendSms.
        smsCountDown = new SmsCountDown(tvBtnSmsCode);
        boolean checkLanguage = SystemUtils.checkLanguage();
        // When SystemUtils.checkLanguage returns false, the SMS tab is hidden so that mode cannot
        // be selected, and tvPhoneSub is shown instead.
        if (!checkLanguage) {
            gone(tvLoginTypeSms);
            visible(tvPhoneSub);
        } else {
            gone(tvPhoneSub);

        }
    }

    @OnClick({R.id.tv_pwd_forgot, R.id.iv_pic_code, R.id.tv_btn_sms_code, R.id.btn_pwd_login, R.id.tv_login_type_pwd, R.id.btn_sms_login, R.id.tv_login_type_sms, R.id.iv_pwd_eye})
    public void onViewClicked(View view) {
        // The clicked view's id alone decides which action runs.
        switch (view.getId()) {
            case R.id.tv_pwd_forgot:
                startActivity(ForgotAty.class, null);
                break;
            case R.id.tv_btn_sms_code:
                sendSms();
                break;
            case R.id.btn_pwd_login:
                pwdLogin();
                break;
            case R.id.btn_sms_login:
                smsLogin();
                break;
            case R.id.iv_pwd_eye:
                pwdVisiable = !pwdVisiable;
                if (pwdVisiable) {
                    ivPwdEye.setImageResource(R.mipmap.ic_eye_open);
                    etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Swapping the transformation method can move the cursor, so the cursor is put
                    // back at the end of the text.
                    etLoginPwd.setSelection(etLoginPwd.getText().length());
                } else {
                    ivPwdEye.setImageResource(R.mipmap.ic_eye_close);
                    etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etLoginPwd.setSelection(etLoginPwd.getText().length());
                }
                break;
            case R.id.tv_login_type_pwd:
                // Tab switch: the chosen tab gets the highlight drawable and the other turns
                // transparent. The password box and its forgot link are shown and the SMS box is
                // hidden; the SMS case mirrors this.
                tvLoginTypePwd.setBackgroundResource(R.drawable.bg_login_type_select);
                tvLoginTypeSms.setBackgroundColor(ActivityCompat.getColor(this, R.color.transparent));
                visible(loginTypePwdBox, tvPwdForgot);
                gone(loginTypeSmsBox);
                break;
            case R.id.tv_login_type_sms:
                tvLoginTypeSms.setBackgroundResource(R.drawable.bg_login_type_select);
                tvLoginTypePwd.setBackgroundColor(ActivityCompat.getColor(this, R.color.transparent));
                visible(loginTypeSmsBox);
                gone(loginTypePwdBox, tvPwdForgot);
                break;
        }
    }

    private void pwdLogin() {
        String loginName = etLoginName.getText().toString().trim();
        String password = etLoginPwd.getText().toString().trim();
        // Because the input is trimmed, a name or password made only of spaces becomes empty, and
        // no request is sent when TextUtils.isEmpty reports that.
        if (TextUtils.isEmpty(loginName, password)) {
            return;
        }
        // The request runs on the io scheduler and its reply is delivered on the main thread, so
        // onRsp can touch views and start activities.
        NetReq.$().getAuthorApi().simpleLogin(loginName, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<StaffAuthor>() {
                    @Override
                    public void onRsp(StaffAuthor staffAuthor) {
                        toHome(staffAuthor);
                    }
                });
    }

    private void toHome(StaffAuthor staffAuthor) {
        // Token and uuid are saved separately, then the whole StaffAuthor is saved both as Gson
        // JSON and through saveObj. All writes finish before HomeAty starts, so the next screen
        // can read them.
        SPData.$().saveToken(staffAuthor.getToken());
        SPData.$().saveUUID(staffAuthor.getUuid());
        final Gson gson = new Gson();
        String author = gson.toJson(staffAuthor);
        SPData.$().saveStaffAuthor(author);
        SPData.$().saveObj(staffAuthor, StaffAuthor.class);
        startActivity(HomeAty.class, null);
    }

    private void sendSms() {
        String phone = etLoginPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The countdown starts only from onRsp, so a request that never reaches it leaves the
        // countdown idle.
        NetReq.$().getAuthorApi().sendSms(phone, 1, 1, "NW")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void aVoid) {
                        smsCountDown.start();
                    }
                });
    }

    private void smsLogin() {
        String loginPhone = etLoginPhone.getText().toString().trim();
        String loginSmsCode = etLoginSmsCode.getText().toString().trim();

        // Same empty-input guard as pwdLogin, applied here to the phone and the code.
        if (TextUtils.isEmpty(loginPhone, loginSmsCode)) {
            return;
        }

        // Follows the pwdLogin flow with phone and SMS code, and a reply goes through the same
        // toHome step.
        NetReq.$().getAuthorApi().fastLogin(loginPhone, loginSmsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<StaffAuthor>() {
                    @Override
                    public void onRsp(StaffAuthor staffAuthor) {
                        toHome(staffAuthor);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_login;
    }

    @Override
    public void onBackPressed() {
        // A back press that isFastDoubleClick counts as a fast double click ends the process with
        // System.exit(0). Any other press goes to AppUtils.Exit with the app logo.
        if (isFastDoubleClick()) {
            System.exit(0);
            AppManager.getAppManager().AppExit(this);
        }
        AppUtils.Exit(this, R.mipmap.icon_logo);
    }
}
