/*
 * Lets the user set a new password for a child account passed in the intent under "account".
 * initView fills the labels and the round portrait from that account. clickListener handles the
 * back and confirm views. Confirm compares the two trimmed inputs and passes the password to a new
 * presenter only when they match; otherwise it shows an error toast. The head-image branch does
 * nothing.
 */
package com.elvevio.net.page.author;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.elvevio.net.R;
import com.elvevio.net.entity.account.ChildAccount;
import com.elvevio.net.mvp.presenter.AlterPasswordPresenter;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.ToastUtils;
import market.lib.ui.widget.glide.GlideCircleTransform;

public class AlterPasswordActivity extends BaseActivity {
    @OnClick({R.id.iv_tool_back, R.id.imageHead, R.id.textAffirm})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_back:
                finish();
                break;
            case R.id.textAffirm:
                // Both inputs are trimmed before comparing, so " abc" and "abc " count as equal
                // and "abc" is sent. Two empty fields also match and are passed on, because no
                // emptiness check is made here.
                String password = ((EditText) findViewById(R.id.editPassword)).getText().toString().trim();
                String verifyPassword = ((EditText) findViewById(R.id.editVerifyPassword)).getText().toString().trim();
                if (password.equals(verifyPassword)) {
                    new AlterPasswordPresenter().outPassword(this, password);
                } else {
                    ToastUtils.showErrorToast(R.string.passwordInconsistency);
                }
                break;
            case R.id.imageHead:
                break;
        }
    }

    @Override
    protected void initView() {
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.tv_tool_title);
        title.setText(R.string.changePassword);
        setSupportActionBar(toolbar);

        ChildAccount account = getIntent().getParcelableExtra("account");
        // Without the extra, the labels and the image keep whatever the layout gives them.
        if (account != null) {
            TextView textName = findViewById(R.id.textName);
            // Appends to the label's current text, so a label reading "Name" becomes "Name: "
            // followed by the real name. Running this again would append a second time.
            textName.setText(textName.getText().toString() + ": " + account.getIdentityRealName());
            TextView textAccount = findViewById(R.id.textAccount);
            textAccount.setText(textAccount.getText().toString() + ": " + account.getStaffTephone());

            ImageView imageView = findViewById(R.id.imageHead);
            // The same image is used as placeholder and on error; the loaded portrait is
            // center-cropped and then drawn round.
            Glide.with(this).load(account.getStaffPortrait())
                    .apply(new RequestOptions().placeholder(R.mipmap.logo_me).error(R.mipmap.logo_me).priority(Priority.HIGH).centerCrop().transform(new GlideCircleTransform(this)))
                    .into(imageView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_password;
    }
}
