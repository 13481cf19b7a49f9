/*
 * Maps an errands price query response: resultcode and resultdesc report the outcome, and result
 * holds name, picture, price, weight, volume, distance and delivery-time strings. Fields ending in
 * QSJ and DG cover the two services named in their comments.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

public class QueryErrandsPriceBean {

    public Result result;
    public String resultdesc;
    public String resultcode;


    /**
     * Only this nested Result implements Serializable; the outer class does not.
     */
    public static class Result implements Serializable {
        public String titleQSJ;         //取送件名称
        public String pictureQSJ;       //取送件图片
        public String priceQSJ;         //取送件价格
        public String weightQSJ;        //取送件重量
        public String volumeQSJ;        //取送件体积
        public String firstDisQSJ;      //取送件首选里程
        public String deliveryTimeQSJ;  //取送件配送时间
        public String titleDG;          //代购名称
        public String pictureDG;        //代购图片
        public String weightDG;         //代购重量
        public String volumeDG;         //代购体积
        public String deliveryTimeDG;   //代购配送时间
        public String firstDisDG;       //代购首选里程
        public String priceDG;          //代购价格
        public String maxPriceDG;       //代购最大值

    }

}
