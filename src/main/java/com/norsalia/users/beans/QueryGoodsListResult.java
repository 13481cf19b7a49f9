package com.norsalia.users.beans;

import java.util.List;

/**
 * A takeout shop's menu: its goods by category. goodId is the goods to open first.
 */
public class QueryGoodsListResult {

    /**
     * Neither this class nor the outer one extends ResultBean; they only shape the payload.
     */
    public static class GoodsListResultBean {

        private String goodId;
        private List<TypeBean> list;

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public List<TypeBean> getList() {
            return list;
        }

        public void setList(List<TypeBean> list) {
            this.list = list;
        }
    }

    /**
     * One menu category ("0" hot sale, "-1" discount, "2" bought before); count is how many of its
     * goods are in the cart, kept on the client only.
     */
    public static class TypeBean {

        private String typeId;
        private String name;
        private List<GoodsBean> goodsList;
        /**
         * The count is transient, so Java serialization and mappers that honour the modifier skip
         * it. A parsed bean starts at 0, and the count must be rebuilt from the cart.
         */
        private transient int count;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GoodsBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsBean> goodsList) {
            this.goodsList = goodsList;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
