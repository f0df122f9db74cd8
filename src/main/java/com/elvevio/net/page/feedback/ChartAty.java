/*
 * Runs a chat screen that loads messages from the server page by page and lets the user send text
 * or a cropped gallery picture. Each fetched page is reversed before it is shown; a header pull
 * puts an older page above the current list, while a footer pull or a Chart event on EventBus
 * reloads page 1. Sent messages go to the server through NetReq and are added to the adapter at
 * once as local Chart items, without waiting for a reply. A picture first goes through TakePhoto
 * (pick and crop), then ObsReq uploads it, and only then is the chat message sent. The page
 * counter and mChartAdapter are shared by every load and send path.
 */
package com.elvevio.net.page.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvevio.net.R;
import com.elvevio.net.adapter.ChartAdapter;
import com.elvevio.net.entity.ObsData;
import com.elvevio.net.entity.user.Chart;
import com.elvevio.net.entity.user.ChartBox;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.http.task.ObsReq;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.io.File;
import java.util.Collections;
import java.util.List;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.utils.CropOptionBuild;
import market.lib.ui.utils.NetWorkUtils;
import market.lib.ui.utils.TextUtils;
import market.lib.ui.utils.ToastUtils;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * TakeResultListener receives the crop result, InvokeListener takes part in the permission checks,
 * and the two refresh listeners drive paging.
 */
