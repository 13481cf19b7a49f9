/*
 * Holds the parts of one price as ten string fields inside a nested result, alongside the
 * inherited reply fields. No field is derived from another: totalAmount is stored as received
 * rather than summed from the parts, so setting a part here never changes it.
 */
package com.norsalia.users.beans;

/**
 * The price of an errand order, part by part.
 */
public class RunHomeResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * The simple name ResultBean here resolves to the nested class, so the superclass above has to
     * be named in full.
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
         * All amounts are strings, so adding or comparing them needs parsing first. A field that
         * was never set is null: Double.parseDouble(null) throws NullPointerException, and an
         * empty string throws NumberFormatException.
         */
        private String basicAmount;
        private String timeAmount;
        /**
         * specialName and specialPrice are set separately, so either can be null while the other
         * holds a value.
         */
        private String specialName;
        private String specialPrice;
        /**
         * weightChoose and weightAdd are plain strings as well; nothing here ties them to the
         * weight ranges in RunGoodInfoBean.
         */
        private String weightChoose;
        private String weightAdd;
        private String fee;
        private String youhuiPrice;
        private String totalAmount;
        /**
         * distance is text too, and this class fixes neither its unit nor its format.
         */
        private String distance;

        public String getBasicAmount() {
            return basicAmount;
        }

        public void setBasicAmount(String basicAmount) {
            this.basicAmount = basicAmount;
        }

        public String getTimeAmount() {
            return timeAmount;
        }

        public void setTimeAmount(String timeAmount) {
            this.timeAmount = timeAmount;
        }

        public String getSpecialName() {
            return specialName;
        }

        public void setSpecialName(String specialName) {
            this.specialName = specialName;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public String getWeightChoose() {
            return weightChoose;
        }

        public void setWeightChoose(String weightChoose) {
            this.weightChoose = weightChoose;
        }

        public String getWeightAdd() {
            return weightAdd;
        }

        public void setWeightAdd(String weightAdd) {
            this.weightAdd = weightAdd;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getYouhuiPrice() {
            return youhuiPrice;
        }

        public void setYouhuiPrice(String youhuiPrice) {
            this.youhuiPrice = youhuiPrice;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
