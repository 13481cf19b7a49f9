/*
 * Wraps the category list under the shared reply base. goodsOptList stays null unless it is set,
 * so readers must handle null as well as an empty list.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The Pinduoduo goods categories.
 */
public class PddTypeResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<PddTypeBean> goodsOptList;

        public List<PddTypeBean> getGoodsOptList() {
            return goodsOptList;
        }

        public void setGoodsOptList(List<PddTypeBean> goodsOptList) {
            this.goodsOptList = goodsOptList;
        }
    }
}
