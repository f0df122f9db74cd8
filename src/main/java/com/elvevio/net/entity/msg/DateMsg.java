package com.elvevio.net.entity.msg;

import java.util.List;

/**
 * 消息时间分组: the messages of one day, time being that day as "yyyy-MM-dd".
 */
public class DateMsg {

    private String time;
    private List<Msg> data;

    public String getTime() {
        return time;
    }

    public List<Msg> getData() {
        return data;
    }
}
