/*
 * Runs the home screen: one frame that holds several fragments, a side drawer that lists sites, a
 * toolbar and a floating message badge. initView asks for permissions and reads the stored staff
 * author, which decides the drawer lock and which "me" fragment is used. When a token is stored,
 * it also adds the fragments hidden, asks for one location fix and loads the site list through a
 * presenter. Receiving the list or picking a site stores the chosen Affiliate and asks the
 * fragments to reload. Menu clicks swap the visible fragment through showFragment, while EventBus
 * events and the message page's result call loadMsgNum to refresh the badge.
 */
package com.elvevio.net.page;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.elvevio.net.App;
import com.elvevio.net.R;
import com.elvevio.net.adapter.ShopAdapter;
import com.elvevio.net.entity.basic.Affiliate;
import com.elvevio.net.entity.common.CallEvent;
import com.elvevio.net.entity.user.StaffAuthor;
import com.elvevio.net.event.FabNumEvent;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.fragment.MeFragment;
import com.elvevio.net.fragment.MeFrg;
import com.elvevio.net.fragment.order.OrderConfirmListFrg;
import com.elvevio.net.fragment.order.OrderTabFrg;
import com.elvevio.net.fragment.packet.PacketTabFrg;
import com.elvevio.net.fragment.publish.PublishFrg;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.mvp.presenter.ShopPresenter;
import com.elvevio.net.page.author.LoginAty;
import com.elvevio.net.tabs.OrderTab;
import com.elvevio.net.tabs.PacketTab;
import com.elvevio.net.utils.JPushSetAliasUtil;
import com.elvevio.net.utils.NavigationBarTool;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

