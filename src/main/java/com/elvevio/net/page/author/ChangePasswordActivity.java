/*
 * Runs password reset in two steps on one layout by reusing the phone and code fields. Step one
 * requests an SMS code through the presenter and verifies it. When the presenter calls goOn, step2
 * hides the code button, stores the phone and code in the fields' tags, and turns the two fields
 * into new-password and confirm inputs. The final submit sends the stored phone and code together
 * with the new password. clickListener tells the steps apart by the code button's visibility. A
 * non-null tag on that button marks entry through an intent that already carries the phone and
 * code, which skips step one.
 */
package com.elvevio.net.page.author;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvevio.net.R;
import com.elvevio.net.mvp.presenter.ChangePasswordPresenter;

import lib.data.utils.MatchUtils;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.TextUtils;
import market.lib.ui.utils.ToastUtils;

/**
 *   重置/忘记密码
 */
public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editVerificationCode)
    EditText editCode;
    @BindView(R.id.textGetVerificationCode)
    TextView code;
    private CountDownTimer timer;
    private ChangePasswordPresenter presenter;

    @Override
    protected void initView() {
         // The base class's setup runs first; the toolbar setup below follows it.
         super.initView();
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.tv_tool_title);
        title.setText(R.string.changePassword);
        setSupportActionBar(toolbar);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // step2 runs before the tags are set because it overwrites both tags with the fields'
            // current text. The bundle values then replace them.
            step2();
            editPhone.setTag(bundle.getString("phone"));
            editCode.setTag(bundle.getString("smsCode"));
            // Any non-null tag on the code button counts as the marker, and an empty string is
            // enough. With it set, back finishes the screen instead of returning to step one.
            code.setTag("");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        TextView codeView = findViewById(R.id.textGetVerificationCode);
        presenter = new ChangePasswordPresenter(new ChangePasswordPresenter.ChangePasswordView() {
            @Override
            public void start() {
                // The timer is created once and started again on each call; start restarts the
                // count.
                if (timer == null) {
                    // The button's idle text, kept here: its tag marks the entry route.
                    final CharSequence idleText = codeView.getText();
                    // Runs 60 seconds with one-second ticks. For example, 42500 ms left becomes 42
                    // after integer division and shows as "42s". The button stays unclickable
                    // until onFinish.
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            codeView.setClickable(false);
                            codeView.setText((int) millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            codeView.setClickable(true);
                            codeView.setText(idleText);
                        }
                    };
                }
                timer.start();
            }
            @Override
            public void goOn() {
                step2();
            }
        });
    }

    @OnClick({R.id.iv_tool_back, R.id.textGetVerificationCode, R.id.textNext})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_back:
                // The screen closes if step one is showing, or if it was entered with the intent
                // marker. Otherwise step two was reached here, and the branch rebuilds step one
                // from the tags that step2 stored.
                if (View.GONE != code.getVisibility() || code.getTag() != null) {
                    finish();
                } else {
                    editPhone.setHint(R.string.label_pwd_reset);
                    // In this branch the tags hold the phone and code text that step2 copied out
                    // of the fields.
                    editPhone.setText(editPhone.getTag().toString());
                    editPhone.setEms(11);
                    editPhone.setMaxEms(11);
                    editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                    // Restores the 11-character limit that step2 lifted.
                    editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    editCode.setHint(R.string.hint_code_sms);
                    editCode.setText(editCode.getTag().toString());
                    editCode.setEms(4);
                    editCode.setMaxEms(4);
                    editCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                    code.setVisibility(View.VISIBLE);
                    TextView textNext = findViewById(R.id.textNext);
                    textNext.setText(R.string.next);
                }
                break;
            case R.id.textGetVerificationCode:
                // Clearing focus on the code field before the request leaves neither input field
                // focused when the countdown starts.
                editCode.clearFocus();
                // A code is requested only for non-empty input that passes MatchUtils.isNum;
                // anything else gets a toast.
                if (editPhone.getText().toString().length() > 0 && MatchUtils.isNum(editPhone.getText().toString())) {
                    presenter.outAuthCode(this, editPhone.getText().toString());
                } else {
                    ToastUtils.showErrorToast(R.string.pleaseEnterYourPhoneNumber);
                }
                break;
            case R.id.textNext:
                // A hidden code button means step two: the fields now hold the new password and
                // its confirmation.
                if (View.VISIBLE != code.getVisibility()) {
                    if (TextUtils.isEmpty(editPhone.getText().toString())) {
                        ToastUtils.showErrorToast(R.string.passwordIsNotEmpty);
                    } else if (!editPhone.getText().toString().equals(editCode.getText().toString())) {
                        ToastUtils.showErrorToast(R.string.passwordInconsistency);
                    } else {
                        // The phone and SMS code come from the tags, set either by step2 or from
                        // the intent extras.
                        presenter.outChangePassowrd(this,
                                editPhone.getTag().toString(),
                                editCode.getTag().toString(),
                                editPhone.getText().toString().trim());
                    }
                } else {
                    if (TextUtils.isEmpty(editPhone.getText().toString())) {
                        ToastUtils.showErrorToast(R.string.pleaseEnterYourPhoneNumber);
                    } else if (TextUtils.isEmpty(editCode.getText().toString())) {
                        ToastUtils.showErrorToast(R.string.pleaseEnterTheVerificationCode);
                    } else {
                        // On success, the presenter is expected to call goOn, which switches to
                        // step two.
                        presenter.outVerification(this, editPhone.getText().toString(), editCode.getText().toString());
                    }
                }
                break;
        }
    }

    @Override
    protected void getIntentData(Bundle bundle) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    /**
     * Each tag is copied before its field is cleared; reversing the order would store empty
     * strings and lose the phone and code.
     */
    private void step2() {
        code.setVisibility(View.GONE);
        editPhone.setHint(R.string.pleaseEnterNewPassword);
        editPhone.setTag(editPhone.getText().toString());
        editPhone.setText(null);
        // An ems value of -1 and an Integer.MAX_VALUE length filter remove the width and
        // 11-character limits used for phone entry.
        editPhone.setEms(-1);
        editPhone.setMaxEms(-1);
        editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
        editCode.setTag(editCode.getText().toString());
        editCode.setText(null);
        editCode.setHint(R.string.pleaseConfirmThePassword);
        TextView textNext = findViewById(R.id.textNext);
        textNext.setText(R.string.accomplish);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the button after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }
}
