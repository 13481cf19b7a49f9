/*
 * Models a goods item's reviews as nested classes. The outer WGoodsEvaluateBean and EvaluateBean
 * declare no fields of their own and only serve as namespaces. Evaluate holds one review's text
 * fields, a float score, an int status and a list of picture strings.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A takeout goods' reviews: EvaluateBean.Evaluate is one review (shopStatus 2 when the shop
 * replied).
 */
public class WGoodsEvaluateBean {

    public static class EvaluateBean {

        /**
         * Static, so it needs no enclosing instance and can be created directly as new
         * WGoodsEvaluateBean.EvaluateBean.Evaluate().
         */
        public static class Evaluate {

            private String nickname;
            private String headPortrait;
            private String isMember;
            private String isAnonymous;
            private String content;
            private String addTime;
            private String replyContent;
            /**
             * A float, so it is 0.0 when never set, which cannot be told apart from a real zero
             * score.
             */
            private float shopCcore;
            /**
             * An int that reads 0 when never set; replyContent may still be null whatever this
             * holds, because nothing here ties the two together.
             */
            private int shopStatus;
            /**
             * Null when never set; nothing gives it an empty default.
             */
            private List<String> pictures;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getIsMember() {
                return isMember;
            }

            public void setIsMember(String isMember) {
                this.isMember = isMember;
            }

            public String getIsAnonymous() {
                return isAnonymous;
            }

            public void setIsAnonymous(String isAnonymous) {
                this.isAnonymous = isAnonymous;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public float getShopCcore() {
                return shopCcore;
            }

            public void setShopCcore(float shopCcore) {
                this.shopCcore = shopCcore;
            }

            public int getShopStatus() {
                return shopStatus;
            }

            public void setShopStatus(int shopStatus) {
                this.shopStatus = shopStatus;
            }

            public List<String> getPictures() {
                return pictures;
            }

            public void setPictures(List<String> pictures) {
                this.pictures = pictures;
            }
        }
    }
}
