/*
 * Fills a shared list screen with a title, an empty request name, a mockOnly flag of true and two
 * goods items built in code. Each item is given an id, a name, a category line, a stock line, an
 * image URL and a price in points.
 */
package com.norsalia.users.activitys;

import com.norsalia.users.beans.PropertyDisplayItem;

import java.util.ArrayList;
import java.util.List;

public class PointGoodsListAct extends BasePropertySketchListAct {
    @Override
    protected String pageTitle() {
        return "浏览商品";
    }

    @Override
    protected String requestName() {
        return "";
    }

    @Override
    protected boolean mockOnly() {
        return true;
    }

    @Override
    protected List<PropertyDisplayItem> mockItems() {
        List<PropertyDisplayItem> list = new ArrayList<>();
        list.add(new PropertyDisplayItem("goods-1", "生活用纸组合装", "积分兑换商品", "库存 20",
                "https://images.unsplash.com/photo-1584556812952-905ffd0c611a?w=800", "1200积分"));
        list.add(new PropertyDisplayItem("goods-2", "保温杯", "积分兑换商品", "库存 12",
                "https://images.unsplash.com/photo-1602143407151-7111542de6e8?w=800", "1800积分"));
        return list;
    }
}
