/*
 * Wraps one page of published orders: the list of OrderPublish items together with the QueryPage
 * details describing that page.
 */
package com.elvevio.net.entity.order;

import com.elvevio.net.entity.common.QueryPage;

import java.util.List;

public class OrderPublishBox {

    private QueryPage queryPage;
    private List<OrderPublish> list;

    public QueryPage getQueryPage() {
        return queryPage;
    }

    public void setQueryPage(QueryPage queryPage) {
        this.queryPage = queryPage;
    }

    public List<OrderPublish> getList() {
        return list;
    }

    public void setList(List<OrderPublish> list) {
        this.list = list;
    }
}
