/*
 * Serializable bean for one product specification, holding ids, names, prices and quantity as
 * strings; two getters fall back between paired fields.
 */
package com.norsalia.users.activitys.pinhaofan.bean;

import java.io.Serializable;

public class PinHaoFanSkuBean implements Serializable {
    //商品规格id
    private String id;
    private String skuId;
    //商品规格名称
   private String skuName;
    /**
     * Only written through setName and read only as the fallback in getSkuName.
     */
    private String name;
    //商品规格价格
    private String skuPrice;
    //商品规格自己的价格
    private String skuSelfPrice;
    private String skuqty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Prefers the trimmed id and falls back to the trimmed skuId, never returning null: id " 12 "
     * gives "12"; id null or blank with skuId "34" gives "34"; both null gives "".
     */
    public String getOrderSkuId() {
        String normalizedId = id == null ? "" : id.trim();
        if (!normalizedId.isEmpty()) {
            return normalizedId;
        }
        return skuId == null ? "" : skuId.trim();
    }

    /**
     * Returns name when skuName is null or only whitespace; unlike getOrderSkuId it does not trim,
     * and it returns null when name is null as well.
     */
    public String getSkuName() {
        if (skuName == null || skuName.trim().isEmpty()) {
            return name;
        }
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getSkuSelfPrice() {
        return skuSelfPrice;
    }

    public void setSkuSelfPrice(String skuSelfPrice) {
        this.skuSelfPrice = skuSelfPrice;
    }

    public String getSkuqty() {
        return skuqty;
    }

    public void setSkuqty(String skuqty) {
        this.skuqty = skuqty;
    }
}
