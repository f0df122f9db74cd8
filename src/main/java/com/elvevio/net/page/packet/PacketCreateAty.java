/*
 * Builds a packet from orders handed in through the launching Intent and sends it to one target
 * network. On start every passed order is selected, the totals are shown and the server is asked
 * for a packet number. Taps on orders or on the select-all box toggle selection and recompute the
 * count and price. Photos come from the camera or gallery through TakePhoto into a horizontal
 * list, and tapping a listed photo replaces it. Submitting uploads all listed photos, then
 * publishes the selected order ids, network id, uploaded keys, description and packet number; on
 * success it posts an event, sets result 200 and finishes.
 */
package com.elvevio.net.page.packet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvevio.net.R;
import com.elvevio.net.adapter.PacketCreateAdapter;
import com.elvevio.net.adapter.PacketPhotoAdapter;
import com.elvevio.net.entity.ObsDatas;
import com.elvevio.net.entity.basic.Affiliate;
import com.elvevio.net.entity.order.OrderPublish;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.http.task.ObsReq;
import com.elvevio.net.page.gbprint.PrintGbActivity;
import com.elvevio.net.wiget.LineItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.data.utils.FormartUtils;
import lib.data.utils.SPData;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.utils.CropOptionBuild;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PacketCreateAty extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, RecyclerAdapter.OnItemClickListener<OrderPublish> {
    /**
     * Minimum gap in milliseconds between accepted submit taps; since mLastClickTime starts at 0,
     * the first tap passes.
     */
    public final static long TIME_INTERVAL = 1000;
    private long mLastClickTime = 0;
    @BindView(R.id.tv_tool_title)
    TextView textTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.label_net_info)
    TextView tvNetName;
    @BindView(R.id.tv_net_info)
    TextView tvNetAddress;
    @BindView(R.id.tv_total_confirm)
    TextView tvTotalConfirm;

    @BindView(R.id.rcy_order)
    RecyclerView rcyOrder;
    @BindView(R.id.check_all)
    CheckBox cbAllSelect;


    @BindView(R.id.price_all)
    TextView priceAll;


    PacketCreateAdapter mPktAdapter;

    /**
     * Count of selected orders, rewritten by each refreshPrice call.
     */
    private int selectNum;
    /**
     * Orders from the Intent; the adapter shows them, and refreshPrice uses this list's size as
     * the total when computing how many are left unselected.
     */
    private ArrayList<OrderPublish> orderList;
    @BindView(R.id.tv_packet_code)
    TextView tvPacketCode;
    @BindView(R.id.et_packet_dec)
    EditText etPacketDec;

    @BindView(R.id.iv_camera_access)
    ImageView ivCameraAccess;
    @BindView(R.id.dec_photo_num)
    TextView decPhotoNum;
    @BindView(R.id.rcy_photo)
    RecyclerView rcyPhoto;
    PacketPhotoAdapter mPhotoAdapter;
    //拍照封装
    private TakePhoto takePhoto;
    //选择方式
    private InvokeParam invokeParam;
    /**
     * Output URI for adding a new photo, made fresh each time the add dialog opens.
     */
    private Uri uri;
    /**
     * Non-null only while a tapped photo is being replaced; takeSuccess uses it to choose between
     * updating the row at updatePhotoIndex and adding a new photo.
     */
    private File updatePhotoFile;
    private int updatePhotoIndex;

    private int netId;
    private String netName;
    private String netAddress;

    /**
     * Filled when createPacketCode's response arrives; until then it is null, and print and
     * publish would pass that value on.
     */
    private String packetCode;
    /**
     * Object keys returned by the photo upload, handed to publishToNetwork.
     */
    private String photoUrls;

    /**
     * True while the upload or the publish request is in flight; each flag is cleared on success
     * and on error so a later retry can run.
     */
    private boolean uploading;
    private boolean submiting;

    /**
     * Reads the target network's id, name and address and the selected orders; per Bundle.getInt,
     * a missing id reads as 0.
     */
    @Override
    protected void getIntentData(Bundle extraData) {
        netId = extraData.getInt("key_network_id");
        netName = extraData.getString("key_network_name");
        netAddress = extraData.getString("key_network_address");

        orderList = extraData.getParcelableArrayList("key_selected_list");
    }

    @Override
    protected void initView() {
        // The default title is blanked so only the custom toolbar TextView shows the title, and
        // then the toolbar becomes the action bar.
        setTitle("");
        textTitle.setText(R.string.title_packet_create);
        setSupportActionBar(toolbar);

        initPacketRecycler();
        initPhotoRecycler();

    }

    /**
     * Vertical order list with LineItemDecoration between rows; row taps go to this activity's
     * onItemClick.
     */
    private void initPacketRecycler() {
        LinearLayoutManager orderManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderManager.setAutoMeasureEnabled(true);
        rcyOrder.addItemDecoration(new LineItemDecoration());
        rcyOrder.setLayoutManager(orderManager);

        mPktAdapter = new PacketCreateAdapter(this);
        rcyOrder.setAdapter(mPktAdapter);
        mPktAdapter.setOnItemClickListener(this);
    }

    /**
     * Horizontal photo list; taps go to onPhotoItemClick, which starts a replacement instead of a
     * selection toggle.
     */
    private void initPhotoRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        manager.setAutoMeasureEnabled(true);
        rcyPhoto.setLayoutManager(manager);
        mPhotoAdapter = new PacketPhotoAdapter(this);
        rcyPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener(onPhotoItemClick);


    }

    /**
     * Every order passed in starts selected, so a packet holds all of them unless the user
     * deselects some; the packet number request comes last and shows the loading view.
     */
    @Override
    protected void initData() {
        tvNetName.setText(netName);
        tvNetAddress.setText(netAddress);

        for (OrderPublish order : orderList) {
            order.setSelected(true);
        }
        mPktAdapter.refresh(orderList);
        refreshPrice();

        createPacketCode();

    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_packet_create;
    }

    @OnClick({R.id.iv_tool_back, R.id.check_all, R.id.iv_print, R.id.iv_camera_access, R.id.btn_packet_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_back:
                onBackPressed();
                break;
            case R.id.check_all:
                // The checkbox has already toggled when the click arrives, so its new state goes
                // to every order; for example, unchecking deselects all of them and the price
                // drops to zero.
                boolean selectAll = cbAllSelect.isChecked();
                List<OrderPublish> orders = mPktAdapter.getData();
                for (OrderPublish order : orders) {
                    order.setSelected(selectAll);
                }
                mPktAdapter.notifyDataSetChanged();
                refreshPrice();
                break;
            case R.id.iv_print:
                // The sender name and address come from the Affiliate object kept in SPData, the
                // receiver is the target network, and the time is the moment of the tap.
                Bundle param = new Bundle();
                Affiliate net = SPData.$().getObj(Affiliate.class);
                param.putString("senderName", net.getBasicName());
                param.putString("senderAddress", net.getBasicAddress());
                param.putString("receiverName", netName);
                param.putString("receiverAddress", netAddress);
                param.putString("packetCode", packetCode);
                param.putLong("packetTime", System.currentTimeMillis());
                startActivity(PrintGbActivity.class, param);
                break;
            case R.id.iv_camera_access:
                popUpTakeWay();
                break;
            case R.id.btn_packet_submit:
                // Debounce example: a tap at 5000 ms after an accepted one at 4400 ms gives 600,
                // not over 1000, so it is dropped; a tap at 5500 gives 1100, passes and becomes
                // the new reference. Dropped taps leave mLastClickTime unchanged.
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                } else {
                    return;
                }
                // Both checks run before any network call: at least one selected order and at
                // least one photo are required, and the upload then chains into publishing.
                if (getSelectOrderIds().isEmpty()) {
                    ToastUtils.showShortToast(R.string.at_lest_one_order);
                    return;
                }
                if (mPhotoAdapter.getData().isEmpty()) {
                    ToastUtils.showShortToast(R.string.toast_upload_photo);
                    return;
                }
                uploadPhotos();
                break;

        }
    }

    /**
     * Toggles one order's selection and recomputes the totals; the select-all box keeps its state.
     */
    @Override
    public void onItemClick(OrderPublish object, int position) {
        object.setSelected(!object.isSelected());
        mPktAdapter.notifyDataSetChanged();
        refreshPrice();
    }

    /**
     * Sums getOrderTotalPrice over the selected orders and counts them. For example, orders of
     * 10.0, 5.5 and 2.0 with the first two selected give 15.5 and a count of 2, shown with 1 left
     * unselected (3 - 2), and the price is formatted by FormartUtils.m1.
     */
    private void refreshPrice() {
        List<OrderPublish> orders = mPktAdapter.getData();
        selectNum = 0;
        double totalPrice = 0;
        for (OrderPublish order : orders) {
            if (order.isSelected()) {
                totalPrice += order.getOrderTotalPrice();
                selectNum++;
            }
        }
        tvTotalConfirm.setText(getString(R.string.format_order_packet_confirm, selectNum, orderList.size() - selectNum));
        priceAll.setText(FormartUtils.m1(totalPrice));
    }


    /**
     * Requests a new packet number once from initData; the response fills packetCode and its
     * label. On error, after the base onError, only the loading view is closed, so packetCode
     * stays null.
     */
    private void createPacketCode() {
        showLoading();

        NetReq.$().getOperateApi().createPacketNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<String>() {
                    @Override
                    public void onRsp(String rspData) {
                        closeLoading();
                        packetCode = rspData;
                        tvPacketCode.setText(rspData);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        closeLoading();
                    }
                });
    }

    /**
     * Joins the selected ids with commas and drops the trailing one: ids 12 and 15 build "12,15,"
     * and return "12,15". No data or no selection returns "", which the submit check treats as
     * nothing chosen.
     */
    private String getSelectOrderIds() {
        StringBuffer buffer = new StringBuffer();
        if (mPktAdapter.getData().isEmpty()) {
            return "";
        }
        for (OrderPublish order : mPktAdapter.getData()) {
            if (order.isSelected()) {
                buffer.append(order.getOrderId() + ",");
            }
        }
        if (buffer.length() == 0) {
            return "";
        }
        return buffer.substring(0, buffer.length() - 1);
    }

    /**
     * Runs only after a successful upload; submiting blocks a second call until the response. The
     * description is read at this moment. Result code 200 is set before finish so the caller can
     * read it in onActivityResult.
     */
    private void publishToNetwork() {
        if (submiting) {
            return;
        }
        submiting = true;
        String packetDec = etPacketDec.getText().toString();

        showLoading();
        NetReq.$().getOperateApi()
                .publishToNetwork(getSelectOrderIds(), netId, photoUrls, packetDec, packetCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {
                    @Override
                    public void onRsp(Void rspData) {
                        submiting = false;
                        closeLoading();
                        EventBus.getDefault().post(OperateEvent.buildOrderEvent(4, -1));
                        setResult(200);
                        finish();
                    }

                    @Override
                    public void onError(Throwable error) {
                        submiting = false;
                        super.onError(error);
                        closeLoading();
                        // A failed publish keeps the screen open, with the selection, description
                        // and photos, so the user can submit again.
                    }
                });
    }

    /**
     * Handles a photo from camera or gallery, and decPhotoNum is hidden as soon as one arrives. In
     * replace mode the field points at the new file and only that row is notified, with the file
     * as payload; otherwise the file is put at the front of the list.
     */
    @Override
    public void takeSuccess(TResult result) {
        gone(decPhotoNum);
        int photoSize = mPhotoAdapter.getData().size();
        // The size is read before the new photo is added, so the camera button hides when a photo
        // arrives while three are already listed; a replaced photo adds none.
        if (photoSize == 3 && updatePhotoFile == null) {
            gone(ivCameraAccess);
        }
        String path = result.getImage().getOriginalPath();
        if (updatePhotoFile != null) {
            updatePhotoFile = new File(path);
            mPhotoAdapter.notifyItemChanged(updatePhotoIndex, updatePhotoFile);
            return;
        }
        File photo = new File(path);
        mPhotoAdapter.addToFirst(photo);
        mPhotoAdapter.notifyDataSetChanged();
    }


    @Override
    public void takeFail(TResult result, String msg) {
        // The library's failure message is appended to the resource text.
        ToastUtils.showErrorToast(getString(R.string.toast_photo_take_fail) + msg);
    }

    @Override
    public void takeCancel() {


    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created lazily and wrapped by TakePhotoInvocationHandler with this activity as
        // InvokeListener, so the handler can consult invoke for permissions before running a call.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calling getTakePhoto here creates the instance before either dialog uses the takePhoto
        // field directly.
        super.onCreate(savedInstanceState);
        // 这句要加上
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 这句要加上
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 这句要加上
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //以下代码为处理动态权限所需
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the call that invoke parked in invokeParam once the user answers the permission
        // prompt.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The request is stored only when the check says WAIT, so onRequestPermissionsResult has
        // something to resume; other results go straight back to the handler.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 获取Uri
     */
    public Uri getImageUri() {
        // Target file is temp/<current millis>.jpg under external storage; the parent folder is
        // created if missing, but the file itself is not created here.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    /**
     * 拍照前的选择对话框
     */
    private void popUpTakeWay() {
        // Clearing updatePhotoFile puts takeSuccess in add mode, and a new URI per dialog keeps
        // photos from sharing a file; both buttons crop with the same circle options.
        updatePhotoFile = null;
        uri = getImageUri();
        new AlertDialog.Builder(this)
                .setTitle(R.string.packet_photo_add)
                .setMessage(R.string.photo_src)
                .setNegativeButton(R.string.camera, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        takePhoto.onPickFromCaptureWithCrop(uri, CropOptionBuild.$().buildCircleOpt(200));

                    }
                })
                .setPositiveButton(R.string.gallery, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        takePhoto.onPickFromGalleryWithCrop(uri, CropOptionBuild.$().buildCircleOpt(200));
                    }
                })
                .create().show();
    }


    /**
     * Tapping a listed photo records it and its position, which puts takeSuccess in replace mode,
     * and then opens the source dialog.
     */
    private RecyclerAdapter.OnItemClickListener<File> onPhotoItemClick = new RecyclerAdapter.OnItemClickListener<File>() {
        @Override
        public void onItemClick(File object, int position) {
            updatePhotoFile = object;
            updatePhotoIndex = position;
            changeSelectedPhoto();
        }
    };

    /**
     * 修改图片的对话框
     */
    private void changeSelectedPhoto() {
        // The replacement is written to the URI of the tapped file itself; camera and gallery use
        // the same crop options as the add dialog.
        final Uri uriUpdate = Uri.fromFile(updatePhotoFile);
        new AlertDialog.Builder(this)
                .setTitle(R.string.packet_photo_add)
                .setMessage(R.string.photo_src)
                .setNegativeButton(R.string.camera, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        takePhoto.onPickFromCaptureWithCrop(uriUpdate, CropOptionBuild.$().buildCircleOpt(200));
                    }
                })
                .setPositiveButton(R.string.gallery, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        takePhoto.onPickFromGalleryWithCrop(uriUpdate, CropOptionBuild.$().buildCircleOpt(200));
                    }
                })
                .create().show();

    }


    /**
     * Uploads every listed photo through ObsReq, stores the returned object keys and then calls
     * publishToNetwork, so publishing starts only after an upload succeeds. On error, uploading is
     * cleared and nothing is published, which leaves the screen ready for another tap.
     */
    private void uploadPhotos() {
        if (uploading) {
            return;
        }
        uploading = true;
        showLoading();
        ObsReq.$().uploadPacketOrder(mPhotoAdapter.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<ObsDatas>() {
                    @Override
                    public void onRsp(ObsDatas rspData) {
                        uploading = false;
                        photoUrls = rspData.getObjectkeys();
                        closeLoading();
                        publishToNetwork();
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        closeLoading();
                        uploading = false;
                    }
                });
    }

}
