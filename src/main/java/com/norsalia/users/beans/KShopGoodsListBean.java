/*
 * Reply listing shop goods: a result code and description, plus a Result with a count and a list
 * of ListInfoBean rows.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

public class KShopGoodsListBean implements Serializable{
    /**
     * resultcode : 0
     * resultdesc : 给用户推荐店铺商品
     */

    public String resultcode;
    public Result result;
    public String resultdesc;

    /**
     * An inner class, not a static one, so each Result needs an enclosing KShopGoodsListBean and
     * holds a hidden reference to it; serializing a Result therefore also writes that outer
     * object.
     */
    public class Result implements Serializable{
        /**
         * count : 2
         */


        public int count;
        public List<ListInfoBean> list;
    }
}
