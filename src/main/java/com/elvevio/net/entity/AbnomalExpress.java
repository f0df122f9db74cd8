/*
 * Holds one abnormal express order: sender and receiver names, phones and addresses, a tracking
 * code, the exception order id and a rejection reason code. Two methods turn integer codes into
 * string resource ids rather than text, so callers must resolve the result through a Context.
 * getStatus reads the stored rejection reason, while getStatusText maps an order status passed in
 * and ignores the fields. Both return R.string.rest for any code they do not list.
 */
package com.elvevio.net.entity;

import com.elvevio.net.R;

public class AbnomalExpress {

    /**
     * 订单实体类
     */

    private String sendName;                //寄件人姓名
    private String receiveName;             //收件人姓名
    private String sendAddress;             //寄件人地址
    private String receiveAddress;          //收件人地址
    private int excepOrderId;               //异常订单ID
    private int excepRejectionReason;       //拒收原因
    private String orderTrackingode;        //订单编号

    private String sendTelphone;            //寄件人电话
    private String receiveTelphone;         //收件人电话

    /**
     * Maps rejection reasons 1 to 5 onto string ids; for example 3 gives
     * thePlatformCanNotReceiveExpress. Any other value, including the 0 an unset field holds,
     * falls through to R.string.rest.
     */
    public int getStatus() {
        switch (excepRejectionReason) {
            case 1:
                return R.string.forbiddenObject;

            case 2:
                return R.string.discrepancy;

            case 3:
                return R.string.thePlatformCanNotReceiveExpress;

            case 4:
                return R.string.unreached_address;

            case 5:
                return R.string.otherReason;
        }
        return R.string.rest;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public int getExcepOrderId() {
        return excepOrderId;
    }

    public void setExcepOrderId(int excepOrderId) {
        this.excepOrderId = excepOrderId;
    }

    public String getOrderTrackingode() {
        return orderTrackingode;
    }

    public void setOrderTrackingode(String orderTrackingode) {
        this.orderTrackingode = orderTrackingode;
    }

    public int getExcepRejectionReason() {
        return excepRejectionReason;
    }

    public void setExcepRejectionReason(int excepRejectionReason) {
        this.excepRejectionReason = excepRejectionReason;
    }

    public String getSendTelphone() {
        return sendTelphone;
    }

    public void setSendTelphone(String sendTelphone) {
        this.sendTelphone = sendTelphone;
    }

    public String getReceiveTelphone() {
        return receiveTelphone;
    }

    public void setReceiveTelphone(String receiveTelphone) {
        this.receiveTelphone = receiveTelphone;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    /**
     * Depends only on its argument and maps order statuses 1 to 15 in sequence; for example 12
     * gives R.string.rejection, while 0 or 16 falls through to R.string.rest.
     */
    public int getStatusText(int orderStatus) {
        switch (orderStatus) {
            case 1:
                return R.string.placeAnOrder;

            case 2:
                return R.string.confirm;

            case 3:
                return R.string.order_btn_take;

            case 4:
                return R.string.navi_packet;

            case 5:
                return R.string.transfer;

            case 6:
                return R.string.checkAndAccept;

            case 7:
                return R.string.send;

            case 8:
                return R.string.delivery;

            case 9:
                return R.string.haveEvaluation;

            case 10:
                return R.string.normalCancel;

            case 11:
                return R.string.abnormalCancellation;

            case 12:
                return R.string.rejection;

            case 13:
                return R.string.lose;

            case 14:
                return R.string.broken;

            case 15:
                return R.string.issue;
        }
        return R.string.rest;
    }
}
