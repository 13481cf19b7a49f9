/*
 * Membership-level reply that extends the package's ResultBean. It carries a nested ResultBean
 * with the user's current grade, share rates, invitee count and one GradeList row per level. The
 * nested class shares its simple name with the superclass, so inside this file ResultBean means
 * the nested type, while the extends clause spells out the package-qualified name to reach the
 * other one. Rates and percentages are strings; grades and fan counts are ints.
 */
package com.norsalia.users.beans;

import java.util.List;

public class LevelResult extends com.norsalia.users.beans.ResultBean {


    /**
     * Typed as the nested ResultBean, not the superclass that has the same simple name.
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
         * An int like GradeList.grade, so the two can be compared without parsing.
         */
        private int nowGrade;
        private String nowGradeName;
        private String myHeadPortrait;
        /**
         * Text, not a number, so callers must parse it before any arithmetic on the rate.
         */
        private String baseRate;   //   直属用户收益比例
        private String baseRate2;   //    间推益比例
        /**
         * A primitive count, which reads 0 when it was never set.
         */
        private int myFansCount;  //    我所邀请的直属用户数量
        private String descriptionImg; //  会员规则说明图片  iOS用
        private List<GradeList> gradeList; // 会员层级规则


        /**
         * Starts myHeadPortrait as an empty string, so its getter returns non-null until a setter
         * replaces it; every other String field in this class starts null.
         */
        public ResultBean() {
            super();
            this.myHeadPortrait = "";
        }

        public int getNowGrade() {
            return nowGrade;
        }

        public void setNowGrade(int nowGrade) {
            this.nowGrade = nowGrade;
        }

        public String getNowGradeName() {
            return nowGradeName;
        }

        public void setNowGradeName(String nowGradeName) {
            this.nowGradeName = nowGradeName;
        }

        public String getMyHeadPortrait() {
            return myHeadPortrait;
        }

        public void setMyHeadPortrait(String myHeadPortrait) {
            this.myHeadPortrait = myHeadPortrait;
        }

        public String getBaseRate() {
            return baseRate;
        }

        public void setBaseRate(String baseRate) {
            this.baseRate = baseRate;
        }

        public String getBaseRate2() {
            return baseRate2;
        }

        public void setBaseRate2(String baseRate2) {
            this.baseRate2 = baseRate2;
        }

        public int getMyFansCount() {
            return myFansCount;
        }

        public void setMyFansCount(int myFansCount) {
            this.myFansCount = myFansCount;
        }

        public String getDescriptionImg() {
            return descriptionImg;
        }

        public void setDescriptionImg(String descriptionImg) {
            this.descriptionImg = descriptionImg;
        }

        public List<GradeList> getGradeList() {
            return gradeList;
        }

        public void setGradeList(List<GradeList> gradeList) {
            this.gradeList = gradeList;
        }

        /**
         * One level row. fansMinNum and fansMaxNum are int bounds on the invitee count, and
         * neither setter checks that the minimum does not exceed the maximum.
         */
        public static class GradeList {

            private int grade;//等级
            private String increasePercentage;//邀请奖励比例
            private int fansMinNum;
            private int fansMaxNum;
            private String name;
            /**
             * Text like increasePercentage; the two are independent fields, and neither is derived
             * from the other.
             */
            private String increasePercentage2;


            public String getIncreasePercentage2() {
                return increasePercentage2;
            }

            public void setIncreasePercentage2(String increasePercentage2) {
                this.increasePercentage2 = increasePercentage2;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public String getIncreasePercentage() {
                return increasePercentage;
            }

            public void setIncreasePercentage(String increasePercentage) {
                this.increasePercentage = increasePercentage;
            }

            public int getFansMinNum() {
                return fansMinNum;
            }

            public void setFansMinNum(int fansMinNum) {
                this.fansMinNum = fansMinNum;
            }

            public int getFansMaxNum() {
                return fansMaxNum;
            }

            public void setFansMaxNum(int fansMaxNum) {
                this.fansMaxNum = fansMaxNum;
            }
        }
    }
}
