/*
 * Lets the user choose either a network entry (a Basic picked from a list) or the receiver option,
 * and returns that choice to the caller. onCreate binds the views, builds the province picker and
 * the list, then loads data. When SystemUtils.checkLanguage() is true it first fetches provinces
 * and loads entries only after one is picked; otherwise it fetches entries at once. Entries land
 * in basicList, which the search box filters locally, and a tapped row is stored in basic. The
 * radio buttons set targetNetwork and show or hide the picker, search and list. close() packs
 * targetNetwork and, when it is set, the chosen entry into the result.
 */
package com.elvevio.net.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elvevio.net.App;
import com.elvevio.net.R;
import com.elvevio.net.adapter.NetworkTargetAdapter;
import com.elvevio.net.entity.node.ActiveArea;
import com.elvevio.net.entity.node.Area;
import com.elvevio.net.entity.node.Basic;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.wiget.LineItemDecoration;

import java.util.ArrayList;
import java.util.List;

import lib.data.utils.SystemUtils;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the adapter's item-click listener, so rows of the list report the tapped Basic to
 * onItemClick.
 */
public class PublishTargetAty extends Activity implements RecyclerAdapter.OnItemClickListener<Basic>{
    /**
     * Passed to setResult as the result code whenever close() finishes; the paths through
     * onBackPressed set no result here.
     */
    public static final int RSP_CODE = 1;
    /**
     * KEY_TARGET_NETWORK is in every result bundle close() sets; the other three keys are added
     * only when targetNetwork is true.
     */
    public static final String KEY_TARGET_NETWORK = "key_target_network";
    public static final String KEY_NETWORK_ID = "key_network_id";
    public static final String KEY_NETWORK_NAME = "key_network_name";
    public static final String KEY_NETWORK_ADDRESS = "key_network_address";

