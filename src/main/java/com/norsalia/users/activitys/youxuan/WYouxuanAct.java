/*
 * Reuses the PickYourselfAct shop list, changing only the title and adding isYxShop=1 to the
 * request parameters the parent builds.
 */
package com.norsalia.users.activitys.youxuan;

import com.norsalia.users.activitys.PickYourselfAct;

import java.util.Map;

/**
 * 外卖优选：附近的优选商家（isYxShop），同上门自提一样的商家列表，点进店铺。
 */
public class WYouxuanAct extends PickYourselfAct {

    @Override
    protected String screenTitle() {
        return "优选商家";
    }

    @Override
    protected void putFilter(Map<String, String> params) {
        params.put("isYxShop", "1");
    }
}
