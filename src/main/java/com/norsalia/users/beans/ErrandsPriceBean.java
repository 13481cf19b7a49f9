package com.norsalia.users.beans;

import java.io.Serializable;

/**
 * Pricing settings response; all amounts are text such as "10.00" and must be parsed before
 * arithmetic.
 */
public class ErrandsPriceBean implements Serializable {
    /**
     * result : {"priceType":"1","volume":"10.00","weight":"10.00","priceQSJ":"3.00","priceDG":"3.00","weightQSJ":"10.00","maxPriceDG":"10.00","volumeDG":"10.00","titleQSJ":"txt0","titleDG":"txt","volumeQSJ":"10.00","weightDG":"10.00","firstPriceScheme":"2"}
     * resultcode : 0
     * resultdesc : 成功
     */

    public Result result;
    public String resultcode;
    public String resultdesc;

    public static class Result {
        /**
         * priceType : 1
         * volume : 10.00
         * weight : 10.00
         * priceQSJ : 3.00
         * priceDG : 3.00
         * weightQSJ : 10.00
         * maxPriceDG : 10.00
         * volumeDG : 10.00
         * titleQSJ : txt0
         * titleDG : txt
         * volumeQSJ : 10.00
         * weightDG : 10.00
         * firstPriceScheme : 2
         */

        public String priceType;//区分哪种模板显示哪种
        public String volume;//订单收费体积
        public String weight;//订单收费重量
        public String priceQSJ;//最小收费金额
        public String priceDG;//代购服务费
        public String weightQSJ;//单品限重
        public String maxPriceDG;//单品充值
        public String volumeDG;//单品体积
        /**
         * pictureDG and pictureQSJ are absent from the sample payload, so they may be null.
         */
        public String pictureDG;//代购按钮图标
        public String titleQSJ;//取送件文案
        public String titleDG;//代购文案
        public String volumeQSJ;//单品体积
        public String weightDG;//单品限重
        public String pictureQSJ;//配送按钮图标
        public String firstPriceScheme;//点击的是哪种
    }
}
