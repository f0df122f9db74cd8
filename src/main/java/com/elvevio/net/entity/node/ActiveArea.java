package com.elvevio.net.entity.node;

import java.util.List;

/**
 * The provinces that have active sites.
 */
public class ActiveArea {

    private List<Area> provinceAreas;

    public List<Area> getProvinceAreas() {
        return provinceAreas;
    }
}
