/*
 * Fills the account screen with the user's balance, frozen amount, phone, avatar, today's and
 * all-time figures, and routes taps to other screens. initView builds a MePresenter whose MeView
 * callbacks write results into the bound views and keep the loaded Asset in mAsset. requestData,
 * and both result handlers in onActivityResult, re-run the presenter requests. The views are
 * injected by MeFrg_ViewBinding before initView runs, and the presenter must exist before
 * requestData or onActivityResult call into it. A host can set an Event listener to be told when
 * the city label is tapped.
 */
package com.elvevio.net.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.elvevio.net.R;
import com.elvevio.net.entity.Standings;
import com.elvevio.net.entity.account.Asset;
import com.elvevio.net.entity.basic.Affiliate;
import com.elvevio.net.mvp.presenter.MePresenter;
import com.elvevio.net.page.AbnormalExpressActivity;
import com.elvevio.net.page.ClientEvaluateActivity;
import com.elvevio.net.page.QRScanAty;
import com.elvevio.net.page.SettingAty;
import com.elvevio.net.page.WithdrawActivity;
import com.elvevio.net.page.account.AccountDetailsActivity;
import com.elvevio.net.page.account.AccountManagerActivity;
import com.elvevio.net.page.account.AccountPermissionAty;
import com.elvevio.net.page.account.AddChildAccountActivity;
import com.elvevio.net.page.account.ChildAccountPerformanceActivity;

import lib.data.utils.FormartUtils;
import lib.data.utils.SPData;

import market.lib.ui.fragment.BaseLazyFragment;
import market.lib.ui.widget.glide.GlideCircleTransform;

public
class MeFrg extends BaseLazyFragment {


    @BindView(R.id.iv_head_me)
    ImageView ivHeadMe;

    @BindView(R.id.val_today_confirm)
    TextView valTodayConfirm;

    @BindView(R.id.val_today_take)
    TextView valTodayTake;

    @BindView(R.id.val_today_packet)
    TextView valTodayPacket;

    @BindView(R.id.val_today_dispatch)
    TextView valTodayDispatch;

    @BindView(R.id.val_today_total)
    TextView valTodayTotal;

    @BindView(R.id.val_all_confirm)
    TextView valAllConfirm;

    @BindView(R.id.val_all_take)
    TextView valAllTake;

    @BindView(R.id.val_all_packet)
    TextView valAllPacket;

    @BindView(R.id.val_all_dispatch)
    TextView valAllDispatch;

    @BindView(R.id.val_all_total)
    TextView valAllTotal;

    @BindView(R.id.tool_city)
    TextView toolCity;

    /**
     * Callback for the host; onViewClicked forwards taps on tool_city to it when one has been set
     * through setEvent.
     */
    public
    interface Event{
        void onToolCityClick();
    }


