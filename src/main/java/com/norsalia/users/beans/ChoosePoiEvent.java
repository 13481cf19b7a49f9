/*
 * Event wrapping one PoiItem from the com.amap services package, fixed at construction because
 * there is no setter.
 */
package com.norsalia.users.beans;

import com.amap.api.services.core.PoiItem;

/**
 *
 * 地址页选择一个PoiItem事件
 */

public class ChoosePoiEvent {
    private PoiItem poiItem;

    public ChoosePoiEvent(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }
}