import lib.amap.GdLocation;
import lib.data.utils.SPData;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.adapter.OnItemChildClickListener;
import market.lib.ui.fragment.BaseFragment;
import market.lib.ui.utils.AppManager;
import market.lib.ui.utils.AppUtils;
import market.lib.ui.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeAty extends BaseActivity {


    @BindView(R.id.home_main)
    ConstraintLayout homeMain;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.home_appbar)
    Toolbar homeToolbar;
    @BindView(R.id.tool_city)
    TextView toolCity;
    @BindView(R.id.tool_title)
    TextView toolTitle;
    @BindView(R.id.home_frame)
    FrameLayout homeFrame;
    @BindView(R.id.left_menu)
    LinearLayout leftMenu;
    @BindView(R.id.tv_navi_current_site)
    TextView tvNaviCurrentSite;
    @BindView(R.id.recycler_navi_other_site)
    RecyclerView recyclerNaviOtherSite;
    /**
     * The call dialog built by the latest CallEvent; each event replaces it, and onDestroy
     * dismisses whichever one is current.
     */
    AlertDialog alertCall;
    @BindView(R.id.tv_menu_me)
    TextView tvMenuMe;
    @BindView(R.id.tv_menu_pkg)
    TextView tvMenuPkg;
    @BindView(R.id.tv_menu_center)
    TextView tvMenuCenter;
    @BindView(R.id.tv_menu_order)
    TextView tvMenuOrder;
    @BindView(R.id.tv_menu_publish)
    TextView tvMenuPublish;

    /**
     * The fragment now shown in home_frame. It stays null until the first showFragment, so that
     * first call has nothing to hide.
     */
    BaseFragment frgLastShow;
    /**
     * Filled by addFragment in add order. It ends with five entries after initFragments, because
     * only one of meFrg and meFragment is added.
     */
    List<BaseFragment> homeFrgList;
    OrderConfirmListFrg confirmListFrg;
    OrderTabFrg orderTabFrg;
    PacketTabFrg packetTabFrg;
    PublishFrg publishFrg;
    /**
     * Both "me" fragments are built, but initFragments adds only one: meFragment for a stored
     * author who is not a contractor, and meFrg otherwise.
     */
    MeFrg meFrg;
    MeFragment meFragment;

    @BindView(R.id.iv_fab)
    ImageView fab;
    @BindView(R.id.iv_fab_mail)
    ImageView ivFabMail;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    /**
     * One animation shared by all menu items; each click restarts it on the item just picked.
     */
    Animation menuAnim;

    /**
     * Intent extra key for the current Affiliate. It is written both by the list callback and by a
     * click on a drawer row.
     */
    public static final String NET_POINT = "netPoint";
    public static final String LOCATION = "location";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        reqPermission(200, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS, Manifest.permission.READ_EXTERNAL_STORAGE);//运行时权限
        Beta.checkUpgrade(); //检查更新
        // EventBus is registered before the token check, so a page that finishes for the login
        // stays registered until onDestroy unregisters it.
        SPData.$().markAppUsed();
        EventBus.getDefault().register(this);
        // Must run before the lock mode below and before initFragments, since both read
        // staffAuthor.
        loadStaffAuthor();
        inflateDrawer();
        setTitle("");
        setSupportActionBar(homeToolbar);
        // A stored author who is not a contractor gets the drawer locked closed, so the site list
        // can't be opened. No stored author, or a contractor, leaves it unlocked.
        drawer.setDrawerLockMode(staffAuthor!=null && !staffAuthor.isStaffIsContractor() ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED:DrawerLayout.LOCK_MODE_UNLOCKED);//个人版
        menuAnim = AnimationUtils.loadAnimation(this, R.anim.anim_menu);
        // With no saved token the login page is opened and this page finishes, without setting up
        // the fragments, location request and site list below.
        if (TextUtils.isEmpty(SPData.$().getToken())) {
            startActivity(LoginAty.class, null);
            finish();
            return;
        }
        initFragments();
        // This asks for one fix only and stores its area code, latitude and longitude for other
        // pages to read. A failed fix leaves the stored location as it was.
        new GdLocation(App.$()).setOnce(true).setOnceLastest(true).setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) return;
                double lat = aMapLocation.getLatitude();
                double lnt = aMapLocation.getLongitude();
                String adcode = aMapLocation.getAdCode();
                SPData.$().saveLocation(adcode, lat, lnt);
            }
        }).start();
        final RecyclerView recyclerView = findViewById(R.id.recycler_navi_other_site);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ShopAdapter(this));
        // The presenter reports back through two callbacks: updateList brings the site list, and
        // switchover comes after a site is picked in the drawer.
        final ShopPresenter presenter = new ShopPresenter(new ShopPresenter.ShopView() {
            @Override
            public void updateList(List<Affiliate> shopEntities) {
                ((ShopAdapter) recyclerView.getAdapter()).refresh(shopEntities);
                // A stored site wins over the list, and the first entry is used only when nothing
                // is stored. With stored site A and list [B, C], A stays current. Saving it back
                // keeps the choice for the next start.
                Affiliate lastAffiliate = SPData.$().getObj(Affiliate.class);
                if (lastAffiliate == null) lastAffiliate = shopEntities.get(0);
                SPData.$().saveObj(lastAffiliate, Affiliate.class);
                // Fragments read the current site from this activity's intent under NET_POINT, so
                // the extra is kept in step with what is stored.
                getIntent().putExtra(NET_POINT, lastAffiliate);
                tvNaviCurrentSite.setText(lastAffiliate.getBasicName());
                toolCity.setText(lastAffiliate.getBasicName());
                // meFrg is checked because in the personal layout it is never added; meFragment is
                // refreshed without a check.
                if (meFrg.isAdded()) meFrg.requestData();
                meFragment.refreshPageData();
                orderTabFrg.initData();
                packetTabFrg.initData();
                // The push alias is the site id as text, so site id 42 gives the alias "42".
                new JPushSetAliasUtil(HomeAty.this).setAlias(lastAffiliate.getBasicId()+"");
            }
            @Override
            public void switchover(Affiliate affiliate) {
                tvNaviCurrentSite.setText(affiliate.getBasicName());
                toolCity.setText(affiliate.getBasicName());
                SPData.$().saveObj(affiliate, Affiliate.class);
                confirmListFrg.refreshListData();
                publishFrg.refreshData();
                meFrg.requestData();
                loadMsgNum();
                orderTabFrg.initData();
                packetTabFrg.initData();
                // On a switch the alias moves to the new site only with no stored author or a
                // contractor author. updateList, by contrast, sets the alias in every case.
                if(staffAuthor == null || staffAuthor.isStaffIsContractor())
                new JPushSetAliasUtil(HomeAty.this).setAlias(affiliate.getBasicId()+"");
            }
        });
        ((ShopAdapter) recyclerView.getAdapter()).setOnItemChildClickListener(new OnItemChildClickListener<Affiliate>() {
            @Override
            public void onItemChildClick(int viewId, Affiliate shopEntity) {
                // The intent extra is updated here, before the presenter is asked to switch, while
                // the stored copy is saved in the switchover callback.
                getIntent().putExtra(NET_POINT, shopEntity);
                presenter.switchover(HomeAty.this, shopEntity);
            }
        });
        // Starts the site load whose result arrives in updateList.
        presenter.inShop(this);
    }

    @Override
    protected void initData() {
        // A page that initView finished for the login asks for nothing.
        if (!isFinishing()) loadMsgNum();
    }

    /**
     * Lets onResume show the confirm list only once, after initFragments has committed; later
     * resumes keep whatever menu item was last chosen.
     */
    private boolean firstResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            showFragment(confirmListFrg);
            firstResume = false;
        }
    }

    private void inflateDrawer() {
        // Moves the main content along with the drawer. On every slide step, homeMain is laid out
        // starting at the menu's right edge, one screen wide, and as tall as the screen plus the
        // navigation bar. A menu right edge of 300 on a 1080-wide screen gives left 300 and right
        // 1380.
        drawer.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display d = m.getDefaultDisplay();//获取屏幕尺寸
                homeMain.layout(leftMenu.getRight(), 0, leftMenu.getRight() + d.getWidth(), d.getHeight() + NavigationBarTool.getNavigationBarHeight(HomeAty.this));
            }
        });
    }


    /**
     * Lets meFrg open the site drawer when its city label is tapped. meFrg is added only in the
     * unlocked case, so opening the drawer here matches the lock set in initView.
     */
    private MeFrg.Event meFragEvent = new MeFrg.Event() {
        @Override
        public void onToolCityClick() {
            drawer.openDrawer(Gravity.START);
        }
    };

    private void initFragments() {
        homeFrgList = new ArrayList<>();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        confirmListFrg = new OrderConfirmListFrg();
        publishFrg = new PublishFrg();
        packetTabFrg = new PacketTabFrg();
        orderTabFrg = new OrderTabFrg();
        meFrg = new MeFrg();
        meFrg.setEvent(meFragEvent);
        meFragment = new MeFragment();
        // All fragments go into home_frame in one transaction and are hidden in that same
        // transaction, so nothing shows until showFragment.
        addFragment(confirmListFrg, ft);
        addFragment(publishFrg, ft);
        addFragment(orderTabFrg, ft);
        addFragment(packetTabFrg, ft);

        if(staffAuthor!=null && !staffAuthor.isStaffIsContractor()){ //个人版
            addFragment(meFragment, ft);
        }else {
            addFragment(meFrg, ft);
        }
        hideAllFragment(ft);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise, a quick second press ends the process
        // through System.exit, and any other press goes on to AppUtils.Exit.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            if (isFastDoubleClick()) {
                System.exit(0);
                AppManager.getAppManager().AppExit(this);
            }
            AppUtils.Exit(this, R.mipmap.icon_logo);
        }
    }

    /**
     * This and the next subscriber put a tab's name in the toolbar title on the main thread;
     * EventBus picks between them by event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChange(OrderTab orderTab) {
        toolTitle.setText(orderTab.getTabName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChange(PacketTab packetTab) {
        toolTitle.setText(packetTab.getTabName());
    }

    /**
     * Builds a fresh dialog for each CallEvent from dialog_call. Its call button opens the dialer
     * for the event's number, and its cancel button dismisses the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCallDialog(CallEvent callEvent) {
        String phone = callEvent.getPhone();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        ImageView btnCall = view.findViewById(R.id.btn_call);
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(phone);
            }
        });
        ImageView btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertCall.dismiss();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        alertCall = builder.create();
        alertCall.show();
        alertCall.getWindow().setContentView(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperateEvent(OperateEvent event) {
        // Only status 2 reloads the message count; any other value is ignored.
        if(event.getStatue()==2){
            loadMsgNum();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFabNumChanged(FabNumEvent event) {
        loadMsgNum();
    }

    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, for example "tel:" followed
        // by the digits; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Hides the previous fragment and shows the new one in one commit, then records the new one as
     * current. The toolbar title is set last, so it replaces any title a caller set just before.
     */
    private void showFragment(BaseFragment newFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (frgLastShow != null) {
            ft.hide(frgLastShow);
        }
        ft.show(newFragment).commit();
        frgLastShow = newFragment;
        toolTitle.setText(newFragment.getPageTitle());
    }

    private void hideAllFragment(FragmentTransaction ft) {
        ft.hide(confirmListFrg);
        ft.hide(publishFrg);
        ft.hide(orderTabFrg);
        ft.hide(packetTabFrg);
        ft.hide(meFrg);
        ft.hide(meFragment);
    }

    StaffAuthor staffAuthor;
    private void loadStaffAuthor() {
        staffAuthor = SPData.$().getObj(StaffAuthor.class);

    }

    /**
     * The tag is the fragment's simple class name, such as "PublishFrg", so the confirm list,
     * publish, order and packet fragments each get their own tag.
     */
    private void addFragment(BaseFragment frg, FragmentTransaction ft) {
        ft.add(R.id.home_frame, frg, frg.getClass().getSimpleName());
        homeFrgList.add(frg);
    }

    /**
     * Turns four items' icons to their off state; the center item has no icon switch here.
     */
    private void unSelectAllMenu() {
        tvMenuMe.setCompoundDrawablesWithIntrinsicBounds(null, ActivityCompat.getDrawable(this, R.drawable.menu_me_off), null, null);
        tvMenuOrder.setCompoundDrawablesWithIntrinsicBounds(null, ActivityCompat.getDrawable(this, R.drawable.menu_order_off), null, null);
        tvMenuPkg.setCompoundDrawablesWithIntrinsicBounds(null, ActivityCompat.getDrawable(this, R.drawable.menu_pkg_off), null, null);
        tvMenuPublish.setCompoundDrawablesWithIntrinsicBounds(null, ActivityCompat.getDrawable(this, R.drawable.menu_publish_off), null, null);
    }

    @OnClick({R.id.tool_city, R.id.tool_scan, R.id.iv_fab,
            R.id.tv_menu_me, R.id.tv_menu_pkg, R.id.tv_menu_center, R.id.tv_menu_order, R.id.tv_menu_publish})
    public void onViewClicked(View view) {
        // The "me" item hides the toolbar and badge, so every click first shows them again. It
        // then hides the badge views once more if the count text is "0".
        visible(homeToolbar, fab, ivFabMail, tvMsgNum);
        if (tvMsgNum.getText().toString().equals("0")) gone(fab, ivFabMail, tvMsgNum);
        switch (view.getId()) {
            case R.id.tool_city:
                if (drawer.getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    drawer.openDrawer(Gravity.START);
                }
                break;
            case R.id.tool_scan:
                startActivity(QRScanAty.class, null);
                break;
            case R.id.iv_fab:
                // With a count of "0" the badge click does nothing. Otherwise the message page
                // opens for a result, so onActivityResult can reload the count.
                if ("0".equals(tvMsgNum.getText().toString())) {
                    return;
                }
                startActivityForResult(MsgAty.class, null, REQ_MSG_PAGE);
                break;
            case R.id.tv_menu_center:
                toolTitle.setText(confirmListFrg.getPageTitle());
                unSelectAllMenu();
                showFragment(confirmListFrg);
                break;
            case R.id.tv_menu_me:
                // The "me" pages run without the toolbar and badge.
                gone(homeToolbar, fab, ivFabMail, tvMsgNum);

                if(staffAuthor!=null && !staffAuthor.isStaffIsContractor()){//个人版
                    showFragment(meFragment);
                    meFragment.refreshPageData();
                }else {
                    showFragment(meFrg);
                    // With no asset data, meFrg loads at once. Otherwise it reloads after 2000 ms,
                    // unless the fab has become visible by then; that happens when another menu
                    // item is clicked while the count is not "0".
                    if (meFrg.assetIsNull()) {
                        meFrg.requestData();
                    } else {
                        fab.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (fab.getVisibility() == View.VISIBLE) return;
                                meFrg.requestData();
                                meFrg.refreshCity();
                            }
                        }, 2000);
                    }
                }
                unSelectAllMenu();
                tvMenuMe.setCompoundDrawablesWithIntrinsicBounds(null, ActivityCompat.getDrawable(this, R.drawable.menu_me_on), null, null);
                tvMenuMe.startAnimation(menuAnim);
                break;
            case R.id.tv_menu_order:
                toolTitle.setText(orderTabFrg.getPageTitle());
                showFragment(orderTabFrg);
                unSelectAllMenu();
                tvMenuOrder.setCompoundDrawablesWithIntrinsicBounds(null, ActivityCompat.getDrawable(this, R.drawable.menu_order_on), null, null);
                tvMenuOrder.startAnimation(menuAnim);
                break;
            case R.id.tv_menu_pkg:
                toolTitle.setText(orderTabFrg.getPageTitle());
                showFragment(packetTabFrg);
                unSelectAllMenu();
                tvMenuPkg.setCompoundDrawablesWithIntrinsicBounds(null, ActivityCompat.getDrawable(this, R.drawable.menu_pkg_on), null, null);
                tvMenuPkg.startAnimation(menuAnim);
                break;
            case R.id.tv_menu_publish:
                toolTitle.setText(publishFrg.getPageTitle());
                showFragment(publishFrg);
                unSelectAllMenu();
                tvMenuPublish.setCompoundDrawablesWithIntrinsicBounds(null, ActivityCompat.getDrawable(this, R.drawable.menu_publish_on), null, null);
                tvMenuPublish.startAnimation(menuAnim);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog window does not outlive the activity.
        if (alertCall != null) {
            alertCall.dismiss();
            alertCall = null;
        }
        EventBus.getDefault().unregister(this);
        // Ends any count request still running, so no callback touches views after destroy. With
        // RxJava's CompositeSubscription, anything added after this is unsubscribed at once.
        msgNumRequests.unsubscribe();
        super.onDestroy();
    }

    /**
     * Request code for the message page, matched in onActivityResult.
     */
    private static final int REQ_MSG_PAGE = 17;

    /**
     * The message-count requests in flight; ended at destroy.
     */
    private final CompositeSubscription msgNumRequests = new CompositeSubscription();

    /**
     * The request runs on the io scheduler and delivers on the main thread. A count of 0 hides the
     * fab, mail icon and number, and any other count shows them; the text is set either way, so 5
     * shows "5". On error the badge is hidden and the old text is left as it was.
     */
    private void loadMsgNum() {
        msgNumRequests.add(NetReq.$().getMsgApi().msgNum()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Integer>() {
                    @Override
                    public void onRsp(Integer num) {
                        if (num == 0) {
                            gone(fab, ivFabMail, tvMsgNum);
                        } else {
                            visible(fab, ivFabMail, tvMsgNum);
                        }
                        tvMsgNum.setText(num + "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        gone(fab, ivFabMail, tvMsgNum);
                    }
                }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The count is reloaded for any result code from the message page, cancel included.
        if (requestCode == REQ_MSG_PAGE)
            loadMsgNum();
    }
}
