/*
 * Carries a nested result that groups four parts: an info object with weight and volume strings, a
 * list of goods choices, a list of price strings and a list of weight ranges held as int pairs.
 * Every reference field stays null until its setter runs. The getters return the stored lists
 * themselves, not copies, so any caller that changes a list changes it for every holder of this
 * bean.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * What an errand can carry: the limits (info), the goods kinds, the price choices (priceCfg) and
 * the price steps by weight (in kilograms).
 */
public class RunGoodInfoBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Here ResultBean means the nested payload class, not the inherited envelope, so the
     * superclass must stay fully qualified.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private InfoBean info;
        /**
         * Under JavaBeans naming, getrGoodsList maps to the property rGoodsList, matching this
         * field; renaming the accessor to getRGoodsList would map to RGoodsList instead.
         */
        private List<ChooseGoodsBean> rGoodsList;
        /**
         * Prices arrive as plain strings, so any arithmetic must parse them first;
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on
         * empty text.
         */
        private List<String> priceCfg;
        private List<WeightPriceListBean> weightPriceList;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<ChooseGoodsBean> getrGoodsList() {
            return rGoodsList;
        }

        public void setrGoodsList(List<ChooseGoodsBean> rGoodsList) {
            this.rGoodsList = rGoodsList;
        }

        public List<String> getPriceCfg() {
            return priceCfg;
        }

        public void setPriceCfg(List<String> priceCfg) {
            this.priceCfg = priceCfg;
        }

        public List<WeightPriceListBean> getWeightPriceList() {
            return weightPriceList;
        }

        public void setWeightPriceList(List<WeightPriceListBean> weightPriceList) {
            this.weightPriceList = weightPriceList;
        }

        public static class InfoBean {

            /**
             * Weight and volume are strings, not numbers, so a caller comparing them to a chosen
             * weight must parse them first.
             */
            private String weight;
            private String volume;

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getVolume() {
                return volume;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }
        }

        public static class WeightPriceListBean {

            /**
             * Both bounds read 0 when never set, and the setters accept any int, so nothing here
             * enforces minWeight being at most maxWeight.
             */
            private int minWeight;
            private int maxWeight;

            public int getMinWeight() {
                return minWeight;
            }

            public void setMinWeight(int minWeight) {
                this.minWeight = minWeight;
            }

            public int getMaxWeight() {
                return maxWeight;
            }

            public void setMaxWeight(int maxWeight) {
                this.maxWeight = maxWeight;
            }
        }
    }
}
