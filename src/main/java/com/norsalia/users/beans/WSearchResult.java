/*
 * Holds a search result: an int count, a logo string and three lists of ShopListBean entries.
 * Access is through plain getters and setters.
 */
package com.norsalia.users.beans;

import java.util.List;

public class WSearchResult {
    private int outCount;
    private String outLogo;
    private List<ShopListBean> oneList;
    private List<ShopListBean> twoList;

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public String getOutLogo() {
        return outLogo;
    }

    public void setOutLogo(String outLogo) {
        this.outLogo = outLogo;
    }

    public List<ShopListBean> getOneList() {
        return oneList;
    }

    /**
     * Setters store the given list reference itself, so later changes made through the caller's
     * list show up here.
     */
    public void setOneList(List<ShopListBean> oneList) {
        this.oneList = oneList;
    }

    public List<ShopListBean> getTwoList() {
        return twoList;
    }

    public void setTwoList(List<ShopListBean> twoList) {
        this.twoList = twoList;
    }

    public List<ShopListBean> getThreeList() {
        return threeList;
    }

    public void setThreeList(List<ShopListBean> threeList) {
        this.threeList = threeList;
    }

    /**
     * Declared after its accessors; Java field order does not affect the getter and setter above.
     */
    private List<ShopListBean> threeList;
}
