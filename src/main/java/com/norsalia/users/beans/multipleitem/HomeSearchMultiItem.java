/*
 * Holds one row of a home search result list for a multi-item adapter. The row's type code picks
 * how the row is shown, and the keyword, shop bean or group bean carry whatever data that row
 * needs. The type is set in the constructor and can be changed later through setItemType. The bean
 * fields start null and are filled only through their setters, so a row of a given type may leave
 * the other fields null.
 */
package com.norsalia.users.beans.multipleitem;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norsalia.users.beans.GroupListBean;
import com.norsalia.users.beans.ShopListBean;

public class HomeSearchMultiItem implements MultiItemEntity {
    /**
     * Row type codes returned by getItemType. The values 1 to 7 are all distinct, and each code
     * the list uses needs its own layout registered with the multi-item adapter.
     */
    public static final int SEE_ALL_WAIMAI=1;

    public static final int WAIMAI_ITEM=2;

    public static final int BLOCK_DIVIDER=3;

    public static final int TUANGOU_ITEM=4;

    public static final int YOUXUAN_TITLE=5;
    public static final int EMPTY_RESULT=6;

    public static final int SEE_ALL_WAIMAI_BOTTOM=7;


    /**
     * Search text for this row; null until setKeyword is called.
     */
    private String keyword;
    private ShopListBean shopListBean;  //外卖商家
    private GroupListBean groupListBean; //外卖团购

    private int itemType;

    public HomeSearchMultiItem(int itemType) {
        this.itemType=itemType;
    }

    /**
     * The multi-item adapter reads this to choose the row's view type, so changing itemType after
     * display changes the layout on the next bind.
     */
    @Override
    public int getItemType() {
        return itemType;
    }



    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ShopListBean getShopListBean() {
        return shopListBean;
    }

    public void setShopListBean(ShopListBean shopListBean) {
        this.shopListBean = shopListBean;
    }

    public GroupListBean getGroupListBean() {
        return groupListBean;
    }

    public void setGroupListBean(GroupListBean groupListBean) {
        this.groupListBean = groupListBean;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
