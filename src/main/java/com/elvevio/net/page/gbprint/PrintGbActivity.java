/*
 * Prints a shipping label for either an order or a packet on a Bluetooth printer. getIntentData
 * builds the label text from an OrderDetail parcelable or, when that is absent, from plain packet
 * extras. initData sets up the device list, Bluetooth, the broadcast receiver and a reconnect to
 * the saved printer MAC. The list is filled from bonded devices, the saved scan JSON and discovery
 * broadcasts, and tapping an unconnected entry connects it through the DeviceConnFactoryManager in
 * slot id on ThreadPool. Connection results come back as action_connect_state broadcasts, and
 * printing renders an inflated layout to a bitmap and sends it in the connected printer's command
 * language.
 */
package com.elvevio.net.page.gbprint;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvevio.net.R;
import com.elvevio.net.adapter.GbDeviceAdapter;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.utils.QRImage;
import com.tools.command.CpclCommand;
import com.tools.command.EscCommand;
import com.tools.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lib.data.utils.FormartUtils;
import lib.data.utils.SPData;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.utils.ToastUtils;

/**
 * Describe:
 * <p>
 * 实现打印功能
 */

public class PrintGbActivity extends BaseActivity {

    /**
     * Request code sent with ACTION_REQUEST_ENABLE from initBluetooth and the scan button;
     * onActivityResult matches on it to load the saved scan list once Bluetooth is turned on.
     */
    public static final int REQUEST_ENABLE_BT = 2;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.tv_tool_navi)
    TextView tvToolNavi;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_statue)
    TextView tvConnState;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    GbDeviceAdapter gbDeviceAdapter;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Index into DeviceConnFactoryManager's manager array, used for every connect, state check and
     * print on this screen; only the disconnect branch of the receiver compares a broadcast's id
     * with it.
     */
    private int id = 0;
    /**
     * True when the screen opened without an orderDetail extra; it picks the packet text in
     * getIntentData and the QR instead of the barcode layout in startPrint.
     */
    private boolean isPacket;
    /**
     * Encoded whole in the QR image and, without its first two characters, in the barcode.
     */
    private String labelCode;
    /**
     * Built once in getIntentData and copied into the print layout; remark is set only in order
     * mode and stays null for packets.
     */
    private String codePrint, senderInfo, orderSenderAddress, receiverInfo, orderRecvieAddress, timePrint, remark;
    OrderDetail orderDetail;
    private int orderStatus;
    private String orderNo;
    private int orderId;
    /**
     * MAC of the last connected printer, reread from SPData by autoConnect and markDeviceConnected
     * and compared with list addresses.
     */
    private String lastConnectMac;
    /**
     * Cleared by a 5-second timer in startPrint rather than by job completion, so a second print
     * tap within 5 seconds is refused.
     */
    private boolean printing;
    /**
     * 标记当前进行蓝牙连接的设备
     */
    private String tmpConnectMac;
    private boolean connecting;
    private ThreadPool threadPool;

    @Override
    protected void getIntentData(Bundle extras) {
        // A present orderDetail selects order mode; otherwise every label value comes from the
        // packet extras in the else branch.
        orderDetail = extras.getParcelable("orderDetail");
        if (orderDetail != null) {
            this.isPacket = false;
            this.labelCode = orderDetail.getOrderTrackingCode();
            codePrint = getString(R.string.format_order_tracking_code, labelCode);

            // The phone is joined with "" before pwdPhone, which turns any value into a string,
            // including "null" for a null reference.
            this.receiverInfo = "收 " + orderDetail.getOrderReceiverName() + "  " + FormartUtils.pwdPhone(orderDetail.getOrderReceiverTel() + "");
            // The door is appended with no separator only when non-empty; for example "A Road 5"
            // and "Room 2" become "A Road 5Room 2".
            if (TextUtils.isEmpty(orderDetail.getOrderReceiveDoor()))
                this.orderRecvieAddress = orderDetail.getOrderReceiveAddr();
            else
                this.orderRecvieAddress = orderDetail.getOrderReceiveAddr() + orderDetail.getOrderReceiveDoor();

            this.senderInfo = "发 " + orderDetail.getOrderSenderName() + "  " + FormartUtils.pwdPhone(orderDetail.getOrderSenderTel() + "");

            if (TextUtils.isEmpty(orderDetail.getOrderSendDoor()))
                this.orderSenderAddress = orderDetail.getOrderSendAddr();
            else
                this.orderSenderAddress = orderDetail.getOrderSendAddr() + orderDetail.getOrderSendDoor();

            // The required time is formatted as yyyy.MM.dd HH:mm:ss after the label and a
            // full-width colon.
            this.timePrint = getString(R.string.label_require_time) + "： " + FormartUtils.timeFormat(orderDetail.getOrderRequiredTime(), "yyyy.MM.dd HH:mm:ss");
            this.remark = orderDetail.getOrderRemark();

        } else {
            // Packet mode takes names and addresses from the extras as they are, with no phone
            // masking and no remark.
            this.isPacket = true;
            this.labelCode = extras.getString("packetCode");
            codePrint = getString(R.string.format_packet_code, labelCode);
            //2.包裹属性
            senderInfo = extras.getString("senderName");
            orderSenderAddress = extras.getString("senderAddress");
            receiverInfo = extras.getString("receiverName");
            orderRecvieAddress = extras.getString("receiverAddress");
            // Bundle.getLong returns 0 when packetTime is absent, and that 0 is what gets
            // formatted.
            timePrint = getString(R.string.label_packet_time) + "： " + FormartUtils.timeFormat(extras.getLong("packetTime"), "yyyy.MM.dd HH:mm:ss");
        }

    }

    @Override
    protected void initView() {
        // The activity title is emptied; the toolbar's own TextView carries the heading set next.
        setTitle("");
        tvToolTitle.setText(R.string.print);
        setSupportActionBar(toolbar);
        // This navigation TextView serves as the scan button handled in onViewClicked.
        tvToolNavi.setText(R.string.scan_device);
    }

    @Override
    public void initData() {
        // The adapter must exist before initBluetooth may refresh it from the saved scan, and the
        // receiver is registered before autoConnect so the connect-state broadcasts it triggers
        // are received.
        initAdapter();
        initBluetooth();
        initReceiver();
        autoConnect();
    }

    @OnClick({R.id.btn_preview, R.id.btn_print, R.id.iv_tool_back, R.id.tv_tool_navi, R.id.tv_statue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_preview:
                // The preview screen gets the same extras this screen received, so it can build
                // the same label.
                startActivity(PreviewActivity.class, getIntent().getExtras());
                break;
            case R.id.btn_print:
                // Discovery is stopped before printing; the null check covers devices where
                // initBluetooth found no adapter.
                if (mBluetoothAdapter != null)
                    mBluetoothAdapter.cancelDiscovery();
                startPrint();
                break;

            case R.id.iv_tool_back:
                onBackPressed();
                break;

            case R.id.tv_tool_navi:
                // Without Bluetooth there is nothing to scan; initBluetooth has said so.
                if (mBluetoothAdapter == null)
                    break;
                // A scan in progress is not restarted; the user is asked to retry instead.
                if (mBluetoothAdapter.isDiscovering())
                    ToastUtils.showLongToast("扫描中，请稍后重试");
                else {
                    if (!mBluetoothAdapter.isEnabled()) {
                        // Bluetooth is disabled
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // The answer arrives in onActivityResult under REQUEST_ENABLE_BT; the list
                        // is not rescanned then.
                        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                    } else {
                        // The list is emptied so that the new scan's results replace the old ones
                        // rather than add to them. The bonded devices, which discovery skips, are
                        // listed again first, the connected one marked.
                        gbDeviceAdapter.getData().clear();
                        loadPairedDevice();
                        markDeviceConnected();
                        discoveryDevice();
                    }
                }
                break;
            case R.id.tv_statue:
                // Tapping the status text retries the connection to the saved MAC.
                autoConnect();
                break;
        }
    }

    private void initAdapter() {
        gbDeviceAdapter = new GbDeviceAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(gbDeviceAdapter);
        // Taps on list rows go to itemClickListener, which connects the tapped device.
        gbDeviceAdapter.setOnItemClickListener(itemClickListener);
    }

    private void initBluetooth() {
        // getDefaultAdapter returns null on hardware without Bluetooth; the field then stays null
        // and the error toast is shown.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtils.showErrorToast("Bluetooth is not supported by the device");
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            // Bluetooth is disabled
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        } else {
            // With Bluetooth already on, the list starts from the last saved scan rather than a
            // new discovery.
            loadLastScanDevice();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth was just enabled, so the saved scan is loaded as in initBluetooth;
                    // a refusal only shows a toast.
                    loadLastScanDevice();
                } else {
                    ToastUtils.showErrorToast(R.string.toast_make_sure_bluetooth_on);
                }
                break;
        }
    }

    private void loadPairedDevice() {
        // Each bonded device is wrapped in a GbDevice and the whole set is passed to refresh at
        // once; with no bonded devices the list is left untouched.
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        if (pairedDevices == null || pairedDevices.size() < 1) {
            return;
        }
        List<GbDevice> list = new ArrayList<>();
        for (BluetoothDevice device : pairedDevices) {
            GbDevice gbDevice = new GbDevice(device);
            list.add(gbDevice);
        }
        gbDeviceAdapter.refresh(list);
    }

    private void loadLastScanDevice() {
        // Restores the list saved by saveScanResult; a missing or empty save leaves the list as it
        // is.
        List<GbDevice> list = lastBtScanResult();
        if (list == null || list.isEmpty()) return;

        gbDeviceAdapter.refresh(list);
    }

    private void autoConnect() {
        lastConnectMac = SPData.$().getLastBluetoothMac();
        // With no saved MAC there is nothing to reconnect to.
        if (TextUtils.isEmpty(lastConnectMac)) return;
        DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
        // When a manager already exists in slot id, the method either connects the last printer
        // again or marks the list, then returns. The bonded-device search below runs only when no
        // manager has been built yet.
        if (deviceConnFactoryManager != null) {
            if (!deviceConnFactoryManager.getConnState()) {
                // openPort blocks on the socket, so it runs on the pool as connectDevice does it.
                connectDevice(lastConnectMac);
            } else {
                markConnected();
            }
            return;
        }

        // With no manager built yet, the saved MAC is connected only if it is still among the
        // bonded devices, so a printer seen only in an earlier scan is not reconnected here.
        if (TextUtils.isEmpty(lastConnectMac) || mBluetoothAdapter == null) return;
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        if (pairedDevices == null || pairedDevices.isEmpty()) return;
        for (BluetoothDevice device : pairedDevices) {
            if (device.getAddress().equals(lastConnectMac))
                connectDevice(lastConnectMac);
        }
    }

    /**
     * Answers from the manager in slot id alone: true only when one exists and reports connected.
     * The mac parameter does not enter the result, so callers pair this with their own address
     * comparison.
     */
    private boolean checkConnected(String mac) {
        DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
        if (deviceConnFactoryManager != null) {
            return deviceConnFactoryManager.getConnState();
        }
        return false;
    }

    /**
     * 标记已连接的设备
     */
    private void markConnected() {
        // Only sets flags, never clears them, and for a matching entry also shows the print
        // buttons and the connected status; it uses lastConnectMac as autoConnect just read it.
        List<GbDevice> data = gbDeviceAdapter.getData();
        for (int index = 0; index < data.size(); index++) {
            GbDevice gbDevice = data.get(index);
            if (gbDevice.getBtDevice().getAddress().equals(lastConnectMac)) {
                gbDevice.setConnected(true);
                gbDeviceAdapter.notifyItemChanged(index, gbDevice);
                llBtn.setVisibility(View.VISIBLE);
                tvConnState.setText(R.string.str_conn_state_connected);
            }
        }
    }

    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Custom action that carries the connection state and the manager id as int extras.
        filter.addAction("action_connect_state");
        // The flag exists from Android 13; from Android 14 a receiver of the app's own broadcasts
        // must say it is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(mFindBlueToothReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(mFindBlueToothReceiver, filter);
    }

    /**
     * The BroadcastReceiver that listens for discovered devices and
     * changes the title when discovery is finished
     */
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // Bonded devices are skipped because loadPairedDevice lists them before discovery
                // starts.
                if (btDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                    // If it's already paired, skip it, because it's been listed already
                    GbDevice gbDevice = new GbDevice(btDevice, false);
                    // contains relies on GbDevice's equals to spot a device found twice; devices
                    // reporting no name are dropped.
                    if (!gbDeviceAdapter.getData().contains(gbDevice) && !TextUtils.isEmpty(gbDevice.getBtDevice().getName())) {
                        // A device whose address matches the last connected MAC is shown as
                        // connected as soon as it is found, if that connection still holds.
                        if (gbDevice.getBtDevice().getAddress().equals(lastConnectMac) && checkConnected(lastConnectMac))
                            gbDevice.setConnected(true);
                        // New finds go to the top of the list and the whole list is redrawn.
                        gbDeviceAdapter.addToFirst(gbDevice);
                        gbDeviceAdapter.notifyDataSetChanged();
                    }
                }
            }
            // When discovery is finished, change the Activity title
            else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Each finished scan overwrites the saved list with the current one, which
                // loadLastScanDevice restores on the next visit.
                saveScanResult();
                tvToolTitle.setText(R.string.scan_device_complete);
            } else if ("action_connect_state".equals(action)) {
                // Missing extras read as -1.
                int state = intent.getIntExtra("state", -1);
                int deviceId = intent.getIntExtra("id", -1);
                switch (state) {
                    // disconnected
                    case DeviceConnFactoryManager.CONN_STATE_DISCONNECT:
                        if (id == deviceId) {
                            tvConnState.setText(getString(R.string.str_conn_state_disconnect));
                            // Recomputes every flag, so the entry shown as connected is cleared
                            // once the manager no longer reports a connection.
                            markDeviceConnected();
                        }
                        break;
                    // connecting
                    case DeviceConnFactoryManager.CONN_STATE_CONNECTING:
                        tvConnState.setText(getString(R.string.str_conn_state_connecting));
                        break;
                    // connection failed
                    case DeviceConnFactoryManager.CONN_STATE_FAILED:
                        // Clearing the flag lets connectDevice accept a new request after a
                        // failure.
                        connecting = false;
                        tvConnState.setText(getString(R.string.str_conn_state_disconnect));
                        ToastUtils.showErrorToast(R.string.toast_disconnect);
                        llBtn.setVisibility(View.GONE);
                        break;
                    // connected
                    case DeviceConnFactoryManager.CONN_STATE_CONNECTED:
                        tvConnState.setText(getString(R.string.str_conn_state_connected));
                        connecting = false;
                        llBtn.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(tmpConnectMac)) {
                            // The MAC saved is the one connectDevice last requested, so
                            // autoConnect and markDeviceConnected use it from now on.
                            SPData.$().saveLastBluetoothMac(tmpConnectMac);
                        }
                        // markDeviceConnected rereads the MAC that was just saved and marks that
                        // entry.
                        markDeviceConnected();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private void saveScanResult() {
        List<GbDevice> data = gbDeviceAdapter.getData();
        for (GbDevice gbDevice : data) {
            // Each entry's name is copied into btName before serializing, so the JSON holds the
            // name as read at save time.
            gbDevice.setBtName(gbDevice.getBtDevice().getName());
        }
        String json = new Gson().toJson(data);
        SPData.$().saveBtScanJsonResult(json);
    }

    private List<GbDevice> lastBtScanResult() {
        String btScanJsonResult = SPData.$().getBtScanJsonResult();
        // Returns null when nothing was saved; loadLastScanDevice treats null and an empty list
        // alike.
        if (TextUtils.isEmpty(btScanJsonResult)) return null;
        return new Gson().fromJson(btScanJsonResult, new TypeToken<List<GbDevice>>() {
        }.getType());
    }

    /**
     * 点击item后的响应
     */
    private RecyclerAdapter.OnItemClickListener<GbDevice> itemClickListener =
            new RecyclerAdapter.OnItemClickListener<GbDevice>() {
                @Override
                public void onItemClick(GbDevice item, int position) {
                    // An entry already marked connected only gets a toast, so no second connection
                    // is started.
                    if (item.isConnected()) {
                        ToastUtils.showLongToast("已连接该设备！无需再次连接");
                        return;
                    }
                    String address = item.getBtDevice().getAddress();
                    connectDevice(address);
                }
            };

    /**
     * 将最近连接的设备在列表中标记为已连接，连接已断开时清除标记
     */
    private void markDeviceConnected() {
        List<GbDevice> data = gbDeviceAdapter.getData();
        // The saved MAC is reread here so a save made by the connected broadcast is seen at once.
        lastConnectMac = SPData.$().getLastBluetoothMac();
        for (int index = 0; index < data.size(); index++) {
            GbDevice gbDevice = data.get(index);
            // For example, with rows A and B, saved MAC B and a connected manager, B becomes true
            // and A false; once the manager disconnects, both become false.
            boolean connected = gbDevice.getBtDevice().getAddress().equals(lastConnectMac) && checkConnected(lastConnectMac);
            // Only rows whose flag actually changes are redrawn.
            if (gbDevice.isConnected() != connected) {
                gbDevice.setConnected(connected);
                gbDeviceAdapter.notifyItemChanged(index, gbDevice);
            }
        }
    }

    /**
     * Start device discover with the BluetoothAdapter
     */
    private void discoveryDevice() {
        // Indicate scanning in the title
        setProgressBarIndeterminateVisibility(true);
        tvToolTitle.setText(R.string.scan_device_start);

        // If we're already discovering, stop it
        if (mBluetoothAdapter.isDiscovering()) {
            // A running scan is cancelled so a fresh one starts; its results arrive as
            // ACTION_FOUND and end with ACTION_DISCOVERY_FINISHED in mFindBlueToothReceiver.
            mBluetoothAdapter.cancelDiscovery();
        }

        // Request discover from BluetoothAdapter
        mBluetoothAdapter.startDiscovery();
    }


    /**
     * 连接设备
     *
     * @param address 设备的蓝牙地址
     */
    private void connectDevice(String address) {
        // The request is refused while connecting is true. The flag is set here and cleared only
        // by the failed or connected broadcasts.
        if (connecting) {
            ToastUtils.showLongToast("连接中");
            return;
        }
        connecting = true;
        // Remembered so the connected broadcast can save it as the last MAC.
        this.tmpConnectMac = address;
        // Builds a manager for slot id set for Bluetooth to this address; openPort is then called
        // on the pool on whatever slot id holds, and the outcome comes back as
        // action_connect_state broadcasts.
        new DeviceConnFactoryManager.Build().setId(id).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH).setMacAddress(address).build();
        threadPool = ThreadPool.getInstantiation();
        threadPool.addTask(new Runnable() {
            @Override
            public void run() {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
            }
        });
    }

    /**
     * 开始打印
     */
    private void startPrint() {
        if (printing) {
            ToastUtils.showErrorToast(R.string.toast_print_executing);
            return;
        }
        ToastUtils.showErrorToast(R.string.toast_print_start);
        printing = true;
        // The timer only clears the guard; it does not wait for the printer to finish.
        llBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                printing = false;
            }
        }, 5 * 1000);
        // The QR code encodes the whole labelCode at the requested 550 by 550 size.
        Bitmap qr = QRImage.getInstace().createQRImage(labelCode, 550, 550);
        // The barcode encodes the code without its first two characters; for example, "AB123"
        // prints as "123". labelCode must therefore hold at least two characters, or substring throws
        // StringIndexOutOfBoundsException.
        String barcodeText = labelCode.substring(2);
        Bitmap bar = QRImage.getInstace().creatBarcode(barcodeText, 550, 200);

        // The layout is inflated detached and never shown; it holds three sections filled from the
        // same fields.
        View view = View.inflate(this, R.layout.layout_print_preview, null);
        /*快递单*/
        TextView tvOrderNumber = view.findViewById(R.id.tv_order_number);
        TextView tvSendInfo = view.findViewById(R.id.tv_send_info);
        TextView tvSendAddress = view.findViewById(R.id.tv_send_address);
        TextView tvReceiverInfo = view.findViewById(R.id.tv_receiver_info);
        TextView tvReceiveAddress = view.findViewById(R.id.tv_receive_address);
        ImageView ivQr = view.findViewById(R.id.iv_qr);
        ImageView ivBar = view.findViewById(R.id.iv_bar);
        TextView tvBar = view.findViewById(R.id.tv_bar);
        TextView tvTime = view.findViewById(R.id.tv_time);
        /*快递卡纸*/
        TextView tvOrderNumber2 = view.findViewById(R.id.tv_order_number_2);
        TextView tvSendInfo2 = view.findViewById(R.id.tv_send_info_2);
        TextView tvSendAddress2 = view.findViewById(R.id.tv_send_address_2);
        TextView tvReceiverInfo2 = view.findViewById(R.id.tv_receiver_info_2);
        TextView tvReceiveAddress2 = view.findViewById(R.id.tv_receive_address_2);
        ImageView ivTwiceQr = view.findViewById(R.id.iv_twice_qr);
        /*快递小票*/
        TextView tvOrderNumber3 = view.findViewById(R.id.tv_order_number_3);
        TextView tvSendInfo3 = view.findViewById(R.id.tv_send_info_3);
        TextView tvSendAddress3 = view.findViewById(R.id.tv_send_address_3);
        TextView tvReceiverInfo3 = view.findViewById(R.id.tv_receiver_info_3);
        TextView tvReceiveAddress3 = view.findViewById(R.id.tv_receive_address_3);
        TextView tvOrderRemark = view.findViewById(R.id.tv_order_remark);

        // Order mode shows the barcode and its text, hides the first QR and allows three 18sp
        // address lines; packet mode shows that QR with two address lines. The second section's QR
        // is set in both modes.
        if (!isPacket) {
            ivBar.setVisibility(View.VISIBLE);
            tvBar.setVisibility(View.VISIBLE);
            ivQr.setVisibility(View.GONE);
            tvSendAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvReceiveAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvSendAddress.setMaxLines(3);
            tvReceiveAddress.setMaxLines(3);
        } else {
            ivBar.setVisibility(View.GONE);
            tvBar.setVisibility(View.GONE);
            ivQr.setVisibility(View.VISIBLE);
            tvSendAddress.setMaxLines(2);
            tvReceiveAddress.setMaxLines(2);
        }

        // Codes, parties and addresses go into all three sections; the remark goes only into the
        // third and the time only into the first.
        tvOrderNumber.setText(codePrint);
        tvOrderNumber2.setText(codePrint);
        tvOrderNumber3.setText(codePrint);
        tvSendInfo.setText(senderInfo);
        tvSendInfo2.setText(senderInfo);
        tvSendInfo3.setText(senderInfo);
        tvSendAddress.setText(orderSenderAddress);
        tvSendAddress2.setText(orderSenderAddress);
        tvSendAddress3.setText(orderSenderAddress);
        tvReceiverInfo.setText(receiverInfo);
        tvReceiverInfo2.setText(receiverInfo);
        tvReceiverInfo3.setText(receiverInfo);
        tvReceiveAddress.setText(orderRecvieAddress);
        tvReceiveAddress2.setText(orderRecvieAddress);
        tvReceiveAddress3.setText(orderRecvieAddress);
        tvOrderRemark.setText(remark);
        tvTime.setText(timePrint);
        ivQr.setImageBitmap(qr);
        ivBar.setImageBitmap(bar);
        tvBar.setText(barcodeText);
        ivTwiceQr.setImageBitmap(qr);

        // Rendering happens on the calling thread, and only the connection check and the sending
        // run on the pool.
        Bitmap bitmap = convertViewToBitmap(view);

        threadPool = ThreadPool.getInstantiation();
        threadPool.addTask(new Runnable() {
            @Override
            public void run() {
                // The connection is checked on the pool thread at send time; when it is lost, a
                // toast is shown and the bonded list is reloaded on the UI thread through
                // toolbar.post.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                    ToastUtils.showErrorToast(R.string.toast_connect_lost);
                    toolbar.post(new Runnable() {
                        @Override
                        public void run() {
                            loadPairedDevice();
                        }
                    });
                    return;
                }
                // The command language the manager reports picks one of three encodings; any other
                // value sends nothing.
                PrinterCommand printerCommand = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand();
                if (printerCommand == PrinterCommand.CPCL) {

                    CpclCommand cpcl = new CpclCommand();
                    cpcl.addInitializePrinter(1500, 1);

                    //addCGraphics(left,top, mWidth, bitmap);
                    //mWidth：位图字节的宽度。 比如Bitmap bitmap,那么mWidth=bitmap.getWidth()
                    //bitmap:位图图片。
                    cpcl.addCGraphics(0, 0, 560, bitmap);

                    cpcl.addPrint();

                    // The finished CPCL command is sent at once through the manager in slot id.
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(cpcl.getCommand());

                } else if (printerCommand == PrinterCommand.TSC) {
                    // 标签指令
                    LabelCommand tsc = new LabelCommand();
                    //注意事项：标签的宽度和高度是必填参数。单位是毫米（mm）
                    tsc.addSize(80, 180);
                    tsc.addCls();

                    //mWidth：位图字节的宽度。 比如Bitmap bitmap,那么mWidth=bitmap.getWidth()
                    //bitmap:位图图片。
                    tsc.addBitmap(0, 0, 560, bitmap);
                    // 设置打印份数
                    tsc.addPrint(1);
                    // 发送标签
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(tsc.getCommand());

                } else if (printerCommand == PrinterCommand.ESC) {

                    EscCommand esc = new EscCommand();

                    esc.addInitializePrinter();
                    esc.addInitializePrinter();
                    //addRastBitImage(bitmap,mWidth, nMode)
                    //bitmap:位图图片。
                    //mWidth：位图字节的宽度。 比如Bitmap bitmap,那么mWidth=bitmap.getWidth()
                    //nMode:打印图片的模式 0<= nMode <=3
                    esc.addRastBitImage(bitmap, 560, 0);
                    // Three print-and-feed commands follow the image.
                    esc.addPrintAndLineFeed();
                    esc.addPrintAndLineFeed();
                    esc.addPrintAndLineFeed();
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(esc.getCommand());
                }
            }
        });
    }


    /**
     * convertViewToBitmap 构建Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs in both directions let the view take its wanted size, and layout then
        // places it at exactly that size. Measure, layout and cache building must run in this
        // order, or the cache would hold an unlaid-out view.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Discovery is cancelled after the back handling so no scan keeps running once the screen
        // is left.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering())
            mBluetoothAdapter.cancelDiscovery();
    }

    @Override
    protected void onDestroy() {
        // However the screen closes, the receiver registered in initData goes with it.
        unregisterReceiver(mFindBlueToothReceiver);
        super.onDestroy();
    }
}
