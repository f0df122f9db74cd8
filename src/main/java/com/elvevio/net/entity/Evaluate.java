/*
 * Holds one order evaluation: its id, the order id, the sender's phone, an integer score, the
 * comment text, the user's portrait URL, a deleted flag and two timestamps. Every member is a
 * plain getter or setter with no validation or derived value.
 */
package com.elvevio.net.entity;

public class Evaluate {
    /**
     * 评价编号ID
     */
    private int ocomment_id;
    /**
     * 订单ID
     */
    private int ocomment_order_id;
    /**
     * 寄件人电话
     */
    private long order_sender_tel;
    /**
     * 评价时间
     */
    private long ocomment_time;
    /**
     * 评价分数
     */
    private int ocomment_score;
    /**
     * 是否删除
     */
    private boolean ocomment_is_deleted;
    /**
     * 创建时间
     */
    private long ocomment_creat_time;
    /**
     * 评论内容
     */
    private String ocomment_content;
    /**
     * 用户头像地址
     */
    private String user_portrait_url;

    /**
     * The evaluation time and the creation time are kept in separate long fields, and nothing here
     * relates or converts one to the other.
     */
    public long getOcomment_time() {
        return ocomment_time;
    }

    public void setOcomment_time(long ocomment_time) {
        this.ocomment_time = ocomment_time;
    }

    /**
     * Any int is accepted, because no range is enforced for the score.
     */
    public int getOcomment_score() {
        return ocomment_score;
    }

    public void setOcomment_score(int ocomment_score) {
        this.ocomment_score = ocomment_score;
    }

    /**
     * The flag is only stored; nothing in this class hides or filters deleted entries.
     */
    public boolean isOcomment_is_deleted() {
        return ocomment_is_deleted;
    }

    public void setOcomment_is_deleted(boolean ocomment_is_deleted) {
        this.ocomment_is_deleted = ocomment_is_deleted;
    }

    public long getOcomment_creat_time() {
        return ocomment_creat_time;
    }

    public void setOcomment_creat_time(long ocomment_creat_time) {
        this.ocomment_creat_time = ocomment_creat_time;
    }

    public String getOcomment_content() {
        return ocomment_content;
    }

    public void setOcomment_content(String ocomment_content) {
        this.ocomment_content = ocomment_content;
    }

    public String getUser_portrait_url() {
        return user_portrait_url;
    }

    public void setUser_portrait_url(String user_portrait_url) {
        this.user_portrait_url = user_portrait_url;
    }

    public int getOcomment_id() {
        return ocomment_id;
    }

    public void setOcomment_id(int ocomment_id) {
        this.ocomment_id = ocomment_id;
    }

    public int getOcomment_order_id() {
        return ocomment_order_id;
    }

    public void setOcomment_order_id(int ocomment_order_id) {
        this.ocomment_order_id = ocomment_order_id;
    }

    /**
     * Because the phone is held as a long, leading zeros and symbols are lost.
     */
    public long getOrder_sender_tel() {
        return order_sender_tel;
    }

    public void setOrder_sender_tel(long order_sender_tel) {
        this.order_sender_tel = order_sender_tel;
    }
}
