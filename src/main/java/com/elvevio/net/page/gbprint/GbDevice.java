package com.elvevio.net.page.gbprint;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

/**
 * A Bluetooth printer in the device list. The list is kept in SPData as JSON, so only the address,
 * the name and the paired mark are stored; the BluetoothDevice is looked up again from the address.
 */
public class GbDevice {
    private transient BluetoothDevice btDevice;
    private String btMac;
    private String btName;
    private boolean paired;
    /**
     * Not stored: a connection does not outlive the process.
     */
    private transient boolean connected;

    /**
     * For Gson.
     */
    private GbDevice() {
    }

    /**
     * A bonded device.
     */
    public GbDevice(BluetoothDevice btDevice) {
        this(btDevice, true);
    }

    public GbDevice(BluetoothDevice btDevice, boolean paired) {
        this.btDevice = btDevice;
        this.btMac = btDevice.getAddress();
        this.btName = btDevice.getName();
        this.paired = paired;
    }

    public BluetoothDevice getBtDevice() {
        if (btDevice == null) {
            btDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(btMac);
        }
        return btDevice;
    }

    public String getBtName() {
        return btName;
    }

    /**
     * A device looked up again from its address may report no name; the stored one is kept then.
     */
    public void setBtName(String btName) {
        if (!TextUtils.isEmpty(btName)) {
            this.btName = btName;
        }
    }

    public boolean isPaired() {
        return paired;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Same printer when the address is the same, so a device found twice is listed once.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GbDevice)) return false;
        return TextUtils.equals(btMac, ((GbDevice) o).btMac);
    }

    @Override
    public int hashCode() {
        return btMac == null ? 0 : btMac.hashCode();
    }
}
