/*
 * Holds mixed home search results: an int flag plus three lists, one of ShopListBean and two of
 * GroupListBean, each stored and returned by reference.
 */
package com.norsalia.users.beans;

import java.util.List;

public class HomeSearchResult {

    // 是否更多超市
    private int isMoreWShop;
    // 超市
    private List<ShopListBean> listW;
    // 团购
    private List<GroupListBean> listT;
    /**
     * Same element type as listT, and null until setListYX is called.
     */
    private List<GroupListBean> listYX;

    public int getIsMoreWShop() {
        return isMoreWShop;
    }

    public void setIsMoreWShop(int isMoreWShop) {
        this.isMoreWShop = isMoreWShop;
    }

    public List<ShopListBean> getListW() {
        return listW;
    }

    public void setListW(List<ShopListBean> listW) {
        this.listW = listW;
    }


    public List<GroupListBean> getListT() {
        return listT;
    }

    public void setListT(List<GroupListBean> listT) {
        this.listT = listT;
    }


    public List<GroupListBean> getListYX() {
        return listYX;
    }

    public void setListYX(List<GroupListBean> listYX) {
        this.listYX = listYX;
    }


}
