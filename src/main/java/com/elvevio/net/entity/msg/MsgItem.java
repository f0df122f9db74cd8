/*
 * One row of a message list that is either a date header or a message; each constructor sets only
 * its own field and fixes isDate to match.
 */
package com.elvevio.net.entity.msg;

import com.elvevio.net.entity.common.Selectable;

public class MsgItem extends Selectable {
    private boolean isDate;
    private String date;
    private Msg msg;

    public MsgItem(String date) {
        this.date = date;
        isDate = true;
    }

    public MsgItem(Msg msg) {
        this.msg = msg;
        isDate = false;
    }

    public boolean isDate() {
        return isDate;
    }

    /**
     * This overloads setDate(String), but it flips the row kind without clearing date or msg.
     */
    public void setDate(boolean date) {
        isDate = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }
}