    @BindView(R.id.tv_province_select)
    TextView tvProvinceSelect;
    @BindView(R.id.tv_city_input)
    TextView tvCityInput;
    @BindView(R.id.tv_area_input)
    TextView tvAreaInput;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.rcy_network)
    RecyclerView rcyNetwork;
    @BindView(R.id.rb_to_site)
    RadioButton rbToSite;
    @BindView(R.id.rb_to_receiver)
    RadioButton rbToReceiver;
    @BindView(R.id.tv_city_select_title)
    TextView tvCitySelectTitle;
    @BindView(R.id.box_province_select)
    ConstraintLayout boxProvinceSelect;
    @BindView(R.id.box_search)
    ConstraintLayout boxSearch;

    private OptionsPickerView provincePicker;
    /**
     * Filled by reqProvience and kept in the same order as the names given to the picker, so the
     * picker's first option index selects the Area here.
     */
    private List<Area> provinceList;
    /**
     * Province chosen in the picker. When checkLanguage() is true, reqBasicList sends its area
     * code and does nothing while it is null.
     */
    private Area area;

    private NetworkTargetAdapter mNetAdapter;
    /**
     * Full list from the last reqBasicList answer; searchLikedNetwork filters it without fetching
     * again.
     */
    private List<Basic> basicList;

    /**
     * Stays false until rb_to_site is clicked, so closing without touching the radio buttons
     * returns false and no network extras.
     */
    private boolean targetNetwork;
    /**
     * Row last tapped. It is kept across list refreshes and searches, and close() requires it when
     * targetNetwork is true.
     */
    private Basic basic;

    Unbinder unbinder;
    /**
     * The requests in flight; ended at destroy, so no answer reaches the unbound views.
     */
    private final CompositeSubscription requests = new CompositeSubscription();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_publish_target);
        // Binding must come before initView, which dereferences rcyNetwork and the other injected
        // views.
        unbinder = ButterKnife.bind(this);
        initView();
        // initData runs after initView, so mNetAdapter and provincePicker already exist when the
        // answers arrive.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requests.unsubscribe();
        // unbind nulls the @BindView fields and detaches their click listeners; a second call
        // throws.
        unbinder.unbind();
    }

    protected void initView() {
        initDataPickers();
        initRecyclerView();
    }

    protected void initData() {
        // When checkLanguage() is true, the entries wait for a province; otherwise they are
        // fetched at once with an empty province.
        if (SystemUtils.checkLanguage()) {
            reqProvience();
        } else {
            reqBasicList();
        }
    }

    private void reqProvience() {
        requests.add(NetReq.$().getNodeApi().listPublishReceiverProvince()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<ActiveArea>() {
                    @Override
                    public void onRsp(ActiveArea activeArea) {
                        // The list is stored before binding, so the picker's select callback reads
                        // the same list its names came from.
                        provinceList = activeArea.getProvinceAreas();
                        bindProvicePickerData();
                    }
                }));
    }

    private void reqBasicList() {
        // Stays empty when checkLanguage() is false; the second argument to
        // listPublishReceiverNetwork is always empty here.
        String province = "";
        if (SystemUtils.checkLanguage()) {
            if (area == null) {
                return;
            }
            province = area.getAreaCode();
        }
        requests.add(NetReq.$().getNodeApi().listPublishReceiverNetwork(province,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<List<Basic>>() {
                    @Override
                    public void onRsp(List<Basic> basicList) {
                        // Clearing the search text keeps the box in step with the unfiltered list
                        // that is shown next.
                        etSearchInput.setText("");
                        // The callback parameter shadows the field, hence the qualified
                        // assignment.
                        PublishTargetAty.this.basicList = basicList;
                        mNetAdapter.refresh(PublishTargetAty.this.basicList);
                    }
                }));
    }

    private void bindProvicePickerData() {
        // Returns without touching the picker if it is not built yet or there are no provinces, so
        // the picker stays empty.
        if (provincePicker == null
                || provinceList == null
                || provinceList.isEmpty()) {
            return;
        }
        List<String> provinceNames = new ArrayList<>();
        // Names are added in list order. For example, provinces [A, B, C] become options 0, 1, 2,
        // and the select callback maps them back with provinceList.get.
        for (Area area : provinceList) {
            provinceNames.add(area.getAreaName());
        }
        provincePicker.setPicker(provinceNames);
    }

    private void initDataPickers() {
        /**
         * 省列表选择器
         */
        provincePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes provinceList directly; the other two options go unused because
                // only one column is set.
                area = provinceList.get(options1);
                tvProvinceSelect.setText(area.getAreaName());
                // Each pick fetches the entries for the new area code.
                reqBasicList();
            }
        })
                .setCancelText(getString(R.string.cancel))
                .setCancelColor(ActivityCompat.getColor(App.$(),R.color.textDullGray))
                .setSubmitText(getString(R.string.sure))
                .setSubmitColor(ActivityCompat.getColor(App.$(),R.color.normal_purple))
                .setContentTextSize(16)
                .setDividerColor(ActivityCompat.getColor(App.$(),R.color.normal_purple))
                .setTextColorCenter(ActivityCompat.getColor(App.$(),R.color.normal_purple))
                .setLineSpacingMultiplier(2.f)
                .build();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcyNetwork.addItemDecoration(new LineItemDecoration());
        rcyNetwork.setLayoutManager(manager);
        mNetAdapter = new NetworkTargetAdapter(this);
        // The activity itself receives row taps through onItemClick.
        mNetAdapter.setOnItemClickListener(this);
        rcyNetwork.setAdapter(mNetAdapter);
    }

    @OnClick({R.id.root, R.id.ll_box, R.id.tv_btn_cancel, R.id.tv_btn_sure,
            R.id.rb_to_site, R.id.rb_to_receiver, R.id.box_province_select,
            R.id.iv_btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on root and tv_btn_cancel both leave through onBackPressed. ll_box is bound
            // too, but it matches no case here, so a click on it does nothing.
            case R.id.root:
                onBackPressed();
                break;
            case R.id.tv_btn_cancel:
                onBackPressed();
                break;
            case R.id.tv_btn_sure:
                close();
                break;
            case R.id.rb_to_site:
                // The two radio buttons are unchecked by hand, so only one stays checked; each
                // also sets targetNetwork through visibleStaff.
                rbToReceiver.setChecked(false);
                visibleStaff(true);
                break;
            case R.id.rb_to_receiver:
                // The keyboard is hidden before the search box disappears along with the list.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearchInput.getWindowToken(), 0);
                rbToSite.setChecked(false);
                visibleStaff(false);
                break;
            case R.id.box_province_select:
                if (provincePicker != null) {
                    provincePicker.show();
                }
                break;
            case R.id.iv_btn_search:
                searchLikedNetwork();
                break;
        }
    }

    private void searchLikedNetwork() {
        // Matching is a case-sensitive substring test on getBasicName. For example, the search
        // "No" keeps "North" but not "north".
        String search = etSearchInput.getText().toString().trim();
        // There is nothing to filter before the first list answer, so the click is ignored.
        if (basicList == null
                || basicList.isEmpty()) {
            return;
        }
        // Blank or whitespace-only input restores the full list.
        if (TextUtils.isEmpty(search)) {
            mNetAdapter.refresh(basicList);
            return;
        }
        List<Basic> searchList = new ArrayList<>();
        for (Basic basic : basicList) {
            if (basic.getBasicName().contains(search)) {
                searchList.add(basic);
            }
        }
        mNetAdapter.refresh(searchList);
    }

    /**
     * This is the only place targetNetwork changes.
     */
    private void visibleStaff(boolean flag) {
        targetNetwork = flag;
        if (flag) {
            boxProvinceSelect.setVisibility(View.VISIBLE);
            tvCitySelectTitle.setVisibility(View.VISIBLE);
            boxSearch.setVisibility(View.VISIBLE);
            rcyNetwork.setVisibility(View.VISIBLE);
        } else {
            boxProvinceSelect.setVisibility(View.GONE);
            tvCitySelectTitle.setVisibility(View.GONE);
            boxSearch.setVisibility(View.GONE);
            rcyNetwork.setVisibility(View.GONE);
        }
        // Without checkLanguage() there is no province step, so the picker box stays hidden even
        // when flag is true.
        if (!SystemUtils.checkLanguage()) {
            boxProvinceSelect.setVisibility(View.GONE);
        }
    }

    private void close() {
        Intent rspIntent = new Intent();
        Bundle extras = new Bundle();
        extras.putBoolean(KEY_TARGET_NETWORK, targetNetwork);
        // When targetNetwork is true and no row was tapped, a toast is shown and the screen stays
        // open with no result set.
        if (targetNetwork) {
            if (basic == null) {
                ToastUtils.showShortToast(R.string.fail_publish_beacause_basic_unselect);
                return;
            }
            extras.putInt(KEY_NETWORK_ID, basic.getBasicId());
            extras.putString(KEY_NETWORK_NAME, basic.getBasicName());
            extras.putString(KEY_NETWORK_ADDRESS, basic.getBasicAddress());
        }
        rspIntent.putExtras(extras);
        setResult(RSP_CODE, rspIntent);
        finish();
    }

    @Override
    public void onItemClick(Basic basic, int position) {
        this.basic = basic;
        // Writes the name into the search box but leaves the list as it is; a later search with
        // that text narrows the list to names containing it.
        etSearchInput.setText(this.basic.getBasicName());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearchInput.getWindowToken(), 0);
    }
}
