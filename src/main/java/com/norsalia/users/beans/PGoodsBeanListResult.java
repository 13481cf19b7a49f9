/*
 * Wraps a list of PGoodsBean rows under the shared reply base, with no count beside it, so the
 * list is the whole answer to one request.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A list of pin-tuan goods.
 */
public class PGoodsBeanListResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<PGoodsBean> list;

        public List<PGoodsBean> getList() {
            return list;
        }

        public void setList(List<PGoodsBean> list) {
            this.list = list;
        }
    }
}
