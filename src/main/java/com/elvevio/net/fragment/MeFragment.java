/*
 * Shows the account tab: avatar, phone number, city and four daily counts, plus shortcuts to the
 * account, record, abnormal express, evaluation and settings screens. refreshPageData builds one
 * AccountPresenter on first use and asks it for the account and the daily counts. The presenter
 * answers through AccountView callbacks, which store the asset and fill the bound views. The
 * stored asset gates the avatar shortcut, and a return from the account screen asks for the
 * account again. Views are bound by the generated binding, and the callbacks check for unbound
 * views before touching them.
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
import com.elvevio.net.mvp.presenter.AccountPresenter;
import com.elvevio.net.page.AbnormalExpressActivity;
import com.elvevio.net.page.ClientEvaluateActivity;
import com.elvevio.net.page.SettingAty;
import com.elvevio.net.page.account.AccountManagerActivity;
import com.elvevio.net.page.account.AccountRecordAty;

import lib.data.utils.SPData;

import market.lib.ui.fragment.BaseFragment;
import market.lib.ui.widget.glide.GlideCircleTransform;

public class MeFragment extends BaseFragment {

    /**
     * Request code that lets onActivityResult tell a return from the account screen apart from
     * other results.
     */
    private static final int REQ_ACCOUNT_CENTER = 1020;

    /**
     * Created lazily in refreshPageData, so the callbacks are built once and reused on later
     * refreshes.
     */
    AccountPresenter accountPresenter;

    @BindView(R.id.tool_city)
    TextView tvToolCity;

    @BindView(R.id.imageHead)
    ImageView imageHead;

    @BindView(R.id.label_send_phone)
    TextView textAccount;

    @BindView(R.id.textReceiving)
    TextView textReceiving;

    @BindView(R.id.tv_btn_navi_receiver)
    TextView tvBtnNaviReceiver;

    @BindView(R.id.textPacket)
    TextView textPacket;

    @BindView(R.id.textDelivery)
    TextView textDelivery;

    /**
     * Last account returned by the presenter; null before one arrives or when none was found, and
     * while it is null the avatar tap is ignored.
     */
    private Asset mAsset;

    @Override
    protected void initView(View v) {
        super.initView(v);
        // Loads data only after super.initView, so the bound views refreshPageData checks are
        // already in place.
        refreshPageData();
    }


    /**
     * Reads the cached Affiliate from SPData; with none stored, the city label keeps its current
     * text.
     */
    private void refreshCity() {
        Affiliate affiliate = SPData.$().getObj(Affiliate.class);
        if (affiliate != null) {
            tvToolCity.setText(affiliate.getBasicName());
        }
    }


    public void refreshPageData() {
        // Returns early while the views are unbound, as before binding or after the binding is
        // cleared, so the callbacks below never start on missing views.
        if (tvToolCity == null) return;
        if (accountPresenter == null) {
            accountPresenter = new AccountPresenter(new AccountPresenter.AccountView() {
                @Override
                public void fillAccount(Asset asset) {
                    mAsset = asset;
                    refreshAccountInfo(asset);
                }

                // Clears mAsset so the avatar tap does nothing, and shows a placeholder asset with
                // "???" as the number and an empty portrait path.
                @Override
                public void accountNotFound() {
                    mAsset = null;
                    Asset dAsset = new Asset();
                    dAsset.setTelephone("???");
                    dAsset.setPortrait("");
                    refreshAccountInfo(dAsset);
                }

                private void refreshAccountInfo(Asset asset) {
                    // A detached fragment has no activity, and a destroyed view no bound views, so
                    // the update is skipped.
                    if (getActivity() == null || imageHead == null) return;
                    // The current drawable serves as the placeholder, so the old avatar stays
                    // visible while the new one loads; the logo appears on failure, and the image
                    // is center-cropped and made circular.
                    Glide.with(getActivity()).load(asset.getPortrait()).apply(
                            new RequestOptions().placeholder(imageHead.getDrawable()).error(R.mipmap.logo_me).priority(Priority.HIGH).centerCrop().transform(new GlideCircleTransform(getActivity()))
                    ).into(imageHead);
                    textAccount.setText(asset.getTelephone());
                }


                @Override
                public void fillDayFastFreeight(Standings standings) {
                    // The counts may arrive after the view was destroyed and its views unbound.
                    if (textReceiving == null) return;
                    // Each label's tag holds its caption and the count goes on a second line, so a
                    // tag "A" with count 5 gives "A\n5".
                    textReceiving.setText(textReceiving.getTag() + "\n" + standings.getTodayJD());
                    tvBtnNaviReceiver.setText(tvBtnNaviReceiver.getTag() + "\n" + standings.getTodaySJ());
                    textPacket.setText(textPacket.getTag() + "\n" + standings.getTodayFB());
                    textDelivery.setText(textDelivery.getTag() + "\n" + standings.getTodayPD());
                }
            });
        }
        // 加载账号信息
        accountPresenter.inAccount(getActivity());
        accountPresenter.inFastFreeight(getActivity());
        refreshCity();
    }


    /**
     * Only the avatar shortcut passes data: it sends mAsset under the key "asset" and waits for a
     * result, while the other shortcuts just open their screen.
     */
    @OnClick({R.id.imageHead, R.id.textMyRecord, R.id.textAbormalExpress, R.id.textEvaluate, R.id.textSetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageHead:
                if (mAsset == null) return;
                Bundle bundle = new Bundle();
                bundle.putParcelable("asset", mAsset);
                startActivityForResult(AccountManagerActivity.class, bundle, REQ_ACCOUNT_CENTER);
                break;
            case R.id.textMyRecord:
                startActivity(AccountRecordAty.class);
                break;
            case R.id.textAbormalExpress:
                startActivity(AbnormalExpressActivity.class);
                break;
            case R.id.textEvaluate:
                startActivity(ClientEvaluateActivity.class);
                break;
            case R.id.textSetting:
                startActivity(SettingAty.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the account screen, whatever its result code, reloads the account so the
        // avatar and number are refreshed.
        if (requestCode == REQ_ACCOUNT_CENTER && accountPresenter != null) {
            accountPresenter.inAccount(getActivity());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }


}
