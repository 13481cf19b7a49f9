/*
 * Flattens a list of GroupListBean shops into one item per goods entry, copying shop fields onto
 * each item and filling a missing picture or title from the shop. fromShops is the only way to
 * build items, since the constructor is private, and all fields are final.
 */
package com.norsalia.users.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 把“门店 -> goodInfo 数组”拍平成一个 item Item 提取策略：
 *  - tgId = goodInfo.id
 *  - type = goodInfo.type
 *  - shopId、shopName、shopLogo 来自外层 GroupListBean
 *  - picture: 优先 goodInfo.picture，兜底为 shop.shopLogo
 *  - title:   优先 goodInfo.desc，兜底为 shop.shopName
 *  - price / originalPrice 直接来自 goodInfo
 */
public class TravelGroupProductItem {

    private final String tgId;
    private final String type;

    private final String shopId;
    private final String shopName;
    private final String shopLogo;

    private final String picture;
    private final String title;

    private final String price;
    private final String originalPrice;

    /**
     * Example: a goods entry with picture "" and desc "Lake tour" in a shop named "Harbor" with
     * logo L gets picture L and title "Lake tour"; a null desc would make the title "Harbor".
     */
    private TravelGroupProductItem(GroupListBean shop, GroupListBean.GoodInfoBean good) {
        this.tgId          = good.getId();
        this.type          = good.getType();
        this.shopId        = shop.getShopId();
        this.shopName      = shop.getShopName();
        this.shopLogo      = shop.getShopLogo();
        // goodInfo 里 picture / desc 可能为空
        this.picture       = isEmpty(good.getPicture()) ? shop.getShopLogo() : good.getPicture();
        this.title         = isEmpty(good.getDesc())    ? shop.getShopName() : good.getDesc();
        this.price         = good.getPrice();
        this.originalPrice = good.getFaceValue();
    }

    /** 展平整个列表 */
    public static List<TravelGroupProductItem> fromShops(List<GroupListBean> shops) {
        List<TravelGroupProductItem> result = new ArrayList<>();
        // A null input gives an empty list, not null, so callers can iterate the result directly.
        if (shops == null) return result;
        for (GroupListBean shop : shops) {
            // Null shops, shops with a null goods list and null goods entries are skipped: two
            // shops, one with null goodInfo and one with three entries of which one is null, yield
            // two items.
            if (shop == null || shop.getGoodInfo() == null) continue;
            for (GroupListBean.GoodInfoBean g : shop.getGoodInfo()) {
                if (g == null) continue;
                result.add(new TravelGroupProductItem(shop, g));
            }
        }
        return result;
    }

    /**
     * Only null and length zero count as empty; a string of spaces is kept as a picture or title.
     */
    private static boolean isEmpty(String s) { return s == null || s.length() == 0; }

    // ---- Getter ----
    public String getTgId()          { return tgId; }
    public String getType()          { return type; }
    public String getShopId()        { return shopId; }
    public String getShopName()      { return shopName; }
    public String getShopLogo()      { return shopLogo; }
    public String getPicture()       { return picture; }
    public String getTitle()         { return title; }
    public String getPrice()         { return price; }
    public String getOriginalPrice() { return originalPrice; }

}
