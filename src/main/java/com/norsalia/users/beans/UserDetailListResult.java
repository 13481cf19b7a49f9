/*
 * Wraps one page of account entries: the outer object extends the shared result base and carries
 * the payload in result. The nested ResultBean holds a count and a list of DetailListBean entries,
 * each a set of text fields.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of the user's account entries; entryOrExit tells income from spending.
 */
public class UserDetailListResult extends com.norsalia.users.beans.ResultBean {

    /**
     * The superclass is named in full because, inside this class body, the simple name ResultBean
     * means the nested payload class below. This field stays null until set.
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
         * An int, so it reads 0 when never set; it is separate from list, and nothing here keeps
         * it equal to list.size().
         */
        private int count;
        private List<DetailListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DetailListBean> getList() {
            return list;
        }

        public void setList(List<DetailListBean> list) {
            this.list = list;
        }

        public static class DetailListBean {

            private String title;
            private String type;
            /**
             * Kept as text, so it must be parsed before any sum, and a null value has to be
             * handled first.
             */
            private String amount;
            private String entryOrExit;
            private String status;
            private String addTime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getEntryOrExit() {
                return entryOrExit;
            }

            public void setEntryOrExit(String entryOrExit) {
                this.entryOrExit = entryOrExit;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }
        }
    }
}
