/*
 * Collects the details for a new child account (name, ID number, phone, verification code,
 * password with confirmation, and a permission switch) and passes them to AddChildPresenter.
 * Tapping the code label checks the phone and asks the presenter for a code. When the presenter
 * calls start, a 60 second countdown runs on that label and keeps it unclickable until it ends.
 * The confirm button checks the required fields in a fixed order and reports only the first empty
 * one. onPhoneInput keeps the phone prefix in place while typing, and onDestroy cancels the
 * countdown.
 */
package com.elvevio.net.page.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elvevio.net.R;
import com.elvevio.net.entity.account.ChildAccount;
import com.elvevio.net.mvp.presenter.AddChildPresenter;

import lib.data.utils.MatchUtils;
import lib.data.utils.SystemUtils;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.TextUtils;
import market.lib.ui.utils.ToastUtils;

public class AddChildAccountActivity extends BaseActivity{

	/**
	 * Intent extra key used by skipAddChildAccount.
	 */
	private static final String CHILD_ACCOUNT = "childAccount";
	
	@BindView(R.id.editIdNumber)
	EditText editIdNumber;
	@BindView(R.id.editPhone)
	EditText editPhone;
	
	/**
	 * Created on the first start call and reused afterwards; each start() restarts it from 60
	 * seconds.
	 */
	private CountDownTimer timer;
	
	private AddChildPresenter presenter;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_add_child_account;
	}

	@Override
	protected void initView() {
		setTitle("");
		Toolbar toolbar = findViewById(R.id.toolbar);
		TextView tvTitle = toolbar.findViewById(R.id.tv_tool_title);
		tvTitle.setText(R.string.add_account);
		setSupportActionBar(toolbar);
		TextView text = findViewById(R.id.textPermissionSetting);
		// Appends four spaces and the permission string to the label's existing text, then bolds
		// only that original text, from 0 to its length.
		Spannable spannable = new SpannableString(text.getText().toString()+"    "+getString(R.string.allowChangesToPackageDelivery));
		spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setText(spannable);
	}

	@Override
	protected void initData() {
		super.initData();
		final TextView time = findViewById(R.id.textGetVerificationCode);
		presenter = new AddChildPresenter(new AddChildPresenter.AddChildView() {
			@Override
			public void start() {
				if(timer == null){
					// 60 000 ms in total with a tick every 1 000 ms; each tick disables the label
					// and shows the remaining whole seconds.
					timer = new CountDownTimer(60*1000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {
							time.setClickable(false);
							// The cast happens before the division, so 45 300 ms left shows "45s".
							time.setText((int)millisUntilFinished/1000+"s");
						}
						
						@Override
						public void onFinish() {
							time.setClickable(true);
							// Restores the label text from the view's tag, which must be set on
							// that view.
							time.setText((time.getTag()).toString());						
						}
					};					
				}
				timer.start();
			}
		});
	}
	
	@OnClick(value = {R.id.iv_tool_back, R.id.textGetVerificationCode, R.id.textAffirm})
	public void onViewClicked(View view){
		switch (view.getId()) {
		case R.id.iv_tool_back:  
			this.finish();
			break;
		case R.id.textGetVerificationCode: 
			findViewById(R.id.editVerificationCode).clearFocus();
			EditText edtPhone = findViewById(R.id.editPhone);
			String phone = edtPhone.getText().toString().trim();
			// Only an 11 character string that MatchUtils.isNum accepts triggers a request;
			// anything else shows an error toast and sends nothing.
			if(11==phone.length() && MatchUtils.isNum(phone))
				presenter.outAuthCode(phone);
			else
				ToastUtils.showErrorToast(R.string.pleaseEnterYourPhoneNumber);
			break;
		case R.id.textAffirm: 
			EditText editName = findViewById(R.id.editName);
			String strName = editName.getText().toString().trim();
			EditText idNumber = findViewById(R.id.editIdNumber);
			String strIdNumber = idNumber.getText().toString().trim();
			EditText editPhone = findViewById(R.id.editPhone);
			String strPhone = editPhone.getText().toString().trim();
			EditText editVerificationCode = findViewById(R.id.editVerificationCode);
			String strVerificationCode = editVerificationCode.getText().toString().trim();
			EditText editPassword = findViewById(R.id.editPassword);
			String strPassword = editPassword.getText().toString().trim();
			EditText editVerifyPassword = findViewById(R.id.editVerifyPassword);
			String strVerifyPassword = editVerifyPassword.getText().toString().trim();
			// Fields are checked in the order name, ID number, phone, code, password, and only the
			// first empty one is reported. Once all five are filled, the presenter receives them
			// together with the confirmation password and the switch state.
			if(TextUtils.isEmpty(strName))
				ToastUtils.showErrorToast(R.string.pleaseInputYourName);
			else if(TextUtils.isEmpty(strIdNumber))
				ToastUtils.showErrorToast(R.string.pleaseEnterYourIdNumber);
			else if(TextUtils.isEmpty(strPhone))
				ToastUtils.showErrorToast(R.string.pleaseEnterYourPhoneNumber);
			else if(TextUtils.isEmpty(strVerificationCode))
				ToastUtils.showErrorToast(R.string.pleaseEnterTheVerificationCode);
			else if(TextUtils.isEmpty(strPassword))
				ToastUtils.showErrorToast(R.string.enterPassword);
			else{
				Switch _switch = findViewById(R.id.switchPermission);
				presenter.outAccount(this, strName, strIdNumber, strPhone, strPassword, strVerifyPassword, _switch.isChecked(), strVerificationCode);
			}
			break;
		default:
			break;
		}
	}
	
	// Keeps the "+60" prefix in front of the typed phone number
	@OnTextChanged(R.id.editPhone)
	public void onPhoneInput(CharSequence key) {
		// When SystemUtils.checkLanguage() returns true, the prefix is not enforced.
		if (SystemUtils.checkLanguage()) {
			return;
		}
		String input = key.toString();
		// Typing "5" into an empty field gives "5", which becomes "+605"; deleting back to "+6"
		// (length 2) resets the field to "+60". setText fires this listener again, but the new
		// text starts with "+60", so it stops after one round.
		if (!input.startsWith("+60")) {
			if (input.length() == 2)
				input = "";
			input = "+60" + input;
			editPhone.setText(input);
			// Moves the cursor to the end, after the inserted prefix.
			editPhone.setSelection(input.length());
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks from touching the label once the activity is gone.
		if(timer != null)
			timer.cancel();
		timer = null;
	}
	
    /**
     * Starts the form with childAccount attached under CHILD_ACCOUNT.
     */
    public final static void skipAddChildAccount(Activity activity, ChildAccount childAccount){
    	Intent intent = new Intent(activity, AddChildAccountActivity.class);
    	intent.putExtra(CHILD_ACCOUNT, childAccount);
    	activity.startActivity(intent);
    }
}