public class ChartAty extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener,
        OnHeaderRefreshListener, OnFooterRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.refresh_chart)
    UltimateRefreshView refreshChart;
    @BindView(R.id.rcy_chart)
    RecyclerView mRcyChart;
    /**
     * Holds the trimmed text of the last send attempt.
     */
    String sentTxt;
    /**
     * A 1-based page index. A header pull raises it before loading, an empty result steps it back,
     * and a footer pull or a new-message event resets it to 1.
     */
    private int page = 1;
    private int pageSize = 20;

    @OnClick({R.id.toolbar_back, R.id.iv_sent, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:              //返回
                onBackPressed();
                break;
            case R.id.iv_sent:                  //发送信息
                sentTxtMsg();
                break;
            case R.id.iv_more:               //更多
                popUpTakeWay();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; without this call onNewMsg never receives events.
        EventBus.getDefault().register(this);
        setSupportActionBar(mToolbar);
        //聊天adapter
        mRcyChart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //上拉滑动
        refreshChart.setBaseHeaderAdapter();
        // A pull at the top calls onHeaderRefresh, which loads older messages.
        refreshChart.setOnHeaderRefreshListener(this);
        //下拉刷新
        refreshChart.setBaseFooterAdapter();
        // A pull at the bottom calls onFooterRefresh, which reloads the newest page.
        refreshChart.setOnFooterRefreshListener(this);

        // Every loading and sending path writes to this single adapter.
        mChartAdapter = new ChartAdapter(this);
        mRcyChart.setAdapter(mChartAdapter);
    }

    @Override
    protected void initData() {
        // The first load uses the initial page value of 1.
        refresh();
    }

    //选择图片
    private void popUpTakeWay() {
        // A new timestamped file for each pick, so an earlier crop is not overwritten.
        uri = getImageUri();
        // Reads the takePhoto field directly, so it depends on onCreate having already created it
        // through getTakePhoto. The result arrives in takeSuccess or takeFail.
        takePhoto.onPickFromGalleryWithCrop(uri, CropOptionBuild.$().buildCircleOpt(200));
    }

    private void loadMore() {
        NetReq.$().getMsgApi().listChart(page, pageSize).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<ChartBox>() {
                    @Override
                    public void onRsp(ChartBox chartBox) {
                        // Stops the header animation before any early return.
                        refreshChart.onHeaderRefreshComplete();
                        // An empty or null page means there is nothing older, so the counter is
                        // stepped back. For example, an empty page 3 leaves page at 2, and the
                        // next pull asks for page 3 again.
                        if (chartBox == null || chartBox.getList().isEmpty()) {
                            if (page > 1) {
                                page -= 1;
                            }
                            return;
                        }
                        List<Chart> chartList = chartBox.getList();
                        // The returned list is reversed in place and the current items are
                        // appended after it, so the older page ends up above. For example, a page
                        // [c,b,a] added to a shown [d,e] gives [a,b,c,d,e].
                        Collections.reverse(chartList);
                        chartList.addAll(mChartAdapter.getData());
                        mChartAdapter.refresh(chartList);
                    }
                });
    }

    ChartAdapter mChartAdapter;

    /**
     * Replaces everything in the adapter with the reversed page for the current counter; every
     * caller sets the counter to 1 first.
     */
    private void refresh() {
        NetReq.$().getMsgApi().listChart(page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<ChartBox>() {
                    @Override
                    public void onRsp(ChartBox chartBox) {
                        // Stops the footer animation.
                        refreshChart.onFooterRefreshComplete();
                        List<Chart> chartList = chartBox.getList();
                        Collections.reverse(chartList);
                        mChartAdapter.refresh(chartList);
                        // Scrolls to the last index so the bottom of the list is visible; with 20
                        // items this is position 19.
                        mRcyChart.scrollToPosition(mChartAdapter.getData().size() - 1);
                    }
                });
    }

    /**
     * Delivered on the main thread. The posted Chart itself is not used; it only triggers a reload
     * of page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsg(Chart chart) {
        page = 1;
        refresh();
    }

    @Override
    public void onHeaderRefresh(UltimateRefreshView view) {
        // Raised before the request; loadMore lowers it again if the page comes back empty.
        page += 1;
        loadMore();
    }

    @Override
    public void onFooterRefresh(UltimateRefreshView view) {
        page = 1;
        refresh();
    }

    /**
     * The server call's response is ignored, and the local echo is added whether or not the send
     * succeeds.
     */
    private void sentPicture(String picKey, String picUrl) {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showErrorToast(R.string.toast_network_disconnect);
            return;
        }

        //发送图片信息消息
        NetReq.$().getMsgApi().insertPicChart(picKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void aVoid) {
                    }
                });

        // The local echo shows the picture by its URL, while the server message uses the object
        // key.
        mChartAdapter.add(buildOutPicture(picUrl));
        mChartAdapter.notifyDataSetChanged();
        mRcyChart.scrollToPosition(mChartAdapter.getData().size() - 1);
    }

    //发送文本信息
    private void sentTxtMsg() {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showErrorToast(R.string.toast_network_disconnect);
            return;
        }
        // The text is trimmed, so input made only of whitespace counts as empty.
        sentTxt = etInput.getText().toString().trim();

        // Empty input sends nothing and leaves the input box untouched.
        if (TextUtils.isEmpty(sentTxt)) {
            return;
        }
        //发送文本信息
        NetReq.$().getMsgApi().insertChart(sentTxt).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void aVoid) {

                    }
                });
        mChartAdapter.add(buildOutChart(sentTxt));
        mChartAdapter.notifyDataSetChanged();
        mRcyChart.scrollToPosition(mChartAdapter.getData().size() - 1);
        // The box is cleared only after the local echo has been added.
        etInput.setText("");

        closeInputMethod(etInput);
    }

    /**
     * Builds an outgoing text item: subject type 1 marks it as sent by this side, and the creation
     * time is in milliseconds.
     */
    private Chart buildOutChart(String content) {
        Chart localMessage = new Chart();
        localMessage.setChatContent(content);
        localMessage.setChatSubjectType(1);
        localMessage.setChatCreatTime(System.currentTimeMillis());

        return localMessage;
    }

    /**
     * Same as buildOutChart, except the picture URL goes into chatAnnex and no content is set.
     */
    private Chart buildOutPicture(String picUrl) {
        Chart localMessage = new Chart();
        localMessage.setChatAnnex(picUrl);
        localMessage.setChatSubjectType(1);
        localMessage.setChatCreatTime(System.currentTimeMillis());

        return localMessage;
    }

    /**
     * Keeps only characters from 19968 (U+4E00) to U+9FA5, ASCII digits and ASCII letters. For
     * example, "a b,1中" becomes "ab1中".
     */
    private String filterCharToNormal(String input) {
        StringBuilder NormalStr = new StringBuilder();
        char tempChar;
        int strLength = input.length();

        for (int i = 0; i < strLength; ++i) {
            tempChar = input.charAt(i);
            if ((tempChar >= 19968 && tempChar <= '\u9fa5') ||
                    (tempChar >= '0' && tempChar <= '9') ||
                    (tempChar >= 'A' && tempChar <= 'Z') ||
                    (tempChar >= 'a' && tempChar <= 'z')) {
                NormalStr.append(tempChar);
            }
        }
        return NormalStr.toString();
    }

    private void updatePicture(File file) {
        // Uploads on the io scheduler; on success it hands the stored object's key and URL to
        // sentPicture on the main thread.
        ObsReq.$().uploadChartPic(file).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<ObsData>() {
                    @Override
                    public void onRsp(ObsData obsData) {
                        sentPicture(obsData.getObjectkey(), obsData.getFileUrl());
                    }
                });
    }


    //拍照选择图片剪切成功
    @Override
    public void takeSuccess(TResult tResult) {
        // The file at the result image's original path is the one that gets uploaded.
        String cropFilePath = tResult.getImage().getOriginalPath();
        File croppedFile = new File(cropFilePath);
        updatePicture(croppedFile);

    }

    //拍照取消
    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult tResult, String s) {
        //拍照失败
        ToastUtils.showErrorToast(getString(R.string.toast_photo_take_fail) + s);
    }

    ///////////////////////////////选择图片拍照//////////////////////////////////////
    private Uri uri;
    /**
     * Saved only when a permission check returns WAIT, so onRequestPermissionsResult can resume
     * the pending call.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto.
     */
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call creates takePhoto and restores its state; popUpTakeWay reads the field without
        // a null check.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto state is saved before the superclass saves its own.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so the crop result reaches takeSuccess or takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the system result to a permission type, then resumes or ends the pending
        // invokeParam call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission that the invoked TakePhoto method needs.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is still pending, so the call is kept to be resumed
        // later.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public Uri getImageUri() {
        // Example path: <external storage>/temp/<current millis>.jpg.
        String path = Environment.getExternalStorageDirectory() + "/temp/" + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        // Creates the temp folder if it does not exist.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy sends every TakePhoto call through invoke() for the permission check
            // before the real implementation runs.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    ///////////////////////////////选择图片拍照//////////////////////////////////////

    @Override
    public int getLayoutId() {
        return R.layout.aty_feedback;
    }
}
