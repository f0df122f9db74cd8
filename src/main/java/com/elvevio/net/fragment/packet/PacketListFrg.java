/*
 * Lists packets of one status, given through open() as a fragment argument, and pages through them
 * using the last loaded packet's id as the cursor. Tapping a row opens either the packet detail
 * screen for a result, when the status is 7, or fetches delivery data and opens the delivery
 * screen. The row button sends the packet out, removes its row, and posts a packet event. An
 * EventBus subscription reloads the list on packet or status -1 events, and a call event shows a
 * dialog that opens the dialer.
 */
package com.elvevio.net.fragment.packet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.elvevio.net.R;
import com.elvevio.net.adapter.PacketAdapter;
import com.elvevio.net.entity.common.CallEvent;
import com.elvevio.net.entity.packet.Packet;
import com.elvevio.net.entity.packet.PacketDelivery;
import com.elvevio.net.event.OperateEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;
import com.elvevio.net.page.packet.PacketDeliveryAty;
import com.elvevio.net.page.packet.PacketDetailAty;

import java.util.List;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.fragment.BaseListFragment;
import market.lib.ui.presenter.BaseListContract;
import market.lib.ui.presenter.BaseListPresenter;
import market.lib.ui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PacketListFrg extends BaseListFragment<Packet> {
    /**
     * Request code for the packet detail screen, checked in onActivityResult.
     */
    private static final int REQ_CODE = 1344;

    /**
     * Read from the arguments in getIntentValue, then passed to the adapter and to every list
     * request.
     */
    private int packetStatue;
    /**
     * Holds the most recent call dialog so its cancel button can dismiss it; each call event
     * creates a new one and replaces it.
     */
    AlertDialog alertCall;

    /**
     * The status is stored in the fragment's arguments rather than a field, so Android keeps it
     * when it recreates the fragment.
     */
    public static PacketListFrg open(int packetStatue) {
        PacketListFrg packetListFrg = new PacketListFrg();
        Bundle bundle = new Bundle();
        bundle.putInt("packetStatue", packetStatue);
        packetListFrg.setArguments(bundle);
        return packetListFrg;
    }

    @Override
    protected void getIntentValue(Bundle bundle) {
        packetStatue = bundle.getInt("packetStatue");
    }

    @Override
    protected RecyclerAdapter<Packet> initAdapter() {
        return new PacketAdapter(getContext(), packetStatue);
    }

    @Override
    protected BaseListContract.IPresenter initPresenter() {
        return new BaseListPresenter(this) {
            @Override
            public void refresh(int pageSize) {
                // Refresh ignores pageSize and asks for the first page of this status, with cursor
                // 0.
                NetReq.$().getPacketApi().listPacket(packetStatue, 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<List<Packet>>() {
                            @Override
                            public void onRsp(List<Packet> packets) {
                                view.onRefresh(packets);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.onError(e);
                            }
                        });
            }

            @Override
            public void add(int page, int pageSize) {
                // The last loaded packet's id is the paging cursor for the next page. With no rows
                // there is no cursor, so paging ends with a null batch.
                final Packet lastItem = mAdapter.getLastItem();
                if (lastItem == null) {
                    view.onAdd(null);
                    return;
                }

                NetReq.$().getPacketApi().listPacket(packetStatue, lastItem.getPackageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<List<Packet>>() {
                            @Override
                            public void onRsp(List<Packet> packets) {
                                view.onAdd(packets);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.onError(e);
                            }
                        });
            }
        };
    }

    @Override
    public void onItemClick(Packet packet, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("packetId", packet.getPackageId());
        // Packets of status 7 open the detail screen for a result that may remove the row; every
        // other status loads delivery data first.
        if (packetStatue == 7) {
            startActivityForResult(PacketDetailAty.class, bundle, REQ_CODE);
        } else {
            openPacketDelivery(packet.getPackageId());
        }
    }

    @Override
    public void onItemChildClick(int viewId, Packet packet) {
        // Only the tv_btn child view sends a packet out; other child clicks are ignored.
        if (viewId == R.id.tv_btn)
            packetOut(packet.getPackageId(), packet);
    }

    private void packetOut(int packetId, final Packet packet) {
        showLoading();
        // The packet is sent out with a second argument of 0.
        NetReq.$().getOperateApi().packetOut(packetId, 0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>() {

                    @Override
                    public void onRsp(Void aVoid) {
                        closeLoading();
                        // The index is taken before removal, because indexOf would return -1
                        // afterwards.
                        int index = mAdapter.getData().indexOf(packet);
                        mAdapter.getData().remove(packet);
                        // If that was the last row, the list is reloaded instead of reporting the
                        // single removal.
                        if (mAdapter.getData().isEmpty())
                            refreshListData();
                        else {
                            mAdapter.notifyItemRemoved(index);
                        }

                        // Every subscriber to OperateEvent gets this, so other packet lists can
                        // reload and show the changed status.
                        EventBus.getDefault().post(OperateEvent.buildPacketEvent(0, packetId));
                        ToastUtils.showShortToast(R.string.packet_out_complete);
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoading();
                        super.onError(e);
                    }
                });
    }

    private void openPacketDelivery(int packetId) {
        showLoading();
        NetReq.$().getPacketApi().packetDelivery(packetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<PacketDelivery>() {
                    @Override
                    public void onRsp(PacketDelivery packetDelivery) {
                        closeLoading();
                        // A null delivery response opens nothing, though the loading view is
                        // already closed.
                        if (packetDelivery == null) return;
                        Bundle bundle = new Bundle();
                        bundle.putInt("packetId", packetId);
                        bundle.putParcelable("packetDelivery", packetDelivery);
                        startActivity(PacketDeliveryAty.class, bundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeLoading();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 200 with the packet's id removes only the first matching row, then
        // stops; an empty list after removal is reloaded instead.
        if (requestCode == REQ_CODE && resultCode == 200) {
            int packetId = data.getExtras().getInt("packetId");
            List<Packet> packets = mAdapter.getData();
            for (int i = 0; i < packets.size(); i++) {
                if (packets.get(i).getPackageId() == packetId) {
                    mAdapter.getData().remove(i);
                    if (mAdapter.getData().isEmpty()) {
                        refreshListData();
                        break;
                    } else {
                        mAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperateEvent(OperateEvent event) {
        // Any packet-type event, or any event with status -1, reloads the list from the first
        // page.
        if (event.getType() == OperateEvent.TYPE_PACKET || event.getStatue() == -1)
            mPresenter.refresh(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCallDialog(CallEvent callEvent) {
        final String phone = callEvent.getPhone();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_call, null);
        view.findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(phone);
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertCall.dismiss();
            }
        });
        alertCall = new AlertDialog.Builder(getActivity(), R.style.AlertDialog).create();
        alertCall.show();
        // The custom view is put into the dialog's window after show(), replacing the window's
        // content.
        alertCall.getWindow().setContentView(view);
    }

    private void callPhone(String phone) {

        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));

        startActivity(intent);
    }
}
