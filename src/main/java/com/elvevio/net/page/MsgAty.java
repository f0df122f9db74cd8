/*
 * Hosts the message list screen, whose list lives in a MsgListFrg declared in the layout. The
 * toolbar action toggles the fragment's edit mode and shows lineBottom while editing. The select
 * and delete buttons forward to the fragment, and the back icon behaves like the system back
 * press.
 */
package com.elvevio.net.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvevio.net.R;
import com.elvevio.net.fragment.MsgListFrg;

import market.lib.ui.activity.BaseActivity;

public class MsgAty extends BaseActivity {


    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tool_navi)
    TextView tvToolNavi;
    @BindView(R.id.line_bottom)
    View       lineBottom;
    /**
     * Local copy of the edit mode that was last pushed to the fragment. Only the tv_tool_navi
     * click changes it.
     */
    private boolean editing;
    MsgListFrg msgListFrg;
    /**
     * Flips on every select tap, and leaving edit mode does not reset it.
     */
    private boolean selectAll;

    @Override
    public int getLayoutId() {return R.layout.aty_msg;}

    @Override
    protected void initView() {
        setTitle("");
        tvToolTitle.setText(R.string.title_msg_page);
        tvToolNavi.setText(R.string.select);
        setSupportActionBar(toolbar);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Found by its layout id rather than created here, so it exists once the content view is
        // set.
        Fragment fragment = fragmentManager.findFragmentById(R.id.frg_msg);
        msgListFrg = (MsgListFrg) fragment;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_tool_navi, R.id.iv_tool_back, R.id.tv_btn_select, R.id.tv_btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tool_navi:
                // Example: starting from false, the first tap sets true, puts the fragment into
                // edit mode and shows lineBottom. The next tap reverses all three.
                editing = !editing;
                msgListFrg.setEditing(editing);
                if (editing) {
                    visible(lineBottom);
                } else {
                    gone(lineBottom);
                }
                break;
            case R.id.iv_tool_back:
                onBackPressed();
                break;
            case R.id.tv_btn_select:
                selectAll = !selectAll;
                msgListFrg.selectAll(selectAll);
                break;
            case R.id.tv_btn_delete:
                // Which items get deleted depends on the fragment's own selection. The editing
                // flag is left unchanged.
                msgListFrg.deleteSelected();
                break;
        }
    }
}
