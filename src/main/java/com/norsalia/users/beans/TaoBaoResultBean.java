/*
 * Wraps one page of Taobao goods rows under the shared response fields: a count, the paging info
 * and the list of TaoBaoBean rows.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of Taobao goods; info carries the paging state the server wants back.
 */
public class TaoBaoResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * count is an int that reads 0 when absent, and nothing here ties it to the list's size.
         */
        private int count;
        /**
         * lastCount and nextIndex are Strings to be sent back as received for the next page; a
         * null info means the reply had no paging block.
         */
        private InfoBean info;
        /**
         * list may be null or empty, so check both before adapting rows.
         */
        private List<TaoBaoBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<TaoBaoBean> getList() {
            return list;
        }

        public void setList(List<TaoBaoBean> list) {
            this.list = list;
        }

        public static class InfoBean {

            private String lastCount;
            private String nextIndex;

            public String getLastCount() {
                return lastCount;
            }

            public void setLastCount(String lastCount) {
                this.lastCount = lastCount;
            }

            public String getNextIndex() {
                return nextIndex;
            }

            public void setNextIndex(String nextIndex) {
                this.nextIndex = nextIndex;
            }
        }
    }
}
