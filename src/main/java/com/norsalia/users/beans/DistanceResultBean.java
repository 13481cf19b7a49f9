/*
 * Holds a response whose result carries pricing and distance values as public Strings with no
 * methods. ptFreight and distance are decimals kept as text, so arithmetic needs
 * Double.parseDouble or BigDecimal first, with null handled.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

public class DistanceResultBean implements Serializable {

    /**
     * resultcode : 0
     * result : {"priceType":"1","secondPriceScheme":"5","ptFreight":2.0,"distance":"1.55","firstPriceScheme":"1"}
     * resultdesc : 成功
     */

    public String resultcode;
    public Result result;
    public String resultdesc;


    public static class Result {
        /**
         * priceType : 1
         * secondPriceScheme : 5
         * ptFreight : 2.0
         * distance : 1.55
         * firstPriceScheme : 1
         */

        public String priceType;
        public String secondPriceScheme;
        public String ptFreight;
        public String distance;
        public String firstPriceScheme;

    }
}
