/*
 * Wraps the list of refund reasons under the shared reply base. Each ReasonBean pairs an int id
 * with its display text.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The refund reasons the user can choose from.
 */
public class RefundReasonResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ReasonBean> list;

        public List<ReasonBean> getList() {
            return list;
        }

        public void setList(List<ReasonBean> list) {
            this.list = list;
        }

        public static class ReasonBean {

            /**
             * An int, so a reason sent without an id reads 0. Compare ids, not content text, to
             * tell reasons apart.
             */
            private int id;
            private String content;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
