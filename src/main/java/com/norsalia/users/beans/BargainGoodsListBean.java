/*
 * Serializable response holding a total count and a list of ListInfoBean entries.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

public class BargainGoodsListBean implements Serializable {

    public String resultcode;
    public String resultdesc;
    public Result result;

    /**
     * A non-static inner class, so each Result keeps a reference to its outer bean and is
     * serialized together with it.
     */
    public class Result implements Serializable {
        public int count;
        public List<ListInfoBean> list;
    }


}
