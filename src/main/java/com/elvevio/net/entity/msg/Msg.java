/*
 * Holds one staff message as plain fields with getters and setters and no checks. The content,
 * creation time and order number are kept as strings, and the type, id and read flag as ints, so
 * callers must parse or interpret them.
 */
package com.elvevio.net.entity.msg;

public class Msg {
    private String staffMessageContent;//消息内容
    /**
     * Kept as text, so sorting or grouping messages by time needs the caller to parse it first.
     */
    private String staffMessageCreatTime;//消息创建时间
    private int staffMessageType;//消息类型
    private int staffMessageId;// 消息id
    private String staffMessageOrderNo;// 订单号
    /**
     * This is an int rather than a boolean, and this class gives no meaning to its values.
     */
    private int staffMessageIsRead;//是否已读


    public String getStaffMessageContent() {
        return staffMessageContent;
    }

    public void setStaffMessageContent(String staffMessageContent) {
        this.staffMessageContent = staffMessageContent;
    }

    public int getStaffMessageIsRead() {
        return staffMessageIsRead;
    }

    public void setStaffMessageIsRead(int staffMessageIsRead) {
        this.staffMessageIsRead = staffMessageIsRead;
    }

    public String getStaffMessageCreatTime() {
        return staffMessageCreatTime;
    }

    public void setStaffMessageCreatTime(String staffMessageCreatTime) {
        this.staffMessageCreatTime = staffMessageCreatTime;
    }

    public int getStaffMessageType() {
        return staffMessageType;
    }

    public void setStaffMessageType(int staffMessageType) {
        this.staffMessageType = staffMessageType;
    }

    public int getStaffMessageId() {
        return staffMessageId;
    }

    public void setStaffMessageId(int staffMessageId) {
        this.staffMessageId = staffMessageId;
    }

    public String getStaffMessageOrderNo() {
        return staffMessageOrderNo;
    }

    public void setStaffMessageOrderNo(String staffMessageOrderNo) {
        this.staffMessageOrderNo = staffMessageOrderNo;
    }
}
