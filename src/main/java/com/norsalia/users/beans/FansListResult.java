/*
 * Holds a fans-list response: the inherited ResultBean part plus a FansCountBean payload, which
 * carries a list of FansBean entries and three int counters. Nothing here computes or checks
 * values. Every class is a plain holder: setters store the reference or number as given and
 * getters return it unchanged. A caller reads getResult(), then getFansList() and the counters.
 */
package com.norsalia.users.beans;

import java.util.List;

public class FansListResult extends ResultBean {

    /**
     * Null until setResult is called, so callers must check it before reaching the list and
     * counters.
     */
    private FansCountBean result;

    public FansCountBean getResult() {
        return result;
    }

    public void setResult(FansCountBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without a FansListResult instance.
     */
    public static class FansCountBean {

        /**
         * Stored by reference: the getter returns the same list the setter received, so later
         * changes to that list show through it. It stays null if never set.
         */
        private List<FansBean> fansList;
        /**
         * The three counters are primitive ints that read as 0 when never set, which cannot be
         * told apart from a real zero.
         */
        private int mySecondFansCount;
        private int myFansCount;
        private int count;

        public List<FansBean> getFansList() {
            return fansList;
        }

        public void setFansList(List<FansBean> fansList) {
            this.fansList = fansList;
        }

        public int getMySecondFansCount() {
            return mySecondFansCount;
        }

        public void setMySecondFansCount(int mySecondFansCount) {
            this.mySecondFansCount = mySecondFansCount;
        }

        public int getMyFansCount() {
            return myFansCount;
        }

        public void setMyFansCount(int myFansCount) {
            this.myFansCount = myFansCount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * One entry of fansList. Level and order count are ints that default to 0, while
         * registration time and settled income stay as unformatted strings.
         */
        public static class FansBean {

            private int fansLevel;
            private String headPortrait;
            private String nickname;
            private int orderCount;
            private String registerTime;
            private String settledIncome;

            public int getFansLevel() {
                return fansLevel;
            }

            public void setFansLevel(int fansLevel) {
                this.fansLevel = fansLevel;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(int orderCount) {
                this.orderCount = orderCount;
            }

            public String getRegisterTime() {
                return registerTime;
            }

            public void setRegisterTime(String registerTime) {
                this.registerTime = registerTime;
            }

            public String getSettledIncome() {
                return settledIncome;
            }

            public void setSettledIncome(String settledIncome) {
                this.settledIncome = settledIncome;
            }
        }
    }
}
