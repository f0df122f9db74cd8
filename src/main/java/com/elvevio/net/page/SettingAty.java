/*
 * Settings screen. It shows the saved voice-broadcast switch state, toggles and saves it when its
 * row is tapped, clears caches and opens other screens. The saved value is 1 for on and 0 for off;
 * initView reads it and onViewClicked writes it.
 */
package com.elvevio.net.page;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvevio.net.R;
import com.elvevio.net.page.feedback.ChartAty;

import lib.data.utils.DataCleanManager;
import lib.data.utils.SPData;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.ToastUtils;

public class SettingAty extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tool_title)
    TextView textTitle ;
    @BindView(R.id.switch_push_music)
   Switch swithPush;
    @Override
    protected void initView() {
        setTitle("");
      textTitle .setText(R.string.label_setting);
        setSupportActionBar(toolbar);
        // Any saved value other than 1 shows the switch off.
        boolean isCheckSwitch =(SPData.$().getCheckSwitch() == 1);
        swithPush.setChecked(isCheckSwitch);
    }

    @OnClick({R.id.iv_tool_back, R.id.textTel,R.id.textFeedback, R.id.textAboutUs,R.id.textClearCache, R.id.textVoiceBroadcast})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_tool_back:
                onBackPressed();
                break;
            case R.id.textVoiceBroadcast:
                // Flips the switch, then saves from its new state; for example, on becomes off and
                // 0 is stored.
                boolean switchStatus =swithPush.isChecked();
                swithPush.setChecked(!switchStatus);
                int checkSwitch =(swithPush.isChecked()) ? 1 : 0;
                SPData.$().saveCheckSwitch(checkSwitch);
                break;
            case R.id.textClearCache:
                // External cache, files and internal cache are cleared in turn before the toast.
                DataCleanManager.cleanExternalCache(this);
                DataCleanManager.cleanFiles(this);
                DataCleanManager.cleanInternalCache(this);
                ToastUtils.showShortToast(R.string.cache_clean_complete);
                break;
            case R.id.textAboutUs:
                // Each navigation case passes the activity class and null to BaseActivity's
                // startActivity.
                startActivity(AboutUsActivity.class,null);
                break;
            case R.id.textTel:
                startActivity(PhoneEditAty.class,null);
                break;
            case R.id.textFeedback:
                startActivity(ChartAty.class,null);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_setting;
    }
}
