/*
 * Holds a shop's review summary as getter and setter pairs with no logic. The outer class inherits
 * the package ResultBean and keeps everything in an AppriseBean. Its score fields, per-kind counts
 * and ArrayList of UserAppriseBean rows are set and read independently. Nothing here ties the
 * counts to the list length or to each other.
 */
package com.norsalia.users.beans;

import java.util.ArrayList;

/**
 * A shop's reviews: the average scores, the count of each kind, and a page of reviews.
 */
public class AppriseReturnBean extends com.norsalia.users.beans.ResultBean {

    private AppriseBean result;

    public AppriseBean getResult() {
        return result;
    }

    public void setResult(AppriseBean result) {
        this.result = result;
    }

    public static class AppriseBean {

        /**
         * The scores and per-kind counts are strings, so sorting or summing them needs parsing
         * first.
         */
        private String score;
        private String tasteScore;
        private String packingScore;
        private String allCount;
        private String goodCount;
        private String comCount;
        private String badCount;
        private String picCount;
        /**
         * Unlike the counts above, count is an int and defaults to 0 if never set, and the class
         * does not relate it to allCount.
         */
        private int count;
        /**
         * Declared as ArrayList rather than List, so setList accepts only an ArrayList.
         */
        private ArrayList<UserAppriseBean> list;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTasteScore() {
            return tasteScore;
        }

        public void setTasteScore(String tasteScore) {
            this.tasteScore = tasteScore;
        }

        public String getPackingScore() {
            return packingScore;
        }

        public void setPackingScore(String packingScore) {
            this.packingScore = packingScore;
        }

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(String goodCount) {
            this.goodCount = goodCount;
        }

        public String getComCount() {
            return comCount;
        }

        public void setComCount(String comCount) {
            this.comCount = comCount;
        }

        public String getBadCount() {
            return badCount;
        }

        public void setBadCount(String badCount) {
            this.badCount = badCount;
        }

        public String getPicCount() {
            return picCount;
        }

        public void setPicCount(String picCount) {
            this.picCount = picCount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<UserAppriseBean> getList() {
            return list;
        }

        /**
         * Stores the given list itself, and no copy is made.
         */
        public void setList(ArrayList<UserAppriseBean> list) {
            this.list = list;
        }
    }
}