    /**
     * May stay null; the tool_city case checks for that and then ignores the tap.
     */
    Event event;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_usable_amount)
    TextView tvUsableAmount;
    @BindView(R.id.tv_freeze_amount)
    TextView tvFreezeAmount;
    /**
     * Last account returned by the presenter, or null before loading or after accountNotFound; the
     * avatar and phone taps only open the account manager when it is set.
     */
    private Asset mAsset;
    private MePresenter mePresenter;

    /**
     * Request code for AccountManagerActivity, kept apart from the 0 used for
     * AccountDetailsActivity so that onActivityResult can tell the two returns apart.
     */
    private  final  static  int REQ_ACCOUNT_CENTER = 920;

    /**
     * Returns false; initView issues the asset and freight requests itself.
     */
    @Override
    public boolean setIsInitRequestData() {
        return false;
    }

    @Override
    public void initData() {

    }

    /**
     * Lets callers tell whether an account is loaded, since mAsset is null both before the first
     * reply and after accountNotFound.
     */
    public
    boolean assetIsNull(){
        return  mAsset==null;
    }


    /**
     * Re-reads the stored city and repeats both presenter requests; onActivityResult calls this
     * after AccountDetailsActivity returns RESULT_OK.
     */
    @Override
    public
    void requestData(){
        refreshCity();
        mePresenter.inAsset(getActivity());
        mePresenter.inFastFreeight(getActivity());
    }

    /**
     * The city is shown first from local storage, then the presenter is created and the network
     * requests start, so the callbacks below can arrive any time after this returns.
     */
    @Override
    protected
    void initView(View view) {
        refreshCity();
        mePresenter=new MePresenter(new MePresenter.MeView() {
            @Override
            public
            void fillAsset(Asset asset) {
                mAsset=asset;
                refreshAccount(asset);
            }

            @Override
            public
            void accountNotFound() {
                mAsset=null;
                Asset asset=new Asset();
                asset.setBalanceBefore(0);
                asset.setMoneyFrozen(0);
                asset.setPortrait("");
                asset.setTelephone("???");
                refreshAccount(asset);
            }

            // Shared by both account callbacks; amounts pass through FormartUtils.m2 into the
            // usable_amount and freeze_amount format strings.
            private
            void refreshAccount(Asset asset) {
                tvUsableAmount.setText(getString(R.string.usable_amount,FormartUtils.m2(asset.getBalanceBefore())));
                tvFreezeAmount.setText(getString(R.string.freeze_amount,FormartUtils.m2(asset.getMoneyFrozen())));
                tvPhone.setText(asset.getTelephone());

                // The current avatar drawable is the placeholder so the image does not blank out
                // while reloading, and an empty or failing portrait URL falls back to logo_me; the
                // result is center-cropped and clipped to a circle.
                Glide.with(getActivity()).load(asset.getPortrait())
                        .apply(new RequestOptions()
                                .placeholder(ivHeadMe.getDrawable())
                                .error(R.mipmap.logo_me)
                                .priority(Priority.HIGH)
                                .centerCrop()
                                .transform(new GlideCircleTransform(getActivity())))
                        .into(ivHeadMe);
            }

            // Each count is turned into text by concatenating with an empty string; the total
            // field takes getTodaySD and the other four take the JD, SJ, FB and PD values in
            // order.
            @Override
            public
            void fillDayFastFreeight(Standings standings) {

                valTodayTotal.setText(""+standings.getTodaySD());
                valTodayConfirm.setText(""+standings.getTodayJD());
                valTodayTake.setText(""+standings.getTodaySJ());
                valTodayPacket.setText(""+standings.getTodayFB());
                valTodayDispatch.setText(""+standings.getTodayPD());

            }

            // Same conversion for the all-time counters, with valAllTotal taking getAllSD.
            @Override
            public
            void fillFastFreeight(Standings standings) {
                valAllConfirm.setText(""+standings.getAllJD());
                valAllTake.setText(""+standings.getAllSJ());
                valAllPacket.setText(""+standings.getAllFB());
                valAllDispatch.setText(""+standings.getAllPD());
                valAllTotal.setText(""+standings.getAllSD());

            }


        });

        mePresenter.inAsset(getActivity());
        mePresenter.inFastFreeight(getActivity());
    }
    /**
     * Reads the saved Affiliate from SPData; when none is stored the label keeps its current text.
     */
    public
    void refreshCity(){
        Affiliate city=SPData.$().getObj(Affiliate.class);
        if(city!=null) {
            toolCity.setText(city.getBasicName());
            toolCity.requestFocus();
        }
    }

    @OnClick({R.id.tool_city,R.id.tool_scan, R.id.tv_account_add, R.id.tv_apply_withdraw,
            R.id.tv_account_balance,R.id.iv_head_me,R.id.tv_phone,R.id.tv_usable_amount,R.id.tv_freeze_amount,
            R.id.ll_me_permission_mgr, R.id.ll_me_performance, R.id.ll_me_except_order,
            R.id.ll_me_feedback, R.id.ll_me_setting,R.id.box_data_today})
    public
    void onViewClicked(View view) {
        // Ids bound to this method but with no case below, such as tv_usable_amount,
        // tv_freeze_amount and box_data_today, do nothing.
        switch (view.getId()) {
            case R.id.tool_scan:
                startActivity(QRScanAty.class);
                break;
            case R.id.tv_account_add:
                startActivity(AddChildAccountActivity.class);
                break;
            case R.id.tv_apply_withdraw:
                startActivity(WithdrawActivity.class);
                break;
            // Started for a result with request code 0; only a RESULT_OK return triggers a full
            // reload.
            case R.id.tv_account_balance:
                Intent intent = new Intent(getActivity(), AccountDetailsActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_me_permission_mgr:
                startActivity(AccountPermissionAty.class);
                break;
            case R.id.iv_head_me:
            case R.id.tv_phone:
                Bundle bundle = new Bundle();
                // Without a loaded account the tap is dropped, so the manager screen always
                // receives a non-null "asset" extra.
                if(mAsset==null)break;
                bundle.putParcelable("asset",mAsset);
                startActivityForResult(AccountManagerActivity.class,bundle,REQ_ACCOUNT_CENTER);
                break;
            case R.id.ll_me_performance:
                startActivity(ChildAccountPerformanceActivity.class);
                break;
            case R.id.ll_me_except_order:
                startActivity(AbnormalExpressActivity.class);
                break;
            case R.id.ll_me_feedback:
                startActivity(ClientEvaluateActivity.class);
                break;
            case R.id.ll_me_setting:
                startActivity(SettingAty.class);
                break;
            case R.id.tool_city:
                if(event!=null) event.onToolCityClick();
                break;
        }
    }

    @Override
    public
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from the account manager reloads the asset, whatever the result code, since
        // the profile may have changed there.
        if(requestCode==REQ_ACCOUNT_CENTER){
            mePresenter.inAsset(getActivity());

        }
        // Example: AccountDetailsActivity ends with RESULT_OK, so requestCode is 0 and resultCode
        // equals Activity.RESULT_OK, and requestData refreshes city, asset and freight figures.
        if (requestCode == 0) {
            if (getActivity().RESULT_OK == resultCode) {
                requestData();
            }
        }
    }

    @Override
    public
    int getLayoutId() {
        return R.layout.frg_center;
    }

    /**
     * Replaces any earlier listener; passing null turns off the city tap forwarding.
     */
    public
    void setEvent(Event event) {
        this.event = event;
    }

}
