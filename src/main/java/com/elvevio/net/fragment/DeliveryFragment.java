/*
 * Runs the delivery screen's sign-off flow. A tap on the finish control reveals a dimmed overlay
 * with six one-character inputs and get-code and confirm controls; the back control hides the
 * overlay again, or leaves the screen when it is already hidden. One TextWatcher and the shared
 * index field move focus along the inputs as characters are typed or deleted. Requesting a code
 * starts a 60-second countdown on the tapped label and asks SigninPresenter for a code, while
 * confirming joins the inputs and hands them to SigninPresenter. Clicks arrive through the
 * generated binding, and onDestroy cancels the countdown.
 */
package com.elvevio.net.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvevio.net.R;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.mvp.presenter.SigninPresenter;

import market.lib.ui.utils.ToastUtils;

/**
 * 配送
 */

public class DeliveryFragment extends Fragment {
    /**
     * Shared by the get-code and confirm actions in ClickListener.
     */
    private SigninPresenter presenter = new SigninPresenter();
    /**
     * Six inputs holding one character each, filled in onCreateView; their array order is the
     * order of the joined code on confirm.
     */
    private EditText[] editTexts;
    /**
     * Built on the first get-code tap and reused for later taps until onDestroy clears it.
     */
    private CountDownTimer timer;
    /**
     * Position of the input that should hold focus, kept within 0..5 by the watcher and shared by
     * all six inputs.
     */
    private int index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery, container, false);
        ButterKnife.bind(this, view);
        editTexts = new EditText[6];
        editTexts[0] = view.findViewById(R.id.edit0);
        editTexts[1] = view.findViewById(R.id.edit1);
        editTexts[2] = view.findViewById(R.id.edit2);
        editTexts[3] = view.findViewById(R.id.edit3);
        editTexts[4] = view.findViewById(R.id.edit4);
        editTexts[5] = view.findViewById(R.id.edit5);
        // One watcher serves all six inputs and acts on index rather than on which input changed.
        // If a field ends up with two characters, they are split across it and the next field:
        // with index 0 and text "37", input 0 becomes "3", index becomes 1 and input 1 becomes
        // "7". Emptying a field moves index back by one, never below 0.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The upper bound stops at the last input, where extra characters stay in place;
                // the setText calls below re-enter this method with one character, which matches
                // neither branch.
                if (1 < s.length() && editTexts.length - 1 > index) {
                    editTexts[index++].setText(s.charAt(0) + "");
                    editTexts[index].setText(s.charAt(1) + "");
                } else if (0 == s.length() && 0 < index) {
                    --index;
                }
                // Focus and cursor land at the end of the input at index, so the next keystroke
                // goes there.
                editTexts[index].requestFocus();
                editTexts[index].setSelection(editTexts[index].getText().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The overlay controls and inputs start hidden until the finish control is tapped.
        view.findViewById(R.id.textDispatch).setVisibility(View.GONE);
        view.findViewById(R.id.textGetSignCode).setVisibility(View.GONE);
        view.findViewById(R.id.textConfirm).setVisibility(View.GONE);
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(textWatcher);
            editText.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * All five controls share this handler. The overlay views are looked up through the tapped
     * view's parent, so they are only found when they sit under that same parent in the layout.
     */
    @OnClick({R.id.view, R.id.textAccomplish, R.id.imageBack, R.id.textGetSignCode, R.id.textConfirm})
    public void ClickListener(View view) {
        View textDispatchView = ((View) view.getParent()).findViewById(R.id.textDispatch);
        View textGetSignCodeView = ((View) view.getParent()).findViewById(R.id.textGetSignCode);
        View textConfirmView = ((View) view.getParent()).findViewById(R.id.textConfirm);
        switch (view.getId()) {
            // A tap on the blank area toggles the soft keyboard and puts focus on the first input.
            case R.id.view:
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                editTexts[0].setFocusable(true);
                editTexts[0].requestFocus();
                break;
            // Dims the parent with semi-transparent black and shows the overlay, its inputs and
            // its two controls.
            case R.id.textAccomplish:
                Bundle bundle = getActivity().getIntent().getExtras();
                OrderDetail orderDetail = bundle.getParcelable("orderDetail");
                orderDetail.getOrderId();
                ((View) view.getParent()).setBackgroundColor(0x88000000);
                textDispatchView.setVisibility(View.VISIBLE);
                for (EditText editText : editTexts) editText.setVisibility(View.VISIBLE);
                textGetSignCodeView.setVisibility(View.VISIBLE);
                textConfirmView.setVisibility(View.VISIBLE);
                break;
            // While the overlay is visible, back closes it and clears the inputs so a reopened
            // overlay starts empty; otherwise the back press goes to the activity.
            case R.id.imageBack:
                if (textDispatchView.getVisibility() == View.VISIBLE) {
                    ((View) view.getParent()).setBackgroundColor(0);
                    textDispatchView.setVisibility(View.GONE);
                    for (EditText editText : editTexts) {
                        editText.setText(null);
                        editText.setVisibility(View.GONE);
                    }
                    textGetSignCodeView.setVisibility(View.GONE);
                    textConfirmView.setVisibility(View.GONE);
                } else getActivity().onBackPressed();
                break;
            // The countdown ticks make the label unclickable, so a new tap only comes after
            // onFinish has restored it; each such tap restarts the 60 s count and asks for a fresh
            // code.
            case R.id.textGetSignCode:
                if (null == timer) {
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            ((TextView) view).setText(((int) millisUntilFinished / 1000) + "s");
                            view.setClickable(false);
                        }

                        @Override
                        public void onFinish() {
                            view.setClickable(true);
                            ((TextView) view).setText(R.string.getSignCode);
                        }
                    };
                }
                timer.start();
                presenter.getCode(getActivity());
                break;
            // The trimmed inputs are joined in order. Any non-empty result is sent, even with
            // fewer than six inputs filled, and an empty result shows a toast instead.
            case R.id.textConfirm:
                StringBuilder info = new StringBuilder();
                for (EditText editText : editTexts) info.append(editText.getText().toString().trim());
                if (0 < info.length()) presenter.outSignFor(getActivity(), info.toString());
                else ToastUtils.showShortToast(R.string.pleaseEnterTheSignatureCode);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching the label, and clearing the field lets a later tap
        // build a new timer.
        if (null != timer) timer.cancel();
        timer = null;
    }
}
