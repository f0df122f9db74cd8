package com.elvevio.net.entity.node;

/**
 * 地区: code and name.
 */
public class Area {

    private String areaCode;
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }
}
