package com.norsalia.users.beans;

/**
 * 同步去详情的bean
 */
public class TbDetailsBean {
    //1 商铺详情 2超市通用详情 3 分类商存详情 4商品详情 5 预约详情 6 休闲娱乐详情
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
