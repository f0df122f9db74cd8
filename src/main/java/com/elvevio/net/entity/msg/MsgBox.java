/*
 * Pairs a list of Msg with a list of DateMsg groups; both are stored by reference as given and
 * stay null until set.
 */
package com.elvevio.net.entity.msg;

import java.util.List;

public class MsgBox {

    //消息类型
    private List<Msg> sysType;
    //消息时间分组
    private List<DateMsg> dataList;


    public List<Msg> getSysType() {
        return sysType;
    }

    public void setSysType(List<Msg> sysType) {
        this.sysType = sysType;
    }


    public List<DateMsg> getDataList() {
        return dataList;
    }

    public void setDataList(List<DateMsg> dataList) {
        this.dataList = dataList;
    }
}
