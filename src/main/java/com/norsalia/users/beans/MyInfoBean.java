/*
 * Holds a parsed "my info" response. The outer class extends ResultBean and carries one UserBean
 * in result, and that UserBean groups membership, promoter, fan, balance, coupon, points and
 * shop-entry values. Neither class computes or checks anything; values go in through setters and
 * come back unchanged through getters. Most values, including flags and amounts, are strings, so
 * callers must parse them before doing arithmetic or comparisons. The three int members
 * (collectCount, eveluateCount, isLook) read as 0 until set, inviteCode starts as an empty string,
 * and every other reference field starts as null.
 */
package com.norsalia.users.beans;

public class MyInfoBean extends ResultBean {
    /**
     * Null until setResult is called, so readers must check it before reading any user value.
     */
    private UserBean result;

    public UserBean getResult() {
        return result;
    }

    public void setResult(UserBean result) {
        this.result = result;
    }

    /**
     * Static nested, so a UserBean can be created on its own without an enclosing MyInfoBean
     * instance.
     */
    public static class UserBean {
        /**
         * Flag-like values such as isMember, isOpenMember and isPromoter are strings, not
         * booleans, so a check has to compare against the exact value that was stored; no parsing
         * happens here.
         */
        private String isMember;
        private String memberEndTime;
        private String isOpenMember;
        /**
         * Starts as an empty string rather than null, so getInviteCode returns "" until a value is
         * set; setInviteCode(null) still makes it return null.
         */
        private String inviteCode = "";
        private String isPromoter;
        private String gradeName;
        //我的粉丝
        private String isFans;
        /**
         * The fan values are all strings, fansNum included, so counting or summing them needs
         * parsing by the caller.
         */
        private String fansGrade;
        private String fansComm;
        private String fansNum;
        private String allMake;
        private String fansAmount;
        /**
         * accountAmount, account and amount are three independent string fields; none of them is
         * derived from another in this class.
         */
        private String accountAmount;
        //余额
        private String account;
        //储值金额
        private String amount;
        private String isShopenter;
        private String isRiderenter;
        private String isCustenter;
        /**
         * couponCount, integralCount and talkCount are strings, unlike collectCount and
         * eveluateCount further down, which are int.
         */
        private String couponCount;
        private String couponIsLook;
        private String integralCount;
        private String talkCount;

        public String getIsMember() {
            return isMember;
        }

        public void setIsMember(String isMember) {
            this.isMember = isMember;
        }

        public String getMemberEndTime() {
            return memberEndTime;
        }

        public void setMemberEndTime(String memberEndTime) {
            this.memberEndTime = memberEndTime;
        }

        public String getIsOpenMember() {
            return isOpenMember;
        }

        public void setIsOpenMember(String isOpenMember) {
            this.isOpenMember = isOpenMember;
        }

        /**
         * Returns "" rather than null when no code has been set, because of the field initializer.
         */
        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getIsPromoter() {
            return isPromoter;
        }

        public void setIsPromoter(String isPromoter) {
            this.isPromoter = isPromoter;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getIsFans() {
            return isFans;
        }

        public void setIsFans(String isFans) {
            this.isFans = isFans;
        }

        public String getFansGrade() {
            return fansGrade;
        }

        public void setFansGrade(String fansGrade) {
            this.fansGrade = fansGrade;
        }

        public String getFansComm() {
            return fansComm;
        }

        public void setFansComm(String fansComm) {
            this.fansComm = fansComm;
        }

        public String getFansNum() {
            return fansNum;
        }

        public void setFansNum(String fansNum) {
            this.fansNum = fansNum;
        }

        public String getAllMake() {
            return allMake;
        }

        public void setAllMake(String allMake) {
            this.allMake = allMake;
        }

        public String getFansAmount() {
            return fansAmount;
        }

        public void setFansAmount(String fansAmount) {
            this.fansAmount = fansAmount;
        }

        public String getAccountAmount() {
            return accountAmount;
        }

        public void setAccountAmount(String accountAmount) {
            this.accountAmount = accountAmount;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getIsShopenter() {
            return isShopenter;
        }

        public void setIsShopenter(String isShopenter) {
            this.isShopenter = isShopenter;
        }

        public String getIsRiderenter() {
            return isRiderenter;
        }

        public void setIsRiderenter(String isRiderenter) {
            this.isRiderenter = isRiderenter;
        }

        public String getIsCustenter() {
            return isCustenter;
        }

        public void setIsCustenter(String isCustenter) {
            this.isCustenter = isCustenter;
        }

        public String getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(String couponCount) {
            this.couponCount = couponCount;
        }

        public String getCouponIsLook() {
            return couponIsLook;
        }

        public void setCouponIsLook(String couponIsLook) {
            this.couponIsLook = couponIsLook;
        }

        public String getIntegralCount() {
            return integralCount;
        }

        public void setIntegralCount(String integralCount) {
            this.integralCount = integralCount;
        }

        public String getTalkCount() {
            return talkCount;
        }

        public void setTalkCount(String talkCount) {
            this.talkCount = talkCount;
        }


        /**
         * name and headPortrait start as null like the other string fields, so callers that
         * display them need a fallback for the unset case.
         */
        private String name;

        private String headPortrait;

        /**
         * An int, so it reads 0 until set, and a stored 0 cannot be told apart from a value that
         * was never provided.
         */
        private int collectCount;

        private int eveluateCount;

        /**
         * This int isLook and the String couponIsLook above are separate fields; setting one
         * leaves the other unchanged.
         */
        private int isLook;

        private String serviceTel;
        /**
         * Kept as a String like the other flags; no parsing or validation happens in this class.
         */
        private String canModifyCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public int getEveluateCount() {
            return eveluateCount;
        }

        public void setEveluateCount(int eveluateCount) {
            this.eveluateCount = eveluateCount;
        }

        public int getIsLook() {
            return isLook;
        }

        public void setIsLook(int isLook) {
            this.isLook = isLook;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public String getCanModifyCode() {
            return canModifyCode;
        }

        public void setCanModifyCode(String canModifyCode) {
            this.canModifyCode = canModifyCode;
        }
    }
}
