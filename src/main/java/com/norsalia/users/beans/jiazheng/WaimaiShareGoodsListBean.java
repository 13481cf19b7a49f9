/*
 * Only the innermost GoodsList carries data (name, picture and price as strings). Unlike the other
 * reply beans, this one extends no base class, and neither it nor Result declares any fields.
 */
package com.norsalia.users.beans.jiazheng;

/**
 * The goods shown on a shop's share poster (GoodsList rows).
 */
public class WaimaiShareGoodsListBean {

    public static class Result {

        public static class GoodsList {

            private String goodsName;
            private String goodsPic;
            /**
             * The price is text, so it can be shown as it is on the poster without any number
             * formatting.
             */
            private String goodsPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public void setGoodsPic(String goodsPic) {
                this.goodsPic = goodsPic;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }
        }
    }
}
