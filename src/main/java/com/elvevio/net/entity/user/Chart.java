/*
 * Mutable data holder for one chat record, with getters and setters that store and return values
 * unchanged. Nothing is validated, so null strings and any int or long values pass through as
 * given.
 */
package com.elvevio.net.entity.user;

public class Chart {
    private int chatId;
    private int chatUserId;
    /**
     * The subject type is a bare int code, and this class enforces no range or meaning for it.
     */
    private int chatSubjectType;
    private String chatContent;
    /**
     * Deleted is only a flag on the record, so a deleted chat still exists as an object. Code
     * reading these records has to check isChatIsDeleted itself.
     */
    private boolean chatIsDeleted;
    private long chatCreatTime;
    private String chatAnnex;

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public int getChatUserId() {
        return chatUserId;
    }

    public void setChatUserId(int chatUserId) {
        this.chatUserId = chatUserId;
    }

    public int getChatSubjectType() {
        return chatSubjectType;
    }

    public void setChatSubjectType(int chatSubjectType) {
        this.chatSubjectType = chatSubjectType;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public boolean isChatIsDeleted() {
        return chatIsDeleted;
    }

    public void setChatIsDeleted(boolean chatIsDeleted) {
        this.chatIsDeleted = chatIsDeleted;
    }

    public long getChatCreatTime() {
        return chatCreatTime;
    }

    public void setChatCreatTime(long chatCreatTime) {
        this.chatCreatTime = chatCreatTime;
    }

    public String getChatAnnex() {
        return chatAnnex;
    }

    public void setChatAnnex(String chatAnnex) {
        this.chatAnnex = chatAnnex;
    }
}
