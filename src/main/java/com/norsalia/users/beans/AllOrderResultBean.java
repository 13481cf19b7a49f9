/*
 * Order list response that extends the shared base and carries a nested ResultBean holding four
 * status counts and the order list. The nested class shares its simple name with the superclass,
 * so the superclass is written fully qualified in the extends clause.
 */
package com.norsalia.users.beans;

import java.util.List;

public class AllOrderResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Inside this class the name ResultBean refers to the nested class, not the superclass.
     */
    private ResultBean result;


    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The counts default to 0 when absent and are independent of the size of list.
         */
        private int waitPayCount;
        private int inProgressCount;
        private int waitCommentCount;
        private int refundingCount;
        /**
         * Null unless set; an empty response may leave it null rather than empty.
         */
        private List<AllOrderBean> list;

        public int getWaitPayCount() {
            return waitPayCount;
        }

        public void setWaitPayCount(int waitPayCount) {
            this.waitPayCount = waitPayCount;
        }

        public int getInProgressCount() {
            return inProgressCount;
        }

        public void setInProgressCount(int inProgressCount) {
            this.inProgressCount = inProgressCount;
        }
        public int getWaitCommentCount() {
            return waitCommentCount;
        }

        public void setWaitCommentCount(int waitCommentCount) {
            this.waitCommentCount = waitCommentCount;
        }
        public int getRefundingCount() {
            return refundingCount;
        }

        public void setRefundingCount(int refundingCount) {
            this.refundingCount = refundingCount;
        }


        public List<AllOrderBean> getList() {
            return list;
        }

        public void setList(List<AllOrderBean> list) {
            this.list = list;
        }
    }
}
