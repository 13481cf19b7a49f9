package com.norsalia.users.beans;

import java.util.ArrayList;

/**
 * A page of the user's addresses; the list stays an ArrayList because the screens keep it as one.
 */
public class AddressListResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Set apart from the list; nothing here ties count to list.size().
         */
        private int count;
        /**
         * Null when the data has no list, not an empty ArrayList.
         */
        private ArrayList<AddressItemBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<AddressItemBean> getList() {
            return list;
        }

        public void setList(ArrayList<AddressItemBean> list) {
            this.list = list;
        }
    }
}
