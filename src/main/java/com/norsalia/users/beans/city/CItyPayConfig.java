/*
 * Holds a pay-configuration response. The outer class wraps a code, a description and a Result
 * behind private fields. Result keeps several prices and an isAutoTop flag as Strings and derives
 * two checks from them. hasPostPrice parses postPrice numerically, and isJobTopPaymentEnabled
 * combines that check with the isAutoTop flag.
 */
package com.norsalia.users.beans.city;

import java.io.Serializable;
import java.math.BigDecimal;

public class CItyPayConfig implements Serializable {
    private String resultcode;
    private String resultdesc;
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public String getResultdesc() {
        return resultdesc;
    }

    public void setResultdesc(String resultdesc) {
        this.resultdesc = resultdesc;
    }

    public static class Result implements Serializable {
        private String cvPrice;
        private String housePrice;
        private String sayPrice;
        private String liftPrice;
        private String secondGoodsPrice;
        private String isAutoTop;
        private String postPrice;

        public String getPostPrice() {
            return postPrice;
        }

        public void setPostPrice(String postPrice) {
            this.postPrice = postPrice;
        }

        /**
         * postPrice 为大于 0 的数值时返回 true，为空或无法解析时返回 false
         */
        public boolean hasPostPrice() {
            // Trimming first means a whitespace-only value such as "  " counts as absent, the same
            // as null.
            if (postPrice == null || postPrice.trim().isEmpty()) {
                return false;
            }
            try {
                // BigDecimal parses exactly. "1.50" gives 1.50, which is greater than zero, so the
                // result is true. "-3" gives false, and text such as "abc" throws
                // NumberFormatException, which the catch turns into false.
                BigDecimal price = new BigDecimal(postPrice.trim());
                // compareTo ignores scale, so both "0" and "0.00" compare equal to ZERO and return
                // false; equals would treat 0.00 and 0 as different.
                return price.compareTo(BigDecimal.ZERO) > 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        /**
         * post_price>0 或 is_auto_top=1 时允许进入支付流程
         */
        public boolean isJobTopPaymentEnabled() {
            // hasPostPrice runs first and short-circuits. The flag check is null-safe but needs
            // exactly "1", so " 1" or "true" do not count. For example, postPrice "0" with
            // isAutoTop "1" gives true, and both null gives false.
            return hasPostPrice() || "1".equals(isAutoTop);
        }

        public String getCvPrice() {
            return cvPrice;
        }

        public void setCvPrice(String cvPrice) {
            this.cvPrice = cvPrice;
        }

        public String getHousePrice() {
            return housePrice;
        }

        public void setHousePrice(String housePrice) {
            this.housePrice = housePrice;
        }

        public String getSayPrice() {
            return sayPrice;
        }

        public void setSayPrice(String sayPrice) {
            this.sayPrice = sayPrice;
        }

        public String getLiftPrice() {
            return liftPrice;
        }

        public void setLiftPrice(String liftPrice) {
            this.liftPrice = liftPrice;
        }

        public String getSecondGoodsPrice() {
            return secondGoodsPrice;
        }

        public void setSecondGoodsPrice(String secondGoodsPrice) {
            this.secondGoodsPrice = secondGoodsPrice;
        }

        public String getIsAutoTop() {
            return isAutoTop;
        }

        public void setIsAutoTop(String isAutoTop) {
            this.isAutoTop = isAutoTop;
        }
    }
}
