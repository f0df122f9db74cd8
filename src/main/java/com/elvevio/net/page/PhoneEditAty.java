/*
 * Lets the user edit one contact phone number from a list. initView sets up the adapter and
 * presenter and asks the presenter for every phone, which arrive in onAllPhoneRsp. Tapping a row's
 * child view puts the adapter into edit mode, disables the other rows and shows the commit button.
 * Commit checks the typed number, copies it into the item and asks the presenter to save it.
 * onPhoneUpdate confirms with a toast and closes the screen.
 */
package com.elvevio.net.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvevio.net.R;
import com.elvevio.net.adapter.PhoneEditAdapter;
import com.elvevio.net.entity.basic.BasicPhone;
import com.elvevio.net.mvp.contract.PhoneEditContract;
import com.elvevio.net.mvp.presenter.PhoneEditPresenter;

import java.util.List;

import lib.data.utils.MatchUtils;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.adapter.OnItemChildClickListener;
import market.lib.ui.utils.TextUtils;
import market.lib.ui.utils.ToastUtils;

public class PhoneEditAty extends BaseActivity implements PhoneEditContract.IView, OnItemChildClickListener<BasicPhone> {

    @BindView(R.id.tv_tool_title)
    TextView            textTitle;
    @BindView(R.id.toolbar)
    Toolbar             toolbar;
    @BindView(R.id.rcly_phone_set)
    RecyclerView        rclyPhoneSet;
    @BindView(R.id.tv_phone_set_commit)
    TextView            tvPhoneSetCommit;
    PhoneEditAdapter mAdapter;
    PhoneEditPresenter
                        mPresenter;
    /**
     * The phone being edited. It stays null until a row child is first tapped, and updatePhone
     * reads it.
     */
    BasicPhone mEditPhone;

    @Override
    public int getLayoutId() {
        return R.layout.aty_phone_edit;
    }

    @Override
    protected void initView() {
        setTitle("");
        textTitle.setText(R.string.branchContactPhoneSetting);
        setSupportActionBar(toolbar);
        rclyPhoneSet.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PhoneEditAdapter(this);
        rclyPhoneSet.setAdapter(mAdapter);
        // The activity receives every row child click, as the BasicPhone item of that row together
        // with the clicked view's id.
        mAdapter.setOnItemChildClickListener(this);
        mPresenter = new PhoneEditPresenter(this);
        mPresenter.loadAllPhone();
    }

    @OnClick({R.id.iv_tool_back, R.id.tv_phone_set_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_back:
                finish();
                break;
            case R.id.tv_phone_set_commit:
                updatePhone();
                break;
        }
    }

    @Override
    public void onItemChildClick(int viewId, BasicPhone item) {
        // Only the first tap starts editing. Nothing here turns editing back off, so later taps
        // are ignored and a screen session edits only one phone.
        if (mAdapter.isEditing()) {
            return;
        }
        // Opens the keyboard for the view that findViewById returns for the clicked child's id.
        openInputMethod(findViewById(viewId));
        mEditPhone = item;
        visible(tvPhoneSetCommit);
        mAdapter.setEditing(true);
        List<BasicPhone> list = mAdapter.getData();
        for (BasicPhone phone : list) {
            // Every other item is disabled. The tapped item is enabled explicitly after the loop,
            // so it ends up enabled whatever equals returns.
            if (phone.equals(item)) {
                continue;
            }
            phone.setDisable(true);
        }
        item.setDisable(false);
        // A full refresh, because the disabled flag of every row may have changed.
        mAdapter.notifyDataSetChanged();
    }

    private void updatePhone() {
        // The candidate number comes from the temporary value, not from basic_telphone, so the
        // stored number is left unchanged if validation fails.
        String val = mEditPhone.getPhoneNumberTmp();
        // Example: an empty string stops at the isEmpty check. A non-empty value that MatchUtils
        // does not accept as a mobile number also shows the format toast and returns without
        // saving.
        if (TextUtils.isEmpty(val) || !MatchUtils.isMobile(val)) {
            ToastUtils.showShortToast(R.string.toast_error_phone_format);
            return;
        }
        // The item is updated locally before the presenter sends the request. The presenter
        // receives only the id and the new number.
        mEditPhone.setBasic_telphone(val);
        mPresenter.updatePhone(mEditPhone.getBasic_id(), mEditPhone.getBasic_telphone());
    }

    @Override
    public void onAllPhoneRsp(List<BasicPhone> list) {
        // The adapter's addAll is what fills the list. initView asks for the phones once.
        mAdapter.addAll(list);
    }

    @Override
    public void onPhoneUpdate() {
        ToastUtils.showShortToast(R.string.update_complete);
        // Leaving after a successful save means no second edit can start on this screen.
        finish();
    }
}
