package com.elvevio.net.entity.common;

/**
 * The envelope of every reply: code 200 is success, 401 an expired session. data may be null.
 */
public class Rsp<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
