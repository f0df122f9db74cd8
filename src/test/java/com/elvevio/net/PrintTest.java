package com.elvevio.net;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvevio.net.adapter.GbDeviceAdapter;
import com.elvevio.net.entity.order.OrderDetail;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.gbprint.PreviewActivity;
import com.elvevio.net.page.gbprint.PrintGbActivity;
import com.elvevio.net.page.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An order's waybill from its detail, through discovery, connection and preview, to the label
 * commands a TSPL printer on the host's Bluetooth receives. A phone's density: the label is drawn
 * through the drawing cache, whose size the screen bounds.
 */
@Config(qualifiers = "+xxhdpi")
public class PrintTest extends AppTestBase {

    @Test
    public void printsTheWaybillToALabelPrinter() throws Exception {
        shadowOf(App.$()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        ShadowBluetoothDevice shadowPrinter = shadowOf(printer);
        shadowPrinter.setName("GP-2120TU");
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());

        signIn(CONTRACTOR);
        OrderDetail order = NetReq.$().getOrderApi().orderDetail(1041).toBlocking().first().getData();
        Bundle extras = new Bundle();
        extras.putParcelable("orderDetail", order);
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtras(extras));
        click(detail, R.id.tv_btn_print);
        PrintGbActivity print = next(detail, PrintGbActivity.class);

        // discovery finds the printer; a tap on its row connects
        click(print, R.id.tv_tool_navi);
        print.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        print.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        RecyclerView list = print.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 1);
        tap(list, 0);
        tap(list, 0); // again while the first try is pending
        assertEquals("连接中", lastToast());

        // the printer answers the label language's status query (the second one asked)
        InputStream fromApp = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        Thread printerSide = new Thread(() -> {
            try {
                int b;
                while ((b = fromApp.read()) != -1) {
                    received.write(b);
                    if (received.size() == 6) shadowOf(socket).getInputStreamFeeder().write(0);
                }
            } catch (Exception ignored) {
            }
        });
        printerSide.setDaemon(true);
        printerSide.start();
        TextView state = print.findViewById(R.id.tv_statue);
        waitFor(() -> print.getString(R.string.str_conn_state_connected).equals(state.getText().toString()));
        assertEquals("00:11:22:33:44:55", lib.data.utils.SPData.$().getLastBluetoothMac());
        assertEquals(View.VISIBLE, print.findViewById(R.id.ll_btn).getVisibility());

        // a printer found later goes on top, in the row that showed the connected one, without its icon
        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(other).setName("GP-3120TU");
        print.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.layout(0, 0, 360, 600);
        assertNull(((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_bt_icon)).getDrawable());

        click(print, R.id.btn_preview);
        PreviewActivity preview = next(print, PreviewActivity.class);
        assertTrue(texts(preview.getWindow().getDecorView()).toString().contains(order.getOrderTrackingCode()));

        click(print, R.id.btn_print);
        waitFor(() -> new String(received.toByteArray(), StandardCharsets.ISO_8859_1).contains("PRINT 1"));
        String label = new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(label, label.contains("SIZE 80 mm,180 mm") && label.contains("CLS") && label.contains("BITMAP 0,0,70,"));

        // a rescan lists the printer, bonded by now, as connected; trying another printer ends that link and its mark
        shadowPrinter.setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        click(print, R.id.tv_tool_navi);
        print.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        print.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        GbDeviceAdapter rows = (GbDeviceAdapter) list.getAdapter();
        waitFor(() -> rows.getItemCount() == 2);
        assertTrue(rows.getData().get(1).isConnected());
        tap(list, 0); // the other printer answers no status query
        waitFor(() -> print.getString(R.string.toast_disconnect).equals(lastToast()));
        assertFalse(rows.getData().get(1).isConnected());
    }

    /** Taps row i of list, laid out at a phone's width first. */
    private static void tap(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 600);
        list.getChildAt(i).performClick();
    }
}
