/*
 * Groups a name tName and an id zId with a list of TaoCanBean goods lines; accessors store and
 * return the values and the list reference as they are, with no copying or checks.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * 套餐的list的bean
 */
public class TaoCanListbean {

    /**
     * tName : ***
     * zId : ***
     * goodsList : [{"gName":"***","goodsCount":"***","gPrice":"***","goodsId":"***","unit":"***"},{"gName":"***","goodsCount":"***","gPrice":"***","goodsId":"***","unit":"***"},{"gName":"***","goodsCount":"***","gPrice":"***","goodsId":"***","unit":"***"}]
     */

    private String tName;
    private String zId;
    private List<TaoCanBean> goodsList;

    /**
     * Named gettName and settName, keeping the field's lower-case t, like getzId below.
     */
    public String gettName() {
        return tName;
    }

    public void settName(String tName) {
        this.tName = tName;
    }

    public String getzId() {
        return zId;
    }

    public void setzId(String zId) {
        this.zId = zId;
    }

    public List<TaoCanBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<TaoCanBean> goodsList) {
        this.goodsList = goodsList;
    }
}
