/*
 * Collects a phone number and an SMS code for a forgotten password, then hands both to
 * ChangePasswordActivity, which opens directly at its new-password step. The SMS button requests a
 * code on an IO thread. The button countdown starts only when onRsp is called on the main thread.
 */
package com.elvevio.net.page.author;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvevio.net.R;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.TextUtils;
import market.lib.ui.widget.SmsCountDown;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *   忘记密码
 */
public class ForgotAty extends BaseActivity {
    @BindView(R.id.et_reset_phone)
    EditText etResetPhone;
    @BindView(R.id.et_reset_sms_code)
    EditText etResetSmsCode;
    @BindView(R.id.tv_btn_sms_code)
    TextView tvBtnSmsCode;

    @Override
    protected void initView() {
        // The countdown is created here because sendSms's callback uses it; the field is declared
        // further down at the point of use.
        smsCountDown = new SmsCountDown(tvBtnSmsCode);
    }

    @OnClick({R.id.tv_btn_sms_code, R.id.btn_reset_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset_pwd:
                resetPwd();
                break;
            case R.id.tv_btn_sms_code:
                sendSms();
                break;
        }
    }

    private void sendSms() {
        String phone = etResetPhone.getText().toString().trim();
        // An empty phone stops the request silently, with no toast.
        if (TextUtils.isEmpty(phone)) return;
        // Results are observed on the main thread because the countdown changes the button's text.
        NetReq.$().getAuthorApi().sendSms(phone, 3, 1, "NW")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void data) {
                        smsCountDown.start();
                    }
                });
    }

    SmsCountDown smsCountDown;
    private void resetPwd() {
        String phone = etResetPhone.getText().toString().trim();
        String smsCode = etResetSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone, smsCode)) return;
        // The keys "phone" and "smsCode" must match those read in ChangePasswordActivity.initView,
        // where their presence also skips step one.
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("smsCode", smsCode);
        startActivity(ChangePasswordActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_forgot;
    }
}
