/*
 * Shows the user's messages grouped under day headers and lets the user select and delete them.
 * parse flattens a MsgBox into a single list with a header item followed by that day's messages
 * for each day. The presenter's refresh loads the first page, and add loads later pages and merges
 * messages from the day already shown last so the day header is not repeated. In editing mode,
 * taps toggle selection, and deleteSelected sends the selected message ids to the server and then
 * reloads from the first page.
 */
package com.elvevio.net.fragment;

import com.elvevio.net.R;
import com.elvevio.net.adapter.MsgAdapter;
import com.elvevio.net.entity.msg.DateMsg;
import com.elvevio.net.entity.msg.Msg;
import com.elvevio.net.entity.msg.MsgBox;
import com.elvevio.net.entity.msg.MsgItem;
import com.elvevio.net.event.FabNumEvent;
import com.elvevio.net.http.RxAction;
import com.elvevio.net.http.task.NetReq;

import java.util.ArrayList;
import java.util.List;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.fragment.BaseListFragment;
import market.lib.ui.presenter.BaseListContract;
import market.lib.ui.presenter.BaseListPresenter;
import market.lib.ui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public
class MsgListFrg extends BaseListFragment<MsgItem> {
    /**
     * Checked by onItemClick; when false, taps change nothing.
     */
    private boolean editing;
    /**
     * Same object as the base adapter, kept with its concrete type so setEditing can reach
     * MsgAdapter's editing switch.
     */
    private MsgAdapter msgAdapter;

    @Override
    protected
    RecyclerAdapter<MsgItem> initAdapter() {
        msgAdapter=new MsgAdapter(getContext());
        return msgAdapter;
    }

    @Override
    protected
    BaseListContract.IPresenter initPresenter() {
        return new BaseListPresenter(this){
            @Override
            public
            void refresh(int size) {
                // Always asks for page 1 with the requested size; on failure the view is still
                // called back, with null, so it is not left waiting.
                NetReq.$().getMsgApi()
                        .msgBox(1,size)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<MsgBox>(){
                            @Override
                            public
                            void onRsp(MsgBox rsp) {
                                 view.onRefresh( parse(rsp));
                            }

                            @Override
                            public
                            void onError(Throwable e) {
                                super.onError(e);
                                view.onRefresh(null);
                            }
                        });
            }

            @Override
            public
            void add(int index, int size) {
                NetReq.$().getMsgApi()
                        .msgBox(index,size)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxAction<MsgBox>(){
                            @Override
                            public
                            void onRsp(MsgBox rsp) {
                                // Example: the last shown message is from day A and the page
                                // parses to [headerA, m1(A), m2(A), headerB, m3(B)]; m1 matches,
                                // so the result is [m1, m2, headerB, m3] and the second headerA is
                                // dropped.
                                List<MsgItem> list= parse(rsp);

                                MsgItem lastItem=mAdapter.getLastItem();

                                // index 0 holds the date header, the first message follows it
                                if(list==null||list.isEmpty()||!inSameDay(list.get(1),lastItem)){
                                    view.onAdd(list);
                                    return;
                                }

                                List<MsgItem> sameMsgList=new ArrayList<MsgItem>();
                                List<MsgItem> dateMsgList=new ArrayList<MsgItem>();


                                // The loop starts at 1 to skip that header. Messages on the same
                                // day as lastItem are placed ahead of everything else from the
                                // page; later date headers stay with their own day.
                                for (int i=1;i<list.size();i++){
                                    MsgItem msgItem=list.get(i);
                                    if(!msgItem.isDate()&&inSameDay(msgItem,lastItem)) sameMsgList.add(msgItem);
                                    else dateMsgList.add(msgItem);
                                }

                                // Same-day messages are added first so they join the day already
                                // at the bottom of the list.
                                sameMsgList.addAll(dateMsgList);

                                view.onAdd(sameMsgList);
                            }

                            @Override
                            public
                            void onError(Throwable e) {
                                super.onError(e);
                                view.onAdd(null);
                            }

                            // Compares the part of each creation time before the first space; a
                            // time with no space gives fewer than two parts and counts as a
                            // different day.
                            private
                            boolean inSameDay(MsgItem o,MsgItem n) {
                                String oldDate=o.getMsg().getStaffMessageCreatTime();
                                String newDate=n.getMsg().getStaffMessageCreatTime();

                                String oldArr[]=oldDate.split(" ");

                                String newArr[]=newDate.split(" ");

                                if(oldArr==null||newArr==null||oldArr.length<2||newArr.length<2) return false;

                                return oldArr[0].equals(newArr[0]);
                            }
                        });
            }
        };
    }




    /**
     * Returns null for a missing box or an empty day list, which the callers treat as no data;
     * otherwise one header from getTime precedes each day's messages.
     */
    private
    List<MsgItem> parse(MsgBox box){
        if(box==null) return null;

        List<MsgItem> list=new ArrayList<MsgItem>();

        List<DateMsg> dateMsgList=box.getDataList();

        if(dateMsgList==null||dateMsgList.isEmpty()) return null;

        for (DateMsg dateMsg:dateMsgList) {
            String date=dateMsg.getTime();
            list.add(new MsgItem(date));
            for (Msg msg:dateMsg.getData()) {
                list.add(new MsgItem(msg));
            }
        }
        return list;
    }


    /**
     * Only flips selection while editing, and redraws just the tapped row.
     */
    @Override
    public
    void onItemClick(MsgItem item,int position) {
        if(!editing) return;
       item.setSelected(!item.isSelected());
        mAdapter.notifyItemChanged(position);
    }


    /**
     * Switches the adapter's editing mode and redraws all rows, since every row may change.
     */
    public
    void setEditing(boolean editing) {
        this.editing = editing;
        msgAdapter.setEditing(editing);
        msgAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the flag on every item, headers included; deleteSelected skips headers anyway.
     */
    public
    void selectAll(boolean selected){
        for (MsgItem item:mAdapter.getData()
             ) {
            item.setSelected(selected);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Example: selected messages with ids 3 and 7 build "3,7,", the trailing comma is cut, and
     * "3,7" is sent. An empty list shows a toast, while a list with nothing selected returns with
     * no message.
     */
    public
    void deleteSelected(){
        StringBuffer id=new StringBuffer();
        List<MsgItem> data=mAdapter.getData();
        if(data.isEmpty()){
            ToastUtils.showShortToast(R.string.toast_msg_unselecte);
            return;
        }
        for (MsgItem msg:data) {
            if(msg.isDate()||!msg.isSelected()) continue;
            id.append(msg.getMsg().getStaffMessageId()+",");
        }
        if(id.length()==0) return;
        id.deleteCharAt(id.length()-1);
        showLoading();
        NetReq.$().getMsgApi()
                .deleteMsgs(id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAction<Void>(){
                    @Override
                    public
                    void onRsp(Void rsp) {
                        closeLoading();
                        // After a delete succeeds, a FabNumEvent goes out on the default EventBus,
                        // the list reloads from page 1, and a completion toast is shown; on error
                        // only the loading dialog is closed.
                        EventBus.getDefault().post(new FabNumEvent());
                        mPresenter.refresh(pageSize);
                        ToastUtils.showShortToast(R.string.delete_complete);
                    }

                    @Override
                    public
                    void onError(Throwable e) {
                        super.onError(e);
                        closeLoading();
                    }
                });
    }

}
