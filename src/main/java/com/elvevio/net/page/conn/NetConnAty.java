/*
 * Fills in the ConnAty hooks for the server-address switch screen. It supplies a fixed list of
 * labelled base URLs, stores the address of the entry the user picks through SPData, reports the
 * address currently in effect from NetConfig, and gives the screen title.
 */
package com.elvevio.net.page.conn;

import java.util.ArrayList;
import java.util.List;

import lib.data.config.NetConfig;
import lib.data.utils.SPData;

import market.lib.ui.conn.Conn;
import market.lib.ui.conn.ConnAty;

/**
 * 网点端网络地址链接配置
 */
public class NetConnAty extends ConnAty {

    @Override
    public List<Conn> defConnList() {
        // Entries are added in the order shown, with the two public hosts first and then the local
        // development hosts.
        List<Conn> connList = new ArrayList<>();
        connList.add(new Conn("线上", "https://nw3.vendor.example/vendor-nw/"));
        connList.add(new Conn("测试", "http://nw.test.vendor.example/vendor-nw/"));

        connList.add(new Conn("开发甲", "http://192.168.0.238:8084/nw/"));
        connList.add(new Conn("开发乙", "http://192.168.0.235:8084/nw/"));
        connList.add(new Conn("开发丙", "http://192.168.0.167:8084/nw/"));
        connList.add(new Conn("开发丁", "http://192.168.0.36:8084/nw/"));
        connList.add(new Conn("开发戊", "http://192.168.0.144:8084/nw/"));
        return connList;
    }

    /**
     * Only the chosen entry's getIpPort value is stored; its label is not saved anywhere.
     */
    @Override
    public void selectDefConn(Conn conn) {
        //修改缓存地址
        SPData.$().saveNetApi(conn.getIpPort());
    }

    @Override
    public String getConnUrl() {
        // The current address is read from NetConfig rather than from the list, so it can be a
        // value that defConnList does not contain.
        return NetConfig.getNetApi();
    }

    @Override
    public String getConnTitle() {
        return "网点端服务器地址切换";
    }
}
