/*
 * Withdrawal screen: loads the balance through WithdrawPresenter, lets the user pick or type a
 * bank card, looks up the bank name for a typed card number, and validates the form before
 * submitting. State is kept in view tags. sum's tag holds the loaded balance rounded to two
 * decimals, cardNo's tag holds a picked card's id, and totalSum's tag holds a label prefix from
 * the layout. Cards picked in BankCardActivity come back through onActivityResult with request
 * code 0. Editing the card number clears the picked id.
 */
package com.elvevio.net.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elvevio.net.R;
import com.elvevio.net.entity.BankCard;
import com.elvevio.net.entity.BankName;
import com.elvevio.net.entity.account.Balance;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.mvp.contract.WithdrawContract;
import com.elvevio.net.mvp.presenter.WithdrawPresenter;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawActivity extends BaseActivity {
    /**
     * Extra key under which onActivityResult reads the picked BankCard.
     */
    public static final String BANK_CARD = "bankCard";

    @BindView(R.id.editCardName)
    EditText etCardName;
    @BindView(R.id.editCardNumber)
    EditText cardNo;
    @BindView(R.id.editSum)
    EditText sum;

    private WithdrawPresenter presenter;

    @Override
    protected void initView() {
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.tv_tool_title);
        title.setText(R.string.balanceWithdrawal);
        TextView navi = toolbar.findViewById(R.id.tv_tool_navi);
        navi.setText(R.string.bankCard);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initData() {
        final TextView totalSum = findViewById(R.id.textTotalSum);
        // totalSum's tag serves as the label prefix, so the text reads as that label followed by
        // 0.00 until the balance arrives.
        totalSum.setText(totalSum.getTag() + "0.00");
        presenter = new WithdrawPresenter(new WithdrawContract.IView() {
            @Override
            public void fillName(String name) {
                EditText editName = findViewById(R.id.editName);
                editName.setText(name);
            }

            @Override
            public void updateBalance(Balance rspBody) {
                // Rounds to two decimals, e.g. 123.456 becomes 12345.6, rounds to 12346, and
                // divides back to 123.46; the tag stays null until this runs.
                sum.setTag(Math.round(rspBody.getBalanceBefore() * 100) / 100F);//转成两位小数
                totalSum.setText(totalSum.getTag().toString() + getString(R.string.moneySign) + sum.getTag().toString());
            }
        });
        // Starts the balance load; the presenter reports back through the IView passed above.
        presenter.inBalance();
    }

    @OnClick({R.id.textAllReflect, R.id.button, R.id.tv_tool_navi, R.id.iv_tool_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tool_navi://选择银行卡
                Bundle bundle = new Bundle();
                bundle.putString("name", ((EditText) findViewById(R.id.editName)).getText().toString());
                // Request code 0 matches the check in onActivityResult, and the typed holder name
                // is passed along to the card screen.
                startActivityForResult(BankCardActivity.class, bundle, 0);
                break;
            case R.id.button: //提现
                String money = sum.getText().toString().trim();
                String accountNumber = cardNo.getText().toString().trim();//卡号
                String cardName = etCardName.getText().toString().trim();
                // Checks run in order card number, amount, holder name, balance; each failure
                // shows a toast and returns before submitting.
                if (TextUtils.isEmpty(accountNumber)) {
                    ToastUtils.showErrorToast(R.string.pleaseEnterTheCorrectBankCardNumber);
                    return;
                }
                // A lone "." gets past the decimal keyboard but is no amount.
                if (TextUtils.isEmpty(money) || !money.matches("\\d+\\.?\\d*|\\.\\d+")) {
                    ToastUtils.showErrorToast(R.string.hintWithdrawSum);//请正确输入的提现金额
                    return;
                }
                if (TextUtils.isEmpty(cardName)) {
                    ToastUtils.showShortToast(R.string.pleaseEnterheBankCardName);
                    return;
                }
                // Skipped while the balance is not loaded; otherwise compares floats, e.g. typing
                // 100.5 against a tag of 100.46 is refused.
                if (sum.getTag() != null && Float.valueOf(money) > Float.valueOf(sum.getTag().toString())) {
                    ToastUtils.showErrorToast(R.string.notSufficientFunds);
                    return;
                }
                // The card id comes from cardNo's tag, which is set only when a card is picked and
                // cleared when the number is edited; without one, 0 is sent.
                presenter.inWithdrawDepossit(this, Float.valueOf(money), cardNo.getTag() != null ? (Integer) (cardNo.getTag()) : 0, accountNumber,
                        cardName, ((EditText) findViewById(R.id.editOpeningBank)).getText().toString().trim());
                break;
            case R.id.textAllReflect: //全部提现
                // the balance may not have been loaded yet
                if (sum.getTag() != null) {
                    sum.setText(sum.getTag().toString());
                }
                break;
            case R.id.iv_tool_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 0 fills the card fields.
        if (requestCode == 0 && RESULT_OK == resultCode) {//显示银行卡
            if (data != null) {
                BankCard bankCard = data.getParcelableExtra(BANK_CARD);
                // setText fires onCardNoInputChange, which clears the tag, so the card id has to
                // be set on the next line and not before.
                cardNo.setText(bankCard.getCardNo());
                cardNo.setTag(bankCard.getCardId());
                EditText editOpeningBank = findViewById(R.id.editOpeningBank);
                editOpeningBank.setText(bankCard.getCardBranchName());
            }
        }
    }

    @OnTextChanged(R.id.editCardNumber)
    public void onCardNoInputChange(CharSequence sequence) {
        String cardNo = sequence.toString().trim();
        // A picked card's id no longer holds for an edited number; onActivityResult sets it after the text.
        this.cardNo.setTag(null);
        // Under 7 characters the bank name field is disabled and emptied; from 7 on, every change
        // sends a lookup, e.g. typing an 8th digit sends a second request.
        if (cardNo.length() < 7) {
            etCardName.setEnabled(false);
            etCardName.setText("");
        } else {
            reqBankName(cardNo);
        }
    }

    private void reqBankName(final String cardNo) {
        // Queried on the IO scheduler and handled on the main thread, so onRsp can update the bank
        // name field.
        NetReq.$().getMoneyApi().queryBankName(cardNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<BankName>() {
                    @Override
                    public void onRsp(BankName rspBody) {
                        // A reply for a number no longer in the field is dropped.
                        if (!cardNo.equals(WithdrawActivity.this.cardNo.getText().toString().trim())) return;
                        // The field is enabled even when no bank name comes back, so the user can
                        // then type it by hand.
                        etCardName.setEnabled(true);
                        if (rspBody != null && !TextUtils.isEmpty(rspBody.getBankName()))
                            etCardName.setText(rspBody.getBankName());
                        else etCardName.setText("");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }
}
