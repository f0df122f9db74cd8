package com.elvevio.net.entity.user;

import java.util.List;

/**
 * One page of the feedback chat.
 */
public class ChartBox {

    private List<Chart> list;

    public List<Chart> getList() {
        return list;
    }
}
