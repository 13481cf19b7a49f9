/*
 * Holds one goods line as five Strings: gName, goodsCount, gPrice, goodsId and unit, with plain
 * accessors and no checks. TaoCanListbean keeps a list of these under goodsList.
 */
package com.norsalia.users.beans;

public class TaoCanBean {
    /**
     * gName : ***
     * goodsCount : ***
     * gPrice : ***
     * goodsId : ***
     * unit : ***
     */

    private String gName;
    private String goodsCount;
    private String gPrice;
    private String goodsId;
    private String unit;

    /**
     * Accessor names keep the lower-case letter after get, as getgName and setgName, matching the
     * field gName; getgPrice follows the same pattern.
     */
    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getgPrice() {
        return gPrice;
    }

    public void setgPrice(String gPrice) {
        this.gPrice = gPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
