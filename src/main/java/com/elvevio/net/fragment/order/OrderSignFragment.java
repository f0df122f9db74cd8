/*
 * Lets the user complete an order's sign-in either with an SMS code typed into six
 * single-character boxes or, after switching modes, with a signature photo, plus an optional
 * remark. The order id comes from the launching intent. The visibility of the phone-sign button
 * doubles as the mode flag: GONE means photo mode, and both the close and the confirm handlers
 * branch on it. A successful sign-in posts an order event, sets result code 2000 and finishes the
 * activity.
 */
package com.elvevio.net.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvevio.net.R;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import java.io.File;

import market.lib.ui.fragment.BaseFragment;
import market.lib.ui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderSignFragment extends BaseFragment {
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
    @BindView(R.id.textGetSignCode)
    TextView textGetSignCode;
    @BindView(R.id.box_sign_sms)
    ConstraintLayout boxSignSms;
    @BindView(R.id.iv_photo_0)
    ImageView ivPhoto0;
    @BindView(R.id.iv_photo_1)
    ImageView ivPhoto1;
    @BindView(R.id.iv_photo_2)
    ImageView ivPhoto2;
    @BindView(R.id.iv_photo_3)
    ImageView ivPhoto3;
    @BindView(R.id.box_sign_photo)
    ConstraintLayout boxSignPhoto;
    @BindView(R.id.et_trans_remark)
    EditText etTransRemark;
    @BindView(R.id.tv_btn_phone_sign)
    TextView tvBtnPhoneSign;

    CountDownTimer countDownTimer;

    /**
     * index is the box currently being typed into, shared by the single text watcher attached to
     * all six boxes.
     */
    EditText[] editTexts;
    int orderId, index, fileIndex;

    /**
     * Four slots, matching the four photo views.
     */
    File[] files;
    String photoObj;

    @Override
    protected void getActivityIntent(Intent intent) {
        if(null == intent) return;
        Bundle bundle = intent.getExtras();
        if(null == bundle) return;
        // Without an orderId extra, getInt leaves it 0.
        orderId = bundle.getInt("orderId");
    }

    @Override
    protected void initView(View rootView) {
        files = new File[4];
        initCountDownTimer();
        bindSignSmsInput();
    }

    private void initCountDownTimer() {
        // Runs 60 s with 1 s ticks; the button shows whole seconds left, e.g. 42500 ms remaining
        // shows "42s", and it becomes clickable again when time runs out.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textGetSignCode.setText(millisUntilFinished/1000 + "s");
            }

            @Override
            public void onFinish() {
                textGetSignCode.setText(R.string.getSignCode);
                textGetSignCode.setClickable(true);
            }
        };
    }

    private void bindSignSmsInput() {
        editTexts = new EditText[] {edit0, edit1, edit2, edit3, edit4, edit5};
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With index 0 and "3" already in box 0, typing "7" gives "37": box 0 is reset to
                // "3", index becomes 1 and box 1 gets "7"; those setText calls re-enter this
                // watcher with one character each, which moves nothing. The last box never passes
                // text on. Clearing a box steps index back by one, never below 0.
                if(1 < s.length() && editTexts.length - 1 > index) {//第二个字符移到下一个输入框
                    editTexts[index++].setText(s.charAt(0) + "");
                    editTexts[index].setText(s.charAt(1) + "");
                } else if(0 == s.length() && 0 < index)
                    index--;
                // Focus and the cursor always follow index, with the cursor placed after the box's
                // text.
                editTexts[index].requestFocus();
                editTexts[index].setSelection(editTexts[index].getText().length());
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        //设置监听器
        for(int i = 0; i < editTexts.length; i++) editTexts[i].addTextChangedListener(watcher);
    }

    @OnClick({R.id.iv_close, R.id.tv_btn_phone_sign, R.id.textGetSignCode, R.id.textConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onCloseClick();
                break;
            case R.id.tv_btn_phone_sign:
                // Switches to photo mode; hiding tvBtnPhoneSign is what marks the mode for close
                // and confirm.
                invisiable(boxSignSms);
                visiable(boxSignPhoto);
                gone(tvBtnPhoneSign);
                break;
            case R.id.textGetSignCode:
                getSignCode();
                break;
            case R.id.textConfirm:
                onConfirmClick();
                break;
        }
    }

    @OnClick({R.id.iv_photo_0, R.id.iv_photo_1, R.id.iv_photo_2, R.id.iv_photo_3})
    public void onPhotoClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo_0:
                break;
            case R.id.iv_photo_1:
                break;
            case R.id.iv_photo_2:
                break;
            case R.id.iv_photo_3:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_order_sign;
    }

    @Override
    public void onDestroyView() {
        // The countdown would otherwise tick on into the unbound views.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    private void onCloseClick() {
        // In photo mode, close returns to SMS mode instead of leaving the screen.
        if(View.GONE == tvBtnPhoneSign.getVisibility()) {
            visiable(boxSignSms);
            invisiable(boxSignPhoto);
            visiable(tvBtnPhoneSign);
        } else activity.onBackPressed();

    }

    private void getSignCode() {
        // The countdown starts and the button is disabled before the request, and the button comes
        // back only when the countdown finishes.
        countDownTimer.start();
        textGetSignCode.setClickable(false);
        //点击获取签收码
        NetReq.$().getOrderApi().pullSigninCode(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxAction<Void>() {
            @Override
            public void onRsp(Void result) {
            }
        });
    }

    private void onConfirmClick() {
        // Stays empty in photo mode, so the photo is sent with an empty code.
        String signCode = "";
        if(View.GONE == tvBtnPhoneSign.getVisibility()) {
            if((TextUtils.isEmpty(photoObj))) {
                ToastUtils.showShortToast(R.string.pleaseUploadSignaturePhoto);
                return;
            }
        } else {
            StringBuilder builder = new StringBuilder();
            // The boxes are joined after trimming, so only an all-empty entry is rejected; two
            // filled boxes, say "4" and "9", send "49".
            for(EditText editText : editTexts) builder.append(editText.getText().toString().trim());
            signCode = builder.toString();
            if(TextUtils.isEmpty(signCode)) {
                ToastUtils.showShortToast(R.string.pleaseEnterTheSignatureCode);
                return;
            }
        }
        String remark = etTransRemark.getText().toString().trim();
        NetReq.$().getOrderApi().orderSignin(orderId, signCode, remark, photoObj)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxAction<Void>() {
            @Override
            public void onRsp(Void result) {
                ToastUtils.showShortToast(R.string.completeTheOperation);
                //通知签收
                EventBus.getDefault().post(OperateEvent.buildOrderEvent(0, orderId));
                // Result code 2000, with no data intent.
                activity.setResult(2000);
                activity.finish();
            }
        });
    }
}
